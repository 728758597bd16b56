/*
 * Runs the network calls of the pending-alert list: a page of alerts, the alert type list, contact
 * info and marking an alert as read. Each method posts its body through the injected ApiService to
 * a URL made of Constants.APP_SERVICE plus an endpoint path. The result passes RxUtil's scheduler
 * and result transformers, then goes to one view callback, and the subscription is handed to
 * addSubscribe.
 */
package com.dorromex.gst.module.main.alert.undeal;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.rx.CommonSubscriber;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.utils.Constants;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class AlertUnDealPresenter extends BasePresenter<AlertUnDealContract.View> implements AlertUnDealContract.Presenter {

    @Inject
    ApiService apiService;

    @Inject
    public AlertUnDealPresenter() {
    }


    @Override
    public void getData(RequestBody body) {

        // onNext always reports true to callback; other outcomes are left to CommonSubscriber.
        addSubscribe(apiService.getAlertList(Constants.APP_SERVICE + Constants.URL_WARNING_PAGE, body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {

                    @Override
                    public void onNext(JsonObject ob) {
                        getView().callback(true, ob);
                    }
                }));
    }

    @Override
    public void getJQType(RequestBody body) {

        addSubscribe(apiService.getJQTypeList(Constants.APP_SERVICE + Constants.URL_WARN_TYPE, body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject ob) {
                        getView().jqTypeCallback(ob);
                    }
                }));
    }

    @Override
    public void getContacts(RequestBody body) {

        addSubscribe(apiService.getContacts(Constants.APP_SERVICE + Constants.URL_CONTACT_INFO,body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject ob) {
                        getView().contactsCallback(ob);
                    }
                }));
    }

    @Override
    public void sendISRead(RequestBody body) {

        // The read mark goes through the same getContacts service method as the contact lookup,
        // only with the send-is-read URL, so both share its request and response types.
        addSubscribe(apiService.getContacts(Constants.APP_SERVICE + Constants.URL_SEND_ISREAD,body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject o) {
                        getView().sendIsReadCallBack(o);
                    }
                }));
    }
}
