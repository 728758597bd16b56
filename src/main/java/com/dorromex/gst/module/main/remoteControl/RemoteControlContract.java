/*
 * Defines the request and callback pairs of the remote control screen. Each presenter method takes
 * a JSON request body, and each view callback receives a success flag with the JSON data. In the
 * activity, each callback of the command path issues the next request, from the device list
 * through the module list, device detail, version and password check to sendMsg.
 */
package com.dorromex.gst.module.main.remoteControl;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

public interface RemoteControlContract {
    interface View extends BaseView {
        void callback(boolean success, JsonObject data);
        void cszzCallBack(boolean success, JsonObject data);
        void kzqcallback(boolean success, JsonObject data);
        void xFCallBack(boolean success, JsonObject data);
        void versionCall(boolean success, JsonObject data);
        void checkPasswordCall(boolean success, JsonObject data);
        void sendMsgCallBack(boolean success, JsonObject data);
    }

    interface Presenter extends EasyBasePresenter<View> {
        void getData(RequestBody body);
        void getCSZZData(RequestBody body);
        void getkzq(RequestBody body);
        void getXfData(RequestBody body);
        void getVersion(RequestBody body);
        void getCheckPassword(RequestBody body);
        void sendMsg(RequestBody body);

    }
}
