/*
 * Pairs the view and presenter roles of the building screen. The presenter's getData takes a ready
 * request body, and the reply reaches the view's callback as parsed JSON.
 */
package com.dorromex.gst.module.main.layeredgraph;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

public interface LayeredGraphBuildingContract {

    interface View extends BaseView {

        void callback(boolean isRefresh, JsonObject jsonObject);

    }

    interface Presenter extends EasyBasePresenter<View> {

        void getData(RequestBody body);

    }
}
