/*
 * Makes the two network requests behind the training-list screen and sends each JSON response back
 * to the attached view. Both requests go through ApiService.getSystemOverview, with different
 * endpoint paths appended to Constants.APP_SERVICE. Each passes through RxUtil's scheduler and
 * result helpers, logs the result, then calls the view: getData ends in callback and
 * sendTrainProcess ends in sendCallback. apiService must be injected and a view attached before
 * either method is called.
 */
package com.dorromex.gst.module.main.fireTrain.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.rx.CommonSubscriber;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.module.main.fireTrain.contract.FireControlTrainContract;
import com.dorromex.gst.utils.Constants;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class FireControlTrainPresenter extends BasePresenter<FireControlTrainContract.View> implements FireControlTrainContract.Presenter {
    /**
     * Package-private so the members injector can assign it directly.
     */
    @Inject
    ApiService apiService;

    @Inject
    public FireControlTrainPresenter() {

    }

    @Override
    public void getData(RequestBody requestBody) {
        // The resulting subscription is handed to addSubscribe rather than kept in a field of this
        // class.
        addSubscribe(apiService.getSystemOverview(Constants.APP_SERVICE + Constants.URL_FIRETRAINTYPEDETAIL, requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .doOnNext(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject result) throws Exception {
                        LogUtils.d(result.toString());
                    }
                })
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject receiveResultData) {
                        // onNext is the only handler overridden here, so this class only ever
                        // calls callback with true, and any other outcome is left to
                        // CommonSubscriber.
                        FireControlTrainPresenter.this.getView().callback(true, receiveResultData);
                    }
                }));
    }

    @Override
    public void sendTrainProcess(RequestBody requestBody) {
        // The chain is the same as in getData, and only the endpoint path and the view method that
        // gets the result differ.
        addSubscribe(apiService.getSystemOverview(Constants.APP_SERVICE + Constants.URL_FIRETRAINSENDPROCESS, requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .doOnNext(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject result) throws Exception {
                        LogUtils.d(result.toString());
                    }
                })
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject receiveResultData) {
                        // getView is read again when the result arrives, rather than reusing the
                        // view passed to the subscriber when it was built.
                        FireControlTrainPresenter.this.getView().sendCallback(true, receiveResultData);
                    }
                }));
    }
}
