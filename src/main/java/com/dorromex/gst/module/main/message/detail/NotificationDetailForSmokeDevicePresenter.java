/*
 * Sends the mute request built by the detail screen to the address formed from APP_SERVICE
 * followed by URL_MUTENB, and hands the JSON reply back to the view.
 */
package com.dorromex.gst.module.main.message.detail;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.rx.CommonSubscriber;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.utils.Constants;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * 通知详情
 */
public class NotificationDetailForSmokeDevicePresenter extends
        BasePresenter<NotificationDetailForSmokeDeviceContract.View> implements NotificationDetailForSmokeDeviceContract.Presenter {

    @Inject
    public NotificationDetailForSmokeDevicePresenter() {
    }

    /**
     * Set by field injection after construction, so it is still null inside the constructor.
     */
    @Inject
    ApiService apiService;

    @Override
    public void clearVoice(RequestBody body) {
        // addSubscribe keeps the subscription with the presenter; rxSchedulerHelper and
        // handleResult are applied before subscribing, and only onNext is overridden here, so
        // every other outcome is left to CommonSubscriber.
        addSubscribe(apiService.getData(Constants.APP_SERVICE + Constants.URL_MUTENB, body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(final JsonObject t) {
                        NotificationDetailForSmokeDevicePresenter.this.getView().clearVoiceCallback(t);
                    }
                }));
    }
}
