/*
 * Fetches the handling record of one alert for the detail screen. getData posts the body to the
 * deal-info address and applies the shared RxUtil scheduler and result transformers. It passes
 * each emitted JsonObject to the view's dataCallback.
 */
package com.dorromex.gst.module.main.nbiot.detail;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.rx.CommonSubscriber;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.utils.Constants;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class FireAlarmHistoryDetailPresenter extends BasePresenter<FireAlarmHistoryDetailContract.View> implements FireAlarmHistoryDetailContract.Presenter {

    @Inject
    ApiService apiService;

    @Inject
    public FireAlarmHistoryDetailPresenter() {
    }

    @Override
    public void getData(RequestBody body) {
        String url = Constants.APP_SERVICE + Constants.URL_QRYWARNDEALINFO;
        // The subscription is handed to addSubscribe, so the base presenter holds it. Errors go to
        // CommonSubscriber, which is given the view, rather than to dataCallback.
        addSubscribe(apiService.getData(url, body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<JsonObject>handleResult())
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject dataStr) {
                        getView().dataCallback(  dataStr);
                    }
                }));
    }
}
