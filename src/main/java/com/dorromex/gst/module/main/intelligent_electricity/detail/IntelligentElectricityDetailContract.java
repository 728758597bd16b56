/*
 * Declares the two sides of the detail screen: the presenter takes a request body and a chart
 * type, and the view gets back the reply JSON with that same chart type.
 */
package com.dorromex.gst.module.main.intelligent_electricity.detail;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

public interface IntelligentElectricityDetailContract {

    interface View extends BaseView {

        void callback(JsonObject data, int chartType);
    }

    interface Presenter extends EasyBasePresenter<View> {

        void getData(RequestBody requestBody, int chartType);

    }
}
