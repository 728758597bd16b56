/*
 * Sends one KPI request per getData call through the injected ApiService and passes each reply
 * object to the view's callback. The request goes to the URL built from Constants, then passes
 * through RxUtil's scheduler and result transformers, and each reply is logged. chartType is
 * captured in the subscriber so the view knows which chart the reply belongs to. The subscription
 * is registered through addSubscribe.
 */
package com.dorromex.gst.module.main.intelligent_electricity.detail;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.rx.CommonSubscriber;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.utils.Constants;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class IntelligentElectricityDetailPresenter extends BasePresenter<IntelligentElectricityDetailContract.View> implements IntelligentElectricityDetailContract.Presenter {

    @Inject
    ApiService apiService;

    @Inject
    public IntelligentElectricityDetailPresenter() {
    }

    @Override
    public void getData(RequestBody requestBody, int chartType) {
        // Each call is a separate request, so the four charts may answer in any order; the
        // captured chartType keeps each reply matched to its chart.
        addSubscribe(apiService.getIntelligentKPI(Constants.APP_SERVICE + Constants.URL_KPIINFO4AIPOWER, requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .doOnNext(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        LogUtils.d(jsonObject.toString());
                    }
                })
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject data) {
                        IntelligentElectricityDetailPresenter.this.getView().callback(data, chartType);
                    }
                })
        );
    }
}
