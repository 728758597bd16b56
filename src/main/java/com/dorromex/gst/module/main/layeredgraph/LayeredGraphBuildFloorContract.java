/*
 * Sets out the two roles of the floor list screen: the presenter takes a request body through
 * getData, and the view receives the parsed JSON response through callback.
 */
package com.dorromex.gst.module.main.layeredgraph;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

public interface LayeredGraphBuildFloorContract {
    interface View extends BaseView {
        void callback(boolean result, JsonObject jsonObject);
    }

    interface Presenter extends EasyBasePresenter<View> {
        void getData(RequestBody body);
    }
}
