/*
 * Contract between the registration screen and its presenter: getData, getAreaData and getUserType
 * each answer through a matching view callback that receives the JsonObject result.
 */
package com.dorromex.gst.module.register;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

public interface RegisterContract {
    interface View extends BaseView {
        void callback(boolean buf,JsonObject object);
        void areaCallback(boolean buf,JsonObject object);
        void userTypeCallback(boolean buf,JsonObject object);
    }

    interface Presenter extends EasyBasePresenter<View> {
        /**
         * Takes an already encoded form string; RegisterActivity passes "userName=<encoded name>".
         */
        void getData(String paramsAccount);
        void getAreaData();
        void getUserType();
    }
}
