/*
 * Loads real-time map data for the map view. getData posts the request body to the configured
 * endpoint, runs the call through the shared scheduling and result-unwrapping transformers, and
 * hands each successful JsonObject to the view. The subscription is registered through
 * addSubscribe.
 */
package com.dorromex.gst.module.main.home.realtime_map;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.rx.CommonSubscriber;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.utils.Constants;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * 获取实时地址监控
 */
public class RealTimeMapPresenter extends BasePresenter<RealTimeMapContract.View> implements RealTimeMapContract.Presenter {
    @Inject
    ApiService apiService;

    @Inject
    public RealTimeMapPresenter() {
    }

    @Override
    public void getData(RequestBody requestBody) {
        addSubscribe(
                apiService.getRealTimeMapInfo(Constants.APP_SERVICE + Constants.URL_REALTIME_MAP, requestBody)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleResult())
                        .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                            @Override
                            public void onNext(JsonObject jsonObject) {
                                // The only callback made here, and it always passes true; failures
                                // are left to CommonSubscriber, which is given the view.
                                getView().callback(true, jsonObject);
                            }
                        })
        );

    }
}
