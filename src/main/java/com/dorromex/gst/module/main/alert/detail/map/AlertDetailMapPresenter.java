/*
 * Sends the given request body to the maintenance launch endpoint and hands the resulting JSON
 * object to the attached view, with a true flag. The call is registered through addSubscribe after
 * RxUtil's scheduler and result-handling transforms. The injected apiService must be set before
 * getData runs.
 */
package com.dorromex.gst.module.main.alert.detail.map;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.rx.CommonSubscriber;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.utils.Constants;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class AlertDetailMapPresenter extends BasePresenter<AlertDetailMapContract.View>
        implements AlertDetailMapContract.Presenter {
    @Inject
    ApiService apiService;

    @Inject
    public AlertDetailMapPresenter() {

    }


    @Override
    public void getData(RequestBody body) {
        addSubscribe(apiService.launch(Constants.APP_SERVICE + Constants.URL_MAINTENANCE_LUANCH, body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject object) {
                        // onNext is the only override, so errors are left to CommonSubscriber's
                        // own handling of the view it was given.
                        AlertDetailMapPresenter.this.getView().callback(true, object);
                    }
                }));
    }
}
