/*
 * Requests the camera device list for CameraListContract.View. getData posts the body to the
 * service base plus the device-list path, passes the stream through the shared scheduler and
 * result-handling transformers, logs each JSON reply, and delivers it to the view. apiService must
 * be injected before getData is called.
 */
package com.dorromex.gst.module.main.camera.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.rx.CommonSubscriber;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.module.main.camera.contract.CameraListContract;
import com.dorromex.gst.utils.Constants;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class CameraListPresenter extends BasePresenter<CameraListContract.View> implements CameraListContract.Presenter {

    @Inject
    ApiService apiService;

    @Inject
    public CameraListPresenter() {
    }

    @Override
    public void getData(RequestBody body) {
        // The disposable returned by subscribeWith is handed to addSubscribe, so the request is
        // tracked by the base presenter rather than left loose.
        addSubscribe(apiService.getData(Constants.APP_SERVICE+Constants.URL_CAMERA_QRYDEVLIST, body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .doOnNext(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // Logging runs in doOnNext, before the subscriber below, so each reply is
                        // logged before the view sees it.
                        LogUtils.d(jsonObject.toString());
                    }
                })
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // onNext is the only path to callback here, so success is always passed as
                        // true; errors never reach this method.
                        CameraListPresenter.this.getView().callback(true, jsonObject);
                    }
                }));
    }
}
