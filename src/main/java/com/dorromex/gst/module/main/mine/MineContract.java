/*
 * Declares the profile screen's presenter call, which sends a request body, and the view callback
 * that receives the JSON reply.
 */
package com.dorromex.gst.module.main.mine;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

public interface MineContract {
    interface Presenter extends EasyBasePresenter<View> {
        void getData(RequestBody body);
    }

    interface View extends BaseView {
        void callback(JsonObject jsonObject);
    }
}
