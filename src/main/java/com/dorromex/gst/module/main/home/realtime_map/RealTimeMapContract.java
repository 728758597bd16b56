/*
 * Defines the contract between the real-time map screen and its presenter: the presenter fetches
 * map data from a request body, and the view gets the result back through one callback carrying a
 * success flag and the JSON payload.
 */
package com.dorromex.gst.module.main.home.realtime_map;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

/**
 * 获取实时地址监控
 */
public interface RealTimeMapContract {
    interface View extends BaseView {
        /**
         * 回调
         */
        void callback(boolean isSucceed, JsonObject jsonObject);
    }

    interface Presenter extends EasyBasePresenter<RealTimeMapContract.View> {
        /**
         * 获取实时地图数据
         */
        void getData(RequestBody requestBody);

    }
}
