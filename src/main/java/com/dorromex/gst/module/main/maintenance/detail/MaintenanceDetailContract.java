/*
 * Pairs the detail screen's view and presenter: the presenter takes a prepared request body in
 * getData and reports the parsed JSON back through the view's callback.
 */
package com.dorromex.gst.module.main.maintenance.detail;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

public interface MaintenanceDetailContract {
    interface View extends BaseView {
        void callback(boolean isSuccess, JsonObject response);
    }

    interface Presenter extends EasyBasePresenter<View> {
        void getData(RequestBody paramBody);
    }
}
