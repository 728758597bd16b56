/*
 * Sends the maintenance request's network calls through ApiService and hands the results to the
 * bound view. Each call applies RxUtil's scheduler and result-handling transformers, and its
 * subscription is registered with addSubscribe so BasePresenter can manage it. Fault types and the
 * form submission are single requests. Photo upload sends one request per list entry, merges them,
 * reports each successful response through uploadCallback and reports the end once through
 * uploadFinishCallback. Errors go to CommonSubscriber, which is given the view.
 */
package com.dorromex.gst.module.main.maintenance.launch;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.rx.CommonSubscriber;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.utils.Constants;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * @description 维修申请Presenter
 */
public class MaintenanceLaunchPresenter extends
    BasePresenter<MaintenanceLaunchContract.View> implements MaintenanceLaunchContract.Presenter {

    @Inject
    ApiService apiService;

    @Inject
    public MaintenanceLaunchPresenter() {

    }

    @Override
    public void getFaultTypeData(RequestBody body) {
        // The URL is the service base plus the fault-type path. Only onNext is overridden, so
        // error handling is left to CommonSubscriber.
        addSubscribe(
            apiService.getFaultType(Constants.APP_SERVICE + Constants.URL_FAULT_TYPE,body)
                .compose(RxUtil.<JsonObject>rxSchedulerHelper())
                .compose(RxUtil.<JsonObject>handleResult())
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        getView().faultTypeCallback(jsonObject);
                    }
                })
        );
    }

    @Override
    public void submitData(RequestBody body) {
        addSubscribe(
            apiService.launch(Constants.APP_SERVICE + Constants.URL_MAINTENANCE_LUANCH,body)
                .compose(RxUtil.<JsonObject>rxSchedulerHelper())
                .compose(RxUtil.<JsonObject>handleResult())
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // Always passes true, so a failed submission never reaches submitCallback
                        // through this path.
                        getView().submitCallback(true, jsonObject);
                    }
                })
        );
    }

    @Override
    public void uploadPhoto(List<Map<String, Object>> list) {
        // Callers must pass at least one entry: with an empty list the loop never runs, flowable
        // stays null, and the subscribe call below throws NullPointerException.
        Flowable<JsonObject> flowable = null;
        // Example: three maps give a first request and then two mergeWith calls, producing one
        // Flowable of three uploads whose responses arrive in completion order rather than list
        // order.
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                flowable = apiService.uploadPhoto(Constants.APP_NO_TRANS_SERVICE + Constants.URL_UPLOAD_PHOTO, list.get(i))
                    .compose(RxUtil.<JsonObject>rxSchedulerHelper())
                    .compose(RxUtil.<JsonObject>handleResult())
                    .doOnNext(new Consumer<JsonObject>() {
                        @Override
                        public void accept(JsonObject jsonObject) throws Exception {
                            getView().uploadCallback(true, jsonObject);
                        }
                    });
            } else {
                flowable = flowable.mergeWith(
                    apiService.uploadPhoto(Constants.APP_NO_TRANS_SERVICE + Constants.URL_UPLOAD_PHOTO, list.get(i))
                        .compose(RxUtil.<JsonObject>rxSchedulerHelper())
                        .compose(RxUtil.<JsonObject>handleResult())
                        .doOnNext(new Consumer<JsonObject>() {
                            @Override
                            public void accept(JsonObject jsonObject) throws Exception {
                                getView().uploadCallback(true, jsonObject);
                            }
                        })
                );
            }
        }

        addSubscribe(
            (Disposable) flowable.subscribeWith((new CommonSubscriber<JsonObject>(getView()) {
                // Left empty because the per-response work is already done in doOnNext.
                @Override
                public void onNext(JsonObject jsonObject) {

                }

                @Override
                public void onComplete() {
                    getView().uploadFinishCallback();
                }
            }))
        );
    }
}
