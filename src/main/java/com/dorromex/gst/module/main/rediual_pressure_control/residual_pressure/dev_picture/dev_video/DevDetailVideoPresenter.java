/*
 * Fetches device video data. getData posts the given body to the residual-device video URL,
 * applies the shared scheduler and result-handling transforms, and hands each emitted JsonObject
 * to the attached view's callback.
 */
package com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_video;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.rx.CommonSubscriber;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.utils.Constants;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class DevDetailVideoPresenter extends BasePresenter<DevDetailVideoContract.View> implements DevDetailVideoContract.Presenter {

    /**
     * Filled by member injection after the constructor returns, so it is still null inside the
     * constructor.
     */
    @Inject
    ApiService apiService;

    @Inject
    public DevDetailVideoPresenter() {
    }

    @Override
    public void getData(RequestBody body) {
        // The full URL is Constants.APP_SERVICE followed by the video endpoint path, and the
        // subscription is registered through BasePresenter's addSubscribe.
        addSubscribe(
                apiService.getVideos(Constants.APP_SERVICE + Constants.URL_RESIDUAL_DEVICE_VOID, body)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleResult())
                        .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                            @Override
                            public void onNext(JsonObject data) {
                                getView().callback(data);
                            }
                        })
        );
    }
}
