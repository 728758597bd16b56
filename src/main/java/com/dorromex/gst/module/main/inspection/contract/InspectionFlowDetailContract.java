/*
 * Presenter with two separate requests, each built from a prepared body, and a view with two
 * matching callbacks that each receive a success flag and a JSON result.
 */
package com.dorromex.gst.module.main.inspection.contract;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

public interface InspectionFlowDetailContract {

    interface View extends BaseView {

        void inspectDataCallback(boolean isSubmit, JsonObject jsonObject);

        void hadInspectDataCallback(boolean isSubmit, JsonObject jsonObject);
    }

    interface Presenter extends EasyBasePresenter<InspectionFlowDetailContract.View> {

        void getInspectData(RequestBody body);

        void getHadInspectedData(RequestBody body);
    }
}
