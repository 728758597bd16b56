/*
 * Defines the MVP pair for the register screen: the presenter takes a form-encoded registration
 * string, a lookup number and a login request body with two codes, and the view gets results back
 * through three callbacks that each carry a success flag.
 */
package com.dorromex.gst.module.register;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.dorromex.gst.model.staff.Session;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

public interface RegisterProjectContract {

    interface Presenter extends EasyBasePresenter<View> {

        void register(String mUrl);

        void getData(String number);

        void getDatalogin(RequestBody body, String networkCode, String deptId);
    }

    interface View extends BaseView {
        void callback(boolean success, JsonObject msg);

        void registerCallback(boolean success, JsonObject msg);

        void callbacklogin(boolean success, Session session);
    }
}
