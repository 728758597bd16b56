/*
 * Pairs the residual-pressure view and presenter roles: each presenter method takes a prepared
 * request body and answers through one of the two view callbacks.
 */
package com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

public interface ResidualPressureContract {
    interface  View extends BaseView {
        void listCallback(boolean isRefresh, JsonObject dataMap);
        /**
         * The presenter passes devId back unchanged with the KPI reply.
         */
        void kpiCallback(JsonObject dataMap, String devId);
    }

    interface Presenter extends EasyBasePresenter<View> {
        void getListData(RequestBody requestBody);
        void getKpiData(RequestBody requestBody, String devId);
    }
}
