/*
 * Pairs the project list screen with its presenter: the presenter takes a request body in getData,
 * and the view receives the JSON answer in callback.
 */
package com.dorromex.gst.module.main.project.projectinfo;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

public interface ProjectInfoContract {

    interface View extends BaseView{
        void callback(boolean isSuccess, JsonObject object);
    }

    interface Presenter extends EasyBasePresenter<View>{

        void getData(RequestBody body);
    }
}
