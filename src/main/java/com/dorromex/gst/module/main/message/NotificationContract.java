/*
 * Pairs the notification screen with its presenter: getData sends a request body, and the view
 * receives the server's JSON reply through callback.
 */
package com.dorromex.gst.module.main.message;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

public interface NotificationContract {

    interface View extends BaseView {
        void callback(JsonObject data);

    }

    interface Presenter extends EasyBasePresenter<View> {
        void getData(RequestBody body);
    }

}
