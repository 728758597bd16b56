/*
 * Pairs the video-detail screen with its presenter: the screen hands a request body to getData and
 * later receives the server's JSON answer through callback.
 */
package com.dorromex.gst.module.main.alert.detail.video;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

public interface AlertDetailVideoContract {

    interface View extends BaseView{
        void callback(JsonObject ob);
    }

    interface Presenter extends EasyBasePresenter<View>{
        void getData(RequestBody body);
    }
}
