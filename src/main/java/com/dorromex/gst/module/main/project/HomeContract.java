/*
 * Defines the contract between a home screen and its presenter. The presenter offers six request
 * methods, each taking a ready-built OkHttp RequestBody. The view offers four callbacks that
 * receive Gson JsonObject results. HomeForMaintenanceFragment implements View and calls
 * getMaintenceCountData.
 */
package com.dorromex.gst.module.main.project;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

public interface HomeContract {
    interface View extends BaseView {
        void topCountCallback(JsonObject object);

        void monitorSBChartCallBack(JsonObject object);

        void monitorGZChartCallBack(JsonObject object);

        void monitorHJChartCallBack(JsonObject object);
    }

    interface Presenter extends EasyBasePresenter<View> {
        void getNormalCountData(RequestBody requestBody);

        void getMaintenceCountData(RequestBody requestBody);

        void getMonitorSBChartData(RequestBody requestBody);

        void getMonitorGZChartData(RequestBody requestBody);

        void getMonitorHJChartData(RequestBody requestBody);

        void getMonitorCountData(RequestBody requestBody);
    }

}
