/*
 * Pairs a camera-list view and presenter: the presenter takes a prepared JSON request body, and
 * the view later receives the parsed JSON result through callback.
 */
package com.dorromex.gst.module.main.camera.contract;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

public interface CameraListContract {

    interface View extends BaseView {
        /**
         * The success flag is passed alongside the payload, so the view does not infer it from the
         * object.
         */
        void callback(boolean success, JsonObject obj);
    }

    interface Presenter extends EasyBasePresenter<View> {
        void getData(RequestBody body);
    }
}
