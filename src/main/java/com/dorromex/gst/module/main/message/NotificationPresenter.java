/*
 * Loads the notification list for NotificationFragment. getData posts the prepared request body to
 * the push-notification endpoint, applies the shared scheduling and result-checking transformers,
 * and hands each successful JsonObject to the view's callback. The subscription is handed to
 * addSubscribe.
 */
package com.dorromex.gst.module.main.message;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.rx.CommonSubscriber;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.utils.Constants;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class NotificationPresenter extends BasePresenter<NotificationContract.View> implements NotificationContract.Presenter {
    @Inject
    ApiService apiService;

    @Inject
    public NotificationPresenter() {
    }

    /**
     * The URL is APP_SERVICE followed by URL_PUSH_NOTIFICATION. rxSchedulerHelper is applied
     * before handleResult, and only onNext is overridden here.
     */
    @Override
    public void getData(RequestBody params) {

        addSubscribe(apiService.getNotificationList(Constants.APP_SERVICE + Constants.URL_PUSH_NOTIFICATION, params)
                .compose(RxUtil.<JsonObject>rxSchedulerHelper())
                .compose(RxUtil.<JsonObject>handleResult())
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject result) {
                        getView().callback(result);
                    }
                })
        );
    }

}
