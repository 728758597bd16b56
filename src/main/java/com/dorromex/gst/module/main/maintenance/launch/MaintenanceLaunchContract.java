/*
 * Defines the two sides of the maintenance request screen. The View side holds the callbacks that
 * deliver server results: fault types, submission, each uploaded photo and the end of all uploads.
 * The Presenter side holds the requests the view triggers, and it is tied to this View type
 * through EasyBasePresenter.
 */
package com.dorromex.gst.module.main.maintenance.launch;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * @description 维修申请View、P的接口
 */
public interface MaintenanceLaunchContract {
    interface View extends BaseView {
        /**
         * 上传照片完成回调
         *
         * @param result
         * @param response
         */
        void uploadCallback(boolean result, JsonObject response);

        /**
         * 上传数据回调
         *
         * @param result
         * @param response
         */
        void submitCallback(boolean result, JsonObject response);

        /**
         * 故障类型回调
         */
        void faultTypeCallback(JsonObject object);

        /**
         * 上传完成回调
         */
        void uploadFinishCallback();
    }

    interface Presenter extends EasyBasePresenter<View> {
        void getFaultTypeData(RequestBody body);

        void submitData(RequestBody body);

        /**
         * Each map holds one photo's upload parameters, and the presenter makes one request per
         * entry.
         */
        void uploadPhoto(List<Map<String, Object>> list);
    }
}
