/*
 * Pairs the map screen's view, which receives a JSON reply with a freshness flag, with a presenter
 * that sends a request body to fetch it.
 */
package com.dorromex.gst.module.main.nbiot.map_location;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

public interface CommonMapLocationContract {

    interface View extends BaseView {
        void callback(boolean isFresh, JsonObject object);
    }

    interface Presenter extends EasyBasePresenter<View> {
        void getData(RequestBody requestBody);
    }
}
