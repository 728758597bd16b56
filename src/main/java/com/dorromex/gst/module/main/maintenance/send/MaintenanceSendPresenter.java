/*
 * Sends the two requests behind the dispatch screen and hands each reply to the view. Each method
 * builds the URL from Constants and runs the ApiService call through RxUtil's scheduler and result
 * transformers. It then subscribes with a CommonSubscriber bound to the view and passes the
 * subscription to addSubscribe. apiService is set by field injection after construction, so it can
 * be used only after injection has run.
 */
package com.dorromex.gst.module.main.maintenance.send;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.rx.CommonSubscriber;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.utils.Constants;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class MaintenanceSendPresenter extends BasePresenter<MaintenanceSendContract.View>
        implements MaintenanceSendContract.Presenter {

    @Inject
    ApiService apiService;

    /**
     * Dagger calls this empty constructor; apiService is injected into the field in a separate
     * step.
     */
    @Inject
    public MaintenanceSendPresenter() {
    }

    @Override
    public void sendOrder(RequestBody body) {
        // The full URL is the service base plus the dispatch path; the body is the JSON built in
        // submitData.
        addSubscribe(apiService.sendOrder(Constants.APP_SERVICE + Constants.URL_SEND_ORDER, body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {

                    @Override
                    public void onNext(JsonObject response) {
                        // Any emitted object is reported to the view as a success, with true.
                        getView().callback(true, response);
                    }

                }));
    }

    @Override
    public void getPersonData(RequestBody body) {
        addSubscribe(apiService.getPersons(Constants.APP_SERVICE + Constants.URL_CHOOSE_SEND_MAN, body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {

                    @Override
                    public void onNext(JsonObject response) {
                        // The reply is forwarded unchanged; the view reads its staffList array.
                        getView().personsCallback(response);
                    }

                }));
    }
}
