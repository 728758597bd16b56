/*
 * Pairs the device-detail view and presenter. The presenter's getData takes a prebuilt request
 * body, and the view receives the outcome through callback as a success flag plus the raw JSON
 * object.
 */
package com.dorromex.gst.module.main.nbiot.detail;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

public interface NBIoTDeviceDetailContract {

    interface View extends BaseView {
        void callback(boolean isSuccess, JsonObject resultData);
    }

    interface Presenter extends EasyBasePresenter<NBIoTDeviceDetailContract.View> {
        void getData(RequestBody requestBody);
    }

}
