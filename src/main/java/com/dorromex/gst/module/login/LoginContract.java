/*
 * Defines the contract between the login screen and its presenter: the presenter takes the JSON
 * request body with the account and password, and the view receives either a session or an error
 * message.
 */
package com.dorromex.gst.module.login;

import com.dorromex.gst.common.mvp.BaseView;
import com.dorromex.gst.model.staff.Session;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

public interface LoginContract {
    interface View extends BaseView{

        void callback(boolean status, Session loginInfo);

        void alertMsg(String msg);
    }

    interface Presenter extends EasyBasePresenter<View> {

        void getData(RequestBody requestBody, String account, String password);

    }
}
