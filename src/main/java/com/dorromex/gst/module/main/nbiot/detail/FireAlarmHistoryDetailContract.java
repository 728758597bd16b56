/*
 * Couples the alarm detail screen with its presenter. getData sends a prepared request body, and
 * the view gets the reply through dataCallback.
 */
package com.dorromex.gst.module.main.nbiot.detail;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

public interface FireAlarmHistoryDetailContract {

    interface View extends BaseView {
        void dataCallback(JsonObject data);
    }

    interface Presenter extends EasyBasePresenter<View> {
        void getData(RequestBody body);
    }
}
