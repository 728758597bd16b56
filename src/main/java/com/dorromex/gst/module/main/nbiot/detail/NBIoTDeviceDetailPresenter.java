/*
 * Posts the device-list query for the detail screen and hands the JSON reply to the view through
 * callback.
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

public class NBIoTDeviceDetailPresenter extends BasePresenter<NBIoTDeviceDetailContract.View> implements NBIoTDeviceDetailContract.Presenter {

    @Inject
    ApiService apiService;

    @Inject
    public NBIoTDeviceDetailPresenter() {}


    @Override
    public void getData(RequestBody requestBody) {
        // The URL joins the service base with the device-list path. The subscription is registered
        // through addSubscribe, and doOnNext runs after both transformers, so it logs whatever
        // handleResult emits.
        addSubscribe(apiService.getData(Constants.APP_SERVICE + Constants.URL_QRYDEVLIST, requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .doOnNext(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject o) throws Exception {
                        LogUtils.d(o.toString());
                    }
                })
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject resultData) {
                        NBIoTDeviceDetailPresenter.this.getView().callback(true, resultData);
                    }
                }));
    }
}
