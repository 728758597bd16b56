/*
 * Pairs the summary view, which receives count results with the role type they were requested for,
 * with the presenter that fetches them.
 */
package com.dorromex.gst.module.main.project.projectinfo;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

public interface ProjectSummaryContract {

    interface View extends BaseView {
        void topCountCallback(JsonObject baseResp, String roleType);
    }

    interface Presenter extends EasyBasePresenter<ProjectSummaryContract.View> {
        /**
         * roleType is passed back unchanged in topCountCallback so the view knows how to map the
         * returned totals.
         */
        void getCountData(RequestBody requestBody, String roleType);
    }
}
