/*
 * Pairs the water-system view and presenter: getListData answers through listCallback and
 * getKpiData through kpiCallback, each with the parsed JsonObject.
 */
package com.dorromex.gst.module.main.water_system;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

public interface WaterSystemContract {
    interface View extends BaseView {
        void listCallback(boolean buf, JsonObject object);
        /**
         * Receives unchanged the id given to getKpiData, so the view can match a KPI result to its
         * item.
         */
        void kpiCallback(JsonObject object,String id);
    }

    interface Presenter extends EasyBasePresenter<View> {
        void getListData(RequestBody body);
        void getKpiData(RequestBody body, String id);
    }
}
