/*
 * Defines the two-way contract between the controller list screen and its presenter. The presenter
 * takes request bodies for the list and for one device's KPI data and answers through the matching
 * view callbacks.
 */
package com.dorromex.gst.module.main.rediual_pressure_control;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

public interface ResidualPressureControlContract {

    interface View extends BaseView {

        void listCallback(boolean isStart, JsonObject response);

        void kpiCallback(JsonObject response, String devId);
    }

    interface Presenter extends EasyBasePresenter<View> {

        void getListData(RequestBody body);

        void getKpiData(RequestBody body, String devId);
    }
}
