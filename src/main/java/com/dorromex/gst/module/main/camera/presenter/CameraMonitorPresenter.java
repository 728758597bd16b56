/*
 * Serves the camera-monitor screen with two independent requests. getData posts to the service
 * base plus the maintenance-page path through getProjectList, logs the reply and passes it to
 * callback; getVideoUrl posts to the video-address path through getData and passes the reply to
 * videoUrlcallback without logging. Both use the same scheduler and result-handling transformers
 * and register their disposables with addSubscribe.
 */
package com.dorromex.gst.module.main.camera.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.rx.CommonSubscriber;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.module.main.camera.contract.CameraMonitorContract;
import com.dorromex.gst.utils.Constants;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class CameraMonitorPresenter extends BasePresenter<CameraMonitorContract.View> implements CameraMonitorContract.Presenter {

    @Inject
    ApiService apiService;

    @Inject
    public CameraMonitorPresenter() {
    }

    @Override
    public void getData(RequestBody body) {
        // Uses getProjectList rather than getData, so the reply goes through that service method's
        // handling; the body is posted unchanged.
        addSubscribe(apiService.getProjectList(Constants.APP_SERVICE+Constants.URL_MAINTENANCE_PAGE, body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .doOnNext(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // Logs the whole reply before the view receives it.
                        LogUtils.d(jsonObject.toString());
                    }
                })
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // Only onNext reaches the view here, so the success flag is always true.
                        CameraMonitorPresenter.this.getView().callback(true, jsonObject);
                    }
                }));
    }

    @Override
    public void getVideoUrl(RequestBody body) {
        // This request shares the presenter with getData but keeps its own subscription, so both
        // may be in flight at once.
        addSubscribe(apiService.getData(Constants.APP_SERVICE+Constants.URL_CAMERA_QRYVIDEOURL, body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // The reply goes to a different view method, letting the screen tell
                        // video-address results apart from list results.
                        CameraMonitorPresenter.this.getView().videoUrlcallback(jsonObject);
                    }
                }));
    }
}
