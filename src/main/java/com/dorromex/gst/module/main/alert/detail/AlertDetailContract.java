/*
 * Declares the view and presenter pair for the alert detail screen: each presenter call takes a
 * request body, and the view receives the JSON results through the matching callbacks.
 */
package com.dorromex.gst.module.main.alert.detail;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

/**
 * @desc 告警详情契约类
 */
public interface AlertDetailContract {

    interface View extends BaseView {

        void callback(JsonObject body);

        void contactsCallback(JsonObject body);

        void sendIsReadCallBack(JsonObject jsonObject);
    }

    interface Presenter extends EasyBasePresenter<AlertDetailContract.View> {

        void dealWarning(RequestBody body);

        void getData(RequestBody body);

        void getContacts(RequestBody body);

        void sendIsRead(RequestBody body);
    }

}
