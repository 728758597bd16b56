/*
 * Declares the View and Presenter pair used by ControllerManufacturerPresent. Each Presenter
 * method sends a RequestBody, and the parsed JsonObject comes back through the matching View
 * callback. The View extends BaseView, and the Presenter is an EasyBasePresenter bound to this
 * View.
 */
package com.dorromex.gst.module.main.mine.controller_manufacturer;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

/**
 * ControllerManufacturer的View层和Presenter层接口
 */
public interface ControllerManufacturerContract {

    interface View extends BaseView {

        /**
         * 类型列表
         */
        void listCallback(boolean isLastPage, JsonObject infos);
        /**
         * 品牌列表
         */
        void listCallbackm(boolean isLastPage, JsonObject infos);
        /**
         * 添加
         */
        void IncreaseCallback(boolean isLastPage, JsonObject infos);
        /**
         * KPI
         */
        void kpiCallback(JsonObject infos, String devId);
        /**
         * 删除
         */
        void DeleteCallback(boolean isLastPage, JsonObject infos);

    }

    interface Presenter extends EasyBasePresenter<View> {
         void getListData(RequestBody body);
         void getListDatam(RequestBody body);
         /**
          * The devId passed here comes back unchanged as the second argument of kpiCallback, so
          * the view can tell which device a result belongs to.
          */
         void getKpiData(RequestBody body, String devId);
         void increasemodel(RequestBody body);
         void deletemodel(RequestBody body);
    }
}
