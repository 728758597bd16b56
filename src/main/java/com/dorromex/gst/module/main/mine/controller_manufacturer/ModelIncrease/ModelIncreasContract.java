/*
 * Declares the View and Presenter pair used by ModelIcreasPresent. There are four request methods,
 * and each is answered with a JsonObject through the matching View callback.
 */
package com.dorromex.gst.module.main.mine.controller_manufacturer.ModelIncrease;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

/**
 * ModelIncreas的View层和Presenter层接口
 */
public interface ModelIncreasContract {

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

    }

    interface Presenter extends EasyBasePresenter<View> {
         void getListData(RequestBody body);
         void getListDatam(RequestBody body);
         /**
          * devId is returned unchanged as the second argument of kpiCallback, tying the result to
          * a device.
          */
         void getKpiData(RequestBody body, String devId);
         void increasemodel(RequestBody body);
    }
}
