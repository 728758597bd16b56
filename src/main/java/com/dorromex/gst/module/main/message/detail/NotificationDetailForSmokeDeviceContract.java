/*
 * Pairs the presenter's single call, which sends a mute request body, with the view callback that
 * receives the JSON reply.
 */
package com.dorromex.gst.module.main.message.detail;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

/**
 * 通知详情
 */
public interface NotificationDetailForSmokeDeviceContract {
    interface Presenter extends EasyBasePresenter<View> {
        void clearVoice(RequestBody body);
    }

    interface View extends BaseView {
        void clearVoiceCallback(JsonObject jsonObject);
    }
}
