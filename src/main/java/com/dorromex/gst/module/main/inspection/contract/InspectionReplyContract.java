/*
 * Presenter that submits a request body and uploads photos described as a list of maps. The view
 * gets a flagged JSON callback for the submit and for each upload, plus an argument-free callback
 * when uploading is finished.
 */
package com.dorromex.gst.module.main.inspection.contract;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface InspectionReplyContract {

    interface View extends BaseView {

        void callback(boolean isSubmit, JsonObject jsonObject);

        void uploadCallback(boolean isSubmit, JsonObject jsonObject);

        void uploadFinishCallback();
    }

    interface Presenter extends EasyBasePresenter<InspectionReplyContract.View> {

        void submitData(RequestBody body);

        void uploadPhoto(List<Map<String, Object>> paths);
    }
}
