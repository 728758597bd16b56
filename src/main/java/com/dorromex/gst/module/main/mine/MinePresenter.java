/*
 * Fetches the current staff member's notification list for the mine page. getData posts the
 * caller-built body through the injected ApiService to APP_SERVICE plus the push notification
 * path, then hands each delivered JsonObject to the view's callback.
 */
package com.dorromex.gst.module.main.mine;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.rx.CommonSubscriber;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.utils.Constants;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * 我的：获取当前员工的通知消息（用于"我的"页面的新消息提示）
 */
public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {

    @Inject
    ApiService apiService;

    @Inject
    public MinePresenter() {
    }

    @Override
    public void getData(RequestBody body) {
        // The address is joined when getData runs, so APP_SERVICE must already hold its root. The
        // resulting subscription is handed to addSubscribe.
        addSubscribe(apiService.getNotificationList(Constants.APP_SERVICE + Constants.URL_PUSH_NOTIFICATION, body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        getView().callback(jsonObject);
                    }
                }));
    }
}
