/*
 * Pairs the camera-monitor view and presenter for two separate requests: a list request whose
 * result goes to callback, and a video-address request whose result goes to videoUrlcallback.
 */
package com.dorromex.gst.module.main.camera.contract;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

public interface CameraMonitorContract {

    interface View extends BaseView {
        void callback(boolean success, JsonObject obj);
        /**
         * Has no success flag, unlike callback, so the view receives only the payload for
         * video-address replies.
         */
        void videoUrlcallback(JsonObject obj);
    }

    interface Presenter extends EasyBasePresenter<View> {
        void getData(RequestBody body);
        void getVideoUrl(RequestBody body);
    }
}
