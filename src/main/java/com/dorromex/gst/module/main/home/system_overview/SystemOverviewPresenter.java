/*
 * Runs the two network requests behind SystemOverviewContract for the attached view. Each method
 * builds its URL by joining Constants.APP_SERVICE with an endpoint path, posts the given body
 * through the injected ApiService, and passes the stream through RxUtil's scheduler and result
 * transformers. It then hands the subscription to addSubscribe. Results reach the view only
 * through the subscriber's onNext.
 */
package com.dorromex.gst.module.main.home.system_overview;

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

public class SystemOverviewPresenter extends BasePresenter<SystemOverviewContract.View> implements SystemOverviewContract.Presenter {
    @Inject
    ApiService apiService;

    @Inject
    public SystemOverviewPresenter() {

    }

    @Override
    public void getData(RequestBody requestBody, String isRefresh) {

        // isRefresh is never inspected here; the subscriber captures it and gives it back to the
        // view with the result, exactly as the view passed it in.
        addSubscribe(
                apiService.getSystemOverview(Constants.APP_SERVICE+Constants.URL_NEWKPIQRY, requestBody)
                        .compose(RxUtil.<JsonObject>rxSchedulerHelper())
                        .compose(RxUtil.<JsonObject>handleResult())
                        .doOnNext(new Consumer<JsonObject>() {
                            @Override
                            public void accept(JsonObject s) throws Exception {
                                // Logs each payload before it reaches the subscriber, because
                                // doOnNext runs ahead of onNext.
                                LogUtils.d(s.toString());
                            }
                        })
                        .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                            @Override
                            public void onNext(JsonObject s) {
                                getView().callback(s,isRefresh);
                            }

                        })
        );

    }

    @Override
    public void getNBIoTData(RequestBody requestBody) {

        // Same chain as getData, but with another endpoint, no logging step, and results delivered
        // to nbiotCallback.
        addSubscribe(
                apiService.getAdviceData(Constants.APP_SERVICE+Constants.URL_QRYNBPROJINFO, requestBody)

                        .compose(RxUtil.<JsonObject>rxSchedulerHelper())
                        .compose(RxUtil.<JsonObject>handleResult())
                        .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                            @Override
                            public void onNext(JsonObject s) {
                                getView().nbiotCallback(s);
                            }

                        })
        );

    }

}
