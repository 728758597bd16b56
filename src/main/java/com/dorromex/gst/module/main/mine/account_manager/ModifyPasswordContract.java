/*
 * Pairs the password-change view and presenter. The presenter's modifyPassword sends the request
 * body, and the view's callback receives the reply object.
 */
package com.dorromex.gst.module.main.mine.account_manager;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

public interface ModifyPasswordContract {

    interface View extends BaseView {
        /**
         * 修改成功后的应答
         */
        void callback(JsonObject jsonObject);
    }

    interface Presenter extends EasyBasePresenter<View> {
        /**
         * body 含 staffId、userName、oldPassWord、newPassWord
         */
        void modifyPassword(RequestBody body);
    }
}
