/*
 * Pairs the device video view, which gets its result as a JsonObject through callback, with a
 * presenter whose getData takes an already built request body.
 */
package com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_video;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

public interface DevDetailVideoContract {
    interface View extends BaseView {
        void callback(JsonObject jsonObject);
    }

    interface Presenter extends EasyBasePresenter<View> {
        void getData(RequestBody body);
    }
}
