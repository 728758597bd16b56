/*
 * Pairs the presenter, which sends the request body, with the view, which receives the server's
 * JSON result through callback.
 */
package com.dorromex.gst.module.main.nbiot;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

public interface NBIoTDeviceSecondLevelContract {

    interface Presenter extends EasyBasePresenter<View> {
        void getData(RequestBody body);
    }


    interface View extends BaseView {
        void callback(boolean isSuccess, JsonObject objec);
    }
}
