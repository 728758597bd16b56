/*
 * Fetches a maintenance order's details over the network and hands the resulting JSON object to
 * the attached view. The URL is the service base plus the detail path. The Rx chain passes through
 * two RxUtil transformers, and its subscription is registered through addSubscribe.
 */
package com.dorromex.gst.module.main.maintenance.detail;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.rx.CommonSubscriber;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.utils.Constants;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class MaintenanceDetailPresenter extends BasePresenter<MaintenanceDetailContract.View> implements MaintenanceDetailContract.Presenter{
    @Inject
    ApiService apiService;

    @Inject
    public MaintenanceDetailPresenter() {
    }

    @Override
    public void getData(RequestBody paramBody) {
        // Only onNext is overridden; every other event is left to CommonSubscriber, which is given
        // the view.
        addSubscribe(apiService.getMaintenanceDetail(Constants.APP_SERVICE + Constants.URL_MAINTENANCE_DETAIL, paramBody)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // Success is always reported as true, because this runs only when a value
                        // is emitted.
                        MaintenanceDetailPresenter.this.getView().callback(true,jsonObject);
                    }
                }));
    }
}
