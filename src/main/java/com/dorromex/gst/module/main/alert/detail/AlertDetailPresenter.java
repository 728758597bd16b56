/*
 * Sends the alert detail screen's requests to the server and hands each result to the view. Each
 * request method posts its body to Constants.APP_SERVICE joined with an endpoint path and switches
 * threads with rxSchedulerHelper. It unwraps the response with handleResult and subscribes a
 * CommonSubscriber bound to the view, whose onNext forwards the JSON to the matching callback. The
 * subscription is registered through addSubscribe. apiService is set by injection after
 * construction, so no request can be made from the constructor.
 */
package com.dorromex.gst.module.main.alert.detail;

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

public class AlertDetailPresenter extends BasePresenter<AlertDetailContract.View> implements AlertDetailContract.Presenter {


    /**
     * Filled by the members injector; it stays null until injection has run.
     */
    @Inject
    ApiService apiService;

    @Inject
    public AlertDetailPresenter() {

    }

    @Override
    public void getData(RequestBody body) {

    }


    /**
     * 处警
     */
    @Override
    public void dealWarning(RequestBody body) {
        // Logs the unwrapped JSON before it reaches the view; the contacts and read-status
        // requests skip this step.
        addSubscribe(apiService.getAlertList(Constants.APP_SERVICE + Constants.URL_CHANGEOPERSTATEANDMODVETODEAL,
                body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .doOnNext(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject s) throws Exception {
                        LogUtils.d(s.toString());
                    }
                })
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject weatherBeen) {
                        getView().callback(weatherBeen);
                    }
                })
        );
    }

    /**
     * 获取联系人信息
     */
    @Override
    public void getContacts(RequestBody body) {
        addSubscribe(apiService.getContacts(Constants.APP_SERVICE + Constants.URL_CONTACT_INFO,

                body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject weatherBeen) {
                        getView().contactsCallback(weatherBeen);
                    }
                })
        );
    }

    @Override
    public void sendIsRead(RequestBody body) {
        // Goes through the same ApiService method as getContacts; only the endpoint path differs.
        addSubscribe(apiService.getContacts(Constants.APP_SERVICE + Constants.URL_SEND_ISREAD,

                body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject weatherBeen) {
                        getView().sendIsReadCallBack(weatherBeen);
                    }
                })
        );
    }

}
