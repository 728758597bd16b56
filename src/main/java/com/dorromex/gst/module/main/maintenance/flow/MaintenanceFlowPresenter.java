/*
 * Posts the flow request to the maintenance-flow endpoint and passes each JsonObject that arrives
 * in onNext to the view's callback. The endpoint path is Constants.APP_SERVICE followed by
 * Constants.URL_MAINTENANCE_FLOW.
 */
package com.dorromex.gst.module.main.maintenance.flow;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.rx.CommonSubscriber;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.utils.Constants;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * 维保单处理流程
 */
public class MaintenanceFlowPresenter extends BasePresenter<MaintenanceFlowContract.View>
        implements MaintenanceFlowContract.Presenter {

    @Inject
    public MaintenanceFlowPresenter() {
    }

    @Inject
    ApiService apiService;

    @Override
    public void getData(RequestBody body) {

        // The subscription is registered through addSubscribe. The stream goes through RxUtil's
        // scheduler helper, then handleResult, before it reaches the subscriber. Errors are left
        // to CommonSubscriber, which is given the view.
        addSubscribe(
                apiService.getFlow(
                        Constants.APP_SERVICE + Constants.URL_MAINTENANCE_FLOW,body)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleResult())
                        .subscribeWith
                                (new CommonSubscriber<JsonObject>(getView()) {
                                    @Override
                                    public void onNext(JsonObject data) {
                                        // isSuccess is always true on this path; failures never
                                        // reach callback from here.
                                        getView().callback(true, data);
                                    }
                                }));
    }

}
