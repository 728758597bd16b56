/*
 * Fetches the video list for an alert detail. getData posts the body to the videos URL through the
 * injected ApiService, and the parsed JsonObject is handed to the attached view. apiService is
 * filled by field injection after construction, so getData can only work once the presenter has
 * been injected and a view attached.
 */
package com.dorromex.gst.module.main.alert.detail.video;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.rx.CommonSubscriber;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.utils.Constants;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class AlertDetailVideoPresenter extends BasePresenter<AlertDetailVideoContract.View> implements AlertDetailVideoContract.Presenter {

    @Inject
    ApiService apiService;

    @Inject
    public AlertDetailVideoPresenter() {
    }


    @Override
    public void getData(RequestBody body) {

        // The request passes RxUtil's scheduler and result transformers before the subscriber sees
        // it. Only onNext is overridden, so every other outcome is left to CommonSubscriber.
        addSubscribe(apiService.getVideos(Constants.APP_SERVICE + Constants.URL_VIDEOS, body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {

                    @Override
                    public void onNext(JsonObject ob) {
                        getView().callback(ob);
                    }
                }));
    }

}
