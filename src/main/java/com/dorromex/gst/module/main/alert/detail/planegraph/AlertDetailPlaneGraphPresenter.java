/*
 * Posts the request body to the plan-maps endpoint, passes it through RxUtil's scheduler and
 * result transforms, and delivers each resulting JSON object to the view's callback. The
 * subscription is registered with addSubscribe. apiService is filled by the members injector after
 * construction, so getData must not run before injection.
 */
package com.dorromex.gst.module.main.alert.detail.planegraph;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.rx.CommonSubscriber;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.utils.Constants;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class AlertDetailPlaneGraphPresenter extends BasePresenter<AlertDetailPlaneGraphContract.View>
        implements AlertDetailPlaneGraphContract.Presenter {
    @Inject
    ApiService apiService;

    @Inject
    public AlertDetailPlaneGraphPresenter() {

    }


    @Override
    public void getData(RequestBody body) {
        addSubscribe(apiService.getPlanMaps(Constants.APP_SERVICE + Constants.URL_PLAN_MAPS, body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject object) {
                        // The outer-class qualifier is needed to reach the presenter's getView
                        // from inside the anonymous subscriber.
                        AlertDetailPlaneGraphPresenter.this.getView().callback(object);
                    }
                }));
    }
}
