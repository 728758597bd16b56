/*
 * Sends the device-detail screen's requests through ApiService and passes each reply to the
 * matching view callback. Each request method builds one RxJava chain and registers it with
 * addSubscribe: scheduler transformer, result handling, then a CommonSubscriber whose onNext calls
 * the view. apiService is filled by member injection after construction, so no request can be sent
 * before that.
 */
package com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture;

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

public class DeviceDetailPresenter extends BasePresenter<DeviceDetailContract.View> implements DeviceDetailContract.Presenter {

    @Inject
    ApiService apiService;

    @Inject
    public DeviceDetailPresenter() {
    }

    @Override
    public void getData(RequestBody requestBody) {
    }

    @Override
    public void dealWarning(RequestBody requestBody) {
        // Calls getAlertList with the operation-state-change path. Of the three requests, only
        // this one logs the reply body before the callback.
        addSubscribe(apiService.getAlertList(Constants.APP_SERVICE + Constants.URL_CHANGEOPERSTATEANDMODVETODEAL,requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .doOnNext(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject responseJsonObject) throws Exception {
                        LogUtils.d(responseJsonObject.toString());
                    }
                })
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        getView().callback(jsonObject);
                    }
                })
        );
    }

    @Override
    public void getContacts(RequestBody requestBody) {
        // There is no log step here, so the reply reaches contactsCallback without being printed.
        addSubscribe(apiService.getContacts(Constants.APP_SERVICE + Constants.URL_CONTACT_INFO,requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        getView().contactsCallback(jsonObject);
                    }
                })
        );
    }

    @Override
    public void sendIsRead(RequestBody requestBody) {
        // Uses the same getContacts API call as getContacts; only the appended path differs, and
        // the reply goes to sendIsReadCallBack instead.
        addSubscribe(apiService.getContacts(Constants.APP_SERVICE + Constants.URL_SEND_ISREAD,requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        getView().sendIsReadCallBack(jsonObject);
                    }
                })
        );
    }
}
