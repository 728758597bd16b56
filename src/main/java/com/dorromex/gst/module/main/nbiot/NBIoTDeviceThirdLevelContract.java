/*
 * Defines the screen's contract: the presenter takes prebuilt JSON request bodies for listing and
 * binding devices and returns each server response to the matching view callback.
 */
package com.dorromex.gst.module.main.nbiot;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

/**
 * 项目内功能目录列表（NB物联网，末端设备）
 */
public interface NBIoTDeviceThirdLevelContract {

    interface View extends BaseView {
        /**
         * Receives one page of the device list, including totalCount and devList.
         */
        void callback(boolean result, JsonObject data);

        /**
         * Called after the server accepts a device bind.
         */
        void relateNbDeviceCallback(boolean result, JsonObject data);
    }

    interface Presenter extends EasyBasePresenter<NBIoTDeviceThirdLevelContract.View> {
        void getData(RequestBody requestBody);
        void relateNbDevice(RequestBody requestBody);
    }
}
