/*
 * Pairs a presenter that sends one inspect-data request from a prepared body with a view callback
 * that receives a success flag and JSON.
 */
package com.dorromex.gst.module.main.inspection.contract;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

public interface InspectionGraphDetailContract {

    interface View extends BaseView {

        void inspectDataCallback(boolean isSubmit, JsonObject jsonObject);

    }

    interface Presenter extends EasyBasePresenter<InspectionGraphDetailContract.View> {

        void getInspectData(RequestBody body);
    }
}
