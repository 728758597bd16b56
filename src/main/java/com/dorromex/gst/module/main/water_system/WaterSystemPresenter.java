/*
 * Sends water-system requests through the injected ApiService and routes each result to the
 * attached view. Both methods build the URL as Constants.APP_SERVICE plus an endpoint path, apply
 * RxUtil's scheduler and result transformers, log each emitted object, and register the
 * subscription with addSubscribe. apiService must be injected before either method runs.
 */
package com.dorromex.gst.module.main.water_system;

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

public class WaterSystemPresenter extends BasePresenter<WaterSystemContract.View> implements WaterSystemContract.Presenter{

    @Inject
    ApiService apiService;

    @Inject
    public WaterSystemPresenter() {
    }

    @Override
    public void getListData(RequestBody body) {
        // Uses the URL_WATERLIST path; only onNext is overridden, so the boolean passed to
        // listCallback is always true.
        addSubscribe(apiService.getWaterSystemList(Constants.APP_SERVICE + Constants.URL_WATERLIST, body)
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
                    public void onNext(JsonObject object) {
                        getView().listCallback(true,object);
                    }
                })
        );
    }

    @Override
    public void getKpiData(RequestBody body, final String id) {
        // Same pipeline as getListData but with the URL_KPIINFO4WATER path; id is final so the
        // anonymous subscriber can capture it and return it with the result.
        addSubscribe(apiService.getWaterSystemList(Constants.APP_SERVICE + Constants.URL_KPIINFO4WATER, body)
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
                    public void onNext(JsonObject object) {
                        // getView() is read when the result arrives, not when the request was
                        // made.
                        getView().kpiCallback(object,id);
                    }
                })
        );
    }
}
