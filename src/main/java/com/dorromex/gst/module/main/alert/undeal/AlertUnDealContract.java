/*
 * Pairs the pending-alert list screen with its presenter. Each of the four presenter requests
 * takes a prepared request body, and its answer comes back as a JsonObject through the matching
 * view callback. callback also carries a success flag.
 */
package com.dorromex.gst.module.main.alert.undeal;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

public interface AlertUnDealContract {

    interface View extends BaseView {
        void callback(boolean isSuccess, JsonObject ob);

        void jqTypeCallback(JsonObject ob);

        void contactsCallback(JsonObject ob);

        void sendIsReadCallBack(JsonObject ob);
    }

    interface Presenter extends EasyBasePresenter<View> {

        void getData(RequestBody body);

        void getJQType(RequestBody body);

        void getContacts(RequestBody body);

        void sendISRead(RequestBody body);
    }
}
