/*
 * Pairs the training-list screen with its presenter. getData answers through callback and
 * sendTrainProcess answers through sendCallback, each with a success flag and the parsed JSON
 * response.
 */
package com.dorromex.gst.module.main.fireTrain.contract;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

public interface FireControlTrainContract {
    interface View extends BaseView {
        void callback(boolean success, JsonObject result);

        void sendCallback(boolean success, JsonObject result);
    }

    interface Presenter extends EasyBasePresenter<View> {
        void getData(RequestBody requestBody);

        void sendTrainProcess(RequestBody requestBody);
    }
}
