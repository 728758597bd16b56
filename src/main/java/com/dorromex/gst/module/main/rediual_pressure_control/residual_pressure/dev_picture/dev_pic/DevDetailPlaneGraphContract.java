/*
 * Links the fragment and the presenter: the presenter's getData takes a ready JSON body, and the
 * result comes back through the view's callback.
 */
package com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_pic;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

public interface DevDetailPlaneGraphContract {
    interface View extends BaseView {
        void callback(JsonObject jsonObject);
    }

    interface Presenter extends EasyBasePresenter<DevDetailPlaneGraphContract.View> {
        void getData(RequestBody rb);
    }
}
