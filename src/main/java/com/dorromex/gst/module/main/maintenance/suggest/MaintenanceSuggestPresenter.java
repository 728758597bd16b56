/*
 * Sends the suggestion request and passes the reply to the view. getData posts the body through
 * the injected ApiService to a URL joined from two constants. It applies the shared scheduler and
 * result-handling transforms and registers the subscription through addSubscribe.
 */
package com.dorromex.gst.module.main.maintenance.suggest;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.rx.CommonSubscriber;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.utils.Constants;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class MaintenanceSuggestPresenter extends BasePresenter<MaintenanceSuggestContract.View> implements MaintenanceSuggestContract.Presenter {
    @Inject
    ApiService apiService;

    @Inject
    public MaintenanceSuggestPresenter() {
    }

    @Override
    public void getData(RequestBody body) {
        // Only onNext is overridden here, so this path calls callback with true only; other
        // outcomes are left to CommonSubscriber.
        addSubscribe(apiService.getAdviceData(Constants.APP_SERVICE + Constants.URL_MAINTENANCE_ADVICE,body)
                .compose(RxUtil.<JsonObject> rxSchedulerHelper())
                .compose(RxUtil.<JsonObject> handleResult())
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        MaintenanceSuggestPresenter.this.getView().callback(true,jsonObject);
                    }
                }));
    }
}
