/*
 * Pairs a view that receives the plan list as JSON through callback with a presenter whose getData
 * sends the request.
 */
package com.dorromex.gst.module.main.alert.detail.planegraph;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

public interface AlertDetailPlaneGraphContract {
    interface View extends BaseView {
        void callback(JsonObject jsonObject);
    }

    interface Presenter extends EasyBasePresenter<View> {

        void getData(RequestBody body);
    }
}
