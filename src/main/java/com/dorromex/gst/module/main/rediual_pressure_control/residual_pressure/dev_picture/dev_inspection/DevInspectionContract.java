/*
 * Pairs the screen's requests with their answers: getListData is answered through listCallback,
 * and getKpiData through kpiCallback, which gets back the devId it was called with.
 */
package com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_inspection;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

public interface DevInspectionContract {

    interface View extends BaseView {

        void listCallback(boolean isSuccess, JsonObject data);

        void kpiCallback(JsonObject data, String devId);

    }

    interface Presenter extends EasyBasePresenter<DevInspectionContract.View> {
        void getListData(RequestBody body);

        void getKpiData(RequestBody body, String devId);
    }
}
