/*
 * Pairs a view with a presenter. Each of the presenter's two request methods takes an OkHttp body,
 * and the view receives each JSON result; getData's isRefresh flag is handed back unchanged to
 * callback.
 */
package com.dorromex.gst.module.main.home.system_overview;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

public interface SystemOverviewContract {

    interface View  extends BaseView {
        void callback(JsonObject jsonObject, String isRefresh);
        public void nbiotCallback(JsonObject jsonObject);
    }

    interface Presenter extends EasyBasePresenter<View> {
        void getData(RequestBody RequestBody, String isRefresh);
        public void getNBIoTData(RequestBody RequestBody);
    }
}
