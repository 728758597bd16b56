/*
 * Pairs the presenter and view roles for the electricity device list. The view asks the presenter
 * for data with a ready-built JSON RequestBody, and the presenter replies through callback with a
 * success flag and the raw JsonObject response.
 */
package com.dorromex.gst.module.main.intelligent_electricity;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

public interface IntelligentElectricityContract {

    interface Presenter extends EasyBasePresenter<View> {

        /**
         * 获取数据
         */
        void getData(RequestBody body);
    }

    interface View extends BaseView {
        /**
         * callback
         */
        void callback(boolean state, JsonObject jsonObject);
    }
}
