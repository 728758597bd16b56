/*
 * Pairs a view that receives only a JSON result, with no success flag, and a presenter that loads
 * data from a prepared request body.
 */
package com.dorromex.gst.module.main.inspection.contract;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

public interface InspectionDetailBaseInfoContract {

    interface View extends BaseView {

        void callback(JsonObject jsonObject);

    }

    interface Presenter extends EasyBasePresenter<InspectionDetailBaseInfoContract.View> {

        void getData(RequestBody body);
    }
}
