package com.dorromex.gst.module.main.maintenance.comment;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Defines the two sides of the evaluation screen: the presenter uploads the signature and posts
 * the evaluation, and the view receives each reply in its own callback.
 */
public interface MaintenanceCommentContract {

    interface View extends BaseView {
        /**
         * Receives the reply to submitData.
         */
        void callback(boolean resultCode, JsonObject data);
        /**
         * Receives the reply to uploadPhoto, which carries the uploaded file's id.
         */
        void uploadCallback(JsonObject data);
    }

    interface Presenter extends EasyBasePresenter<View> {
        void submitData(RequestBody params);
        void uploadPhoto(Map<String, Object> params);
    }
}
