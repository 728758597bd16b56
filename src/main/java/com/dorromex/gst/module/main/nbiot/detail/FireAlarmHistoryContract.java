/*
 * Pairs the history list screen with its presenter. The presenter's getData takes a ready-built
 * request body, and the view receives the JSON reply through callback.
 */
package com.dorromex.gst.module.main.nbiot.detail;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

public interface FireAlarmHistoryContract {

    interface View extends BaseView {
        void callback(boolean isSuccess, JsonObject data);
    }

    interface Presenter extends EasyBasePresenter<View> {

        void getData(RequestBody body);
    }
}
