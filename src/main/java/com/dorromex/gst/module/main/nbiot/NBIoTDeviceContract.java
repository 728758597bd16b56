/*
 * Pairs the device list screen with its presenter: the presenter takes a prepared request body,
 * and the view receives the reply object and a refresh flag through callback.
 */
package com.dorromex.gst.module.main.nbiot;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

public interface NBIoTDeviceContract {
    interface Presenter extends EasyBasePresenter<NBIoTDeviceContract.View> {
        void getData(RequestBody requestBody);
    }

    interface View extends BaseView {
        void callback(boolean isRefresh, JsonObject object);

    }
}
