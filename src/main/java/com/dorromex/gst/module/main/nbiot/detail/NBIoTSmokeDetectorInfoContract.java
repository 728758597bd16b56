/*
 * Pairs the detector screen with its presenter: each of the presenter's three requests takes a
 * prepared JSON body and reports back through the matching view callback with the server's JSON
 * result.
 */
package com.dorromex.gst.module.main.nbiot.detail;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

public interface NBIoTSmokeDetectorInfoContract {
    interface View extends BaseView {
        void summaryInfoCallback(boolean isSuccess,JsonObject result);
        void clearVoiceCallback(JsonObject result);
        void releaseNBCallback(JsonObject result);
    }
    interface Presenter extends EasyBasePresenter<View> {
        void getSummaryInfo(RequestBody requestBody);
        void clearVoice(RequestBody requestBody);
        void releaseNB(RequestBody requestBody);
    }
}
