/*
 * Declares the two sides of the device maintenance list screen. The view receives list and
 * per-device KPI responses as raw JsonObject, and the presenter accepts prebuilt RequestBody
 * payloads for each request.
 */
package com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_maintain;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

public interface DevMaintainContract {

    interface View extends BaseView {
        void listCallback(boolean isResultResponse, JsonObject data);
        /**
         * devId is passed back with the data so the view knows which device the KPI answer belongs
         * to.
         */
        void kpiCallback(JsonObject data, String devId);

    }

    interface Presenter extends EasyBasePresenter<View> {
        /**
         *  获取列表数据
         * @param body
         */
        void getListData(RequestBody body);
        /**
         *  获取指定设备的KPI数据
         * @param body
         * @param devId
         */
        void  getKpiData(RequestBody body, String devId);
    }
}
