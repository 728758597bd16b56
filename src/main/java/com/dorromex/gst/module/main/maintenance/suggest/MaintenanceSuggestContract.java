/*
 * Pairs the suggestion screen's view, which receives the server reply through callback, with the
 * presenter, whose getData sends the request body.
 */
package com.dorromex.gst.module.main.maintenance.suggest;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

public interface MaintenanceSuggestContract {
    interface View extends BaseView {
        void callback(boolean result, JsonObject jsonObject);
    }

    interface Presenter extends EasyBasePresenter<View> {
        void getData(RequestBody body);
    }
}
