/*
 * Loads the project list for a ProjectListContract view. getData posts the given body to an
 * endpoint built from two Constants and runs the call through RxUtil's scheduler and result
 * transformers. It logs each JsonObject and then passes it to the view's callback with true. The
 * subscription goes to addSubscribe, and errors reach CommonSubscriber, which was built with the
 * same view.
 */
package com.dorromex.gst.module.main.inspection.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.rx.CommonSubscriber;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.module.main.inspection.contract.ProjectListContract;
import com.dorromex.gst.utils.Constants;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class ProjectListPresenter extends BasePresenter<ProjectListContract.View> implements
    ProjectListContract.Presenter {

  @Inject
  ApiService apiService;

  @Inject
  public ProjectListPresenter() {
  }

  @Override
  public void getData(RequestBody body) {
    // The URL is Constants.APP_SERVICE followed by Constants.URL_PROJNEXTLIST, and the caller's
    // RequestBody is sent as given.
    addSubscribe(apiService.getProjectList(Constants.APP_SERVICE + Constants.URL_PROJNEXTLIST, body)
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
            // The outer-class qualifier reaches the presenter's getView, because plain this inside
            // the anonymous subscriber means the subscriber.
            ProjectListPresenter.this.getView().callback(true, jsonObject);
          }
        })
    );
  }
}
