/*
 * Declares the view and presenter roles of the layer detail screen. The presenter's getData takes
 * a request body, and replies come back to the view's callback as JSON.
 */
package com.dorromex.gst.module.main.layeredgraph;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

public interface LayeredGraphDetailContract {

    interface View extends BaseView {

        void callback(boolean isRefresh, JsonObject jsonObject);

    }

    interface Presenter extends EasyBasePresenter<View> {

        void getData(RequestBody body);
    }
}
