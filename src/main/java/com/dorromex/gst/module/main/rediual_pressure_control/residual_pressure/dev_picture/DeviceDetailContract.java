/*
 * Declares the device-detail presenter requests and the view callbacks that receive their JSON
 * replies. dealWarning answers through callback, getContacts through contactsCallback and
 * sendIsRead through sendIsReadCallBack, while getData has no callback of its own.
 */
package com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

public interface DeviceDetailContract {
    interface  View extends BaseView {
        void callback(JsonObject dataMap);
        void contactsCallback(JsonObject dataMap);
        void sendIsReadCallBack(JsonObject dataMap);
    }

    interface Presenter extends EasyBasePresenter<DeviceDetailContract.View> {
        void getData(RequestBody requestBody);
        void dealWarning(RequestBody requestBody);
        void getContacts(RequestBody requestBody);
        void sendIsRead(RequestBody requestBody);
    }
}
