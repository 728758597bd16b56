/*
 * Pairs a view that receives a success flag with a JSON result and a presenter that sends a
 * prepared request body to load data.
 */
package com.dorromex.gst.module.main.inspection.contract;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

public interface InspectionContract {

    interface View extends BaseView {

        void callback(boolean isSubmit, JsonObject jsonObject);

    }

    interface Presenter extends EasyBasePresenter<View> {

        void getData(RequestBody body);
    }
}
