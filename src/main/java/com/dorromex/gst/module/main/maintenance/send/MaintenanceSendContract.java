/*
 * Pairs each presenter request with the view method that receives its result: sendOrder ends in
 * callback and getPersonData ends in personsCallback. Both requests take a ready-built JSON
 * request body.
 */
package com.dorromex.gst.module.main.maintenance.send;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

public interface MaintenanceSendContract {

    interface View extends BaseView {
        /**
         * isSuccess reports whether the dispatch went through; result is the JSON object the
         * request emitted.
         */
        void callback(boolean isSuccess, JsonObject result);

        void personsCallback(JsonObject result);
    }

    interface Presenter extends EasyBasePresenter<View> {
        void sendOrder(RequestBody body);
        void getPersonData(RequestBody body);
    }
}
