/*
 * Fetches the push-notification list for the view. getData posts the given request body to the
 * notification endpoint, applies RxUtil's scheduler and result-handling transformers, and passes
 * each result object to the view's callback. The subscription is registered through addSubscribe,
 * and since onError is not overridden, errors are handled by CommonSubscriber, which receives the
 * view.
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

/**
 * 消息通知汇总：拉取当前员工的推送消息列表
 */
public class NotificationSummaryPresenter extends BasePresenter<NotificationContract.View> implements NotificationContract.Presenter {
    @Inject
    ApiService apiService;

    @Inject
    public NotificationSummaryPresenter() {
    }

    @Override
    public void getData(RequestBody params) {
        addSubscribe(apiService.getNotificationList(Constants.APP_SERVICE + Constants.URL_PUSH_NOTIFICATION, params)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject result) {
                        getView().callback(result);
                    }
                })
        );
    }
}
