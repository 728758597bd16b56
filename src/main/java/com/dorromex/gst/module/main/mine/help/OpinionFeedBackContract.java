/*
 * Pairs the feedback screen with its presenter. uploadPhoto leads to one uploadCallback per
 * response and then uploadFinishCallback, and submit leads to submitCallback.
 */
package com.dorromex.gst.module.main.mine.help;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface OpinionFeedBackContract {
    interface View extends BaseView {
        void uploadCallback(boolean result,JsonObject object);

        void uploadFinishCallback();

        void submitCallback(JsonObject object);
    }

    interface Presenter extends EasyBasePresenter<OpinionFeedBackContract.View> {
        void uploadPhoto(List<Map<String, Object>> params);

        void submit(RequestBody params);
    }
}
