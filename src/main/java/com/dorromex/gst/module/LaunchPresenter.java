/*
 * Presenter for the launch screen. It posts a request body to the update URL through the injected
 * ApiService and passes the resulting JSON to the view's callback.
 */
package com.dorromex.gst.module;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.rx.CommonSubscriber;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.utils.Constants;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class LaunchPresenter extends BasePresenter<LaunchContract.View> implements LaunchContract.Presenter {

    @Inject ApiService apiService;

    @Inject public LaunchPresenter() {
    }

    @Override
    public void getData(RequestBody request) {
        // The request passes RxUtil's scheduler transformer, then its result-handling transformer,
        // and each JsonObject that gets through goes to the view. addSubscribe registers the
        // subscription with the base presenter.
        addSubscribe(apiService.checkUpdate(Constants.URL_CHECK_UPDATE,request).
                compose(RxUtil.rxSchedulerHelper()).
                compose(RxUtil.handleResult()).
                subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        getView().callback(jsonObject);
                    }
                }));
    }
}
