/*
 * Fetches summary counts for a project screen and hands them to the attached view. getCountData
 * picks an endpoint from the role type and posts the caller's request body to it through the
 * injected ApiService. It registers the subscription with the base presenter, and the result comes
 * back through topCountCallback together with the same role type.
 */
package com.dorromex.gst.module.main.project.projectinfo;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.rx.CommonSubscriber;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.utils.Constants;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class ProjectSummaryPresenter extends BasePresenter<ProjectSummaryContract.View> implements ProjectSummaryContract.Presenter {

    @Inject
    ApiService apiService;

    @Inject
    public ProjectSummaryPresenter() {

    }

    @Override
    public void getCountData(RequestBody requestBody,String  roleType){
        // Stays null for any role type other than "1", "2" or "3", including null. In that case no
        // request is made and the view gets no callback at all.
        String url = null;
        if ("1".equals(roleType)){
            url = Constants.URL_MAINTENANCE_HOME_COUNT;
        }else if ("2".equals(roleType)){
            url = Constants.URL_MONITOR_CENTER_COUNT;
        }else if ("3".equals(roleType)){
            url = Constants.URL_ORDINARY_HOME_COUNT;
        }
        if (url != null){
            // The chosen path is appended to the APP_SERVICE prefix, and addSubscribe keeps the
            // subscription with the base presenter.
            addSubscribe(
                    apiService.getData(Constants.APP_SERVICE+url, requestBody)
                            .compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult())
                            .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                                @Override
                                public void onNext(JsonObject jsonObject) {
                                    // roleType is passed back so that one view callback can tell
                                    // which of the three endpoints answered.
                                    ProjectSummaryPresenter.this.getView().topCountCallback(jsonObject,roleType);
                                }
                            })
            );
        }
    }
}
