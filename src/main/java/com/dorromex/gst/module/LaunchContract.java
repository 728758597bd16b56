/*
 * Links the launch presenter, which sends a request body, to the view that receives the reply as a
 * Gson JsonObject through callback.
 */
package com.dorromex.gst.module;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

public interface LaunchContract {

    interface Presenter extends EasyBasePresenter<View> {
        void getData(RequestBody requestBody);
    }

    interface View extends BaseView {
        void callback(JsonObject object);
    }

}
