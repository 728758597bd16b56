/*
 * Pairs the training-type summary screen with its presenter. The view gets the response to getData
 * through callback, as a success flag and a JSON object.
 */
package com.dorromex.gst.module.main.fireTrain.contract;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

public interface FireControlTrainTypeContract {
    interface View extends BaseView {
        void callback(boolean success, JsonObject result);
    }

    interface Presenter extends EasyBasePresenter<View> {
        void getData(RequestBody requestBody);
    }
}
