/*
 * Loads one page of alarm history for the list screen. getData posts the body to the warning-page
 * address and applies the shared RxUtil scheduler and result transformers. It logs each reply and
 * passes it to the view's callback with isSuccess set to true. Failures go to CommonSubscriber
 * rather than to callback.
 */
package com.dorromex.gst.module.main.nbiot.detail;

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

public class FireAlarmHistoryPresenter extends BasePresenter<FireAlarmHistoryContract.View> implements FireAlarmHistoryContract.Presenter {

    @Inject
    ApiService apiService;

    @Inject
    public FireAlarmHistoryPresenter() {
    }

    @Override
    public void getData(RequestBody body) {
        String url = Constants.APP_SERVICE + Constants.URL_WARNING_PAGE;
        // The subscription is handed to addSubscribe so the base presenter holds it.
        addSubscribe(apiService.getData(url, body)
                .compose(RxUtil.<JsonObject>rxSchedulerHelper())
                .compose(RxUtil.<JsonObject>handleResult())
                .doOnNext(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        LogUtils.d(jsonObject.toString());
                    }
                })
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
            @Override
            public void onNext(JsonObject dataStr) {
                getView().callback(true, dataStr);
            }
        }));
    }
}
