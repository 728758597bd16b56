/*
 * Pairs the list screen with its presenter. The view receives a response through callback, and the
 * presenter starts a request through getData with a prepared JSON body.
 */
package com.dorromex.gst.module.main.maintenance.comment.list;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

public interface MaintenanceCommentListContract {

    /**
     * Implemented by the list activity. Its stateError, which the activity overrides, comes from
     * BaseView.
     */
    interface View extends BaseView {

        /**
         * 获取网络数据回调
         */
        void callback(boolean isSuccess, JsonObject result);
    }

    interface Presenter extends EasyBasePresenter<View> {

        /**
         * 发送网络请求
         */
        void getData(RequestBody requestBody);
    }

}
