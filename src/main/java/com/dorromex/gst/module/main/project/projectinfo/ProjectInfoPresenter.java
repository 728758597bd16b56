/*
 * Loads one page of the project list for ProjectInfoContract.View. getData posts the request body
 * to the project list endpoint, logs each JSON result, and passes it to the view's callback; the
 * subscription is registered through BasePresenter's addSubscribe.
 */
package com.dorromex.gst.module.main.project.projectinfo;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.rx.CommonSubscriber;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.utils.Constants;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class ProjectInfoPresenter extends BasePresenter<ProjectInfoContract.View> implements ProjectInfoContract.Presenter{

    @Inject
    ApiService apiService;

    @Inject
    public ProjectInfoPresenter() {
    }


    @Override
    public void getData(RequestBody requestBody) {
        // The stream passes through RxUtil's scheduler and result transformers before it is logged
        // and delivered.
        addSubscribe(apiService.getProjectTabInfo(Constants.APP_SERVICE+Constants.URL_QRYPROJLIST,requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .doOnNext(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        LogUtils.d(jsonObject.toString());
                    }
                })
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // Only the onNext path calls the view here, and it always passes true;
                        // errors are left to CommonSubscriber.
                        getView().callback(true, jsonObject);
                    }
                }));

    }
}
