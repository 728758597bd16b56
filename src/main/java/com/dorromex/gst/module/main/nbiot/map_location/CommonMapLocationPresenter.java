/*
 * Posts a request body to the warning page endpoint and passes the resulting JSON object to the
 * view with isFresh set to true. apiService is set by the members injector after construction, so
 * getData must not run before injection.
 */
package com.dorromex.gst.module.main.nbiot.map_location;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.rx.CommonSubscriber;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.utils.Constants;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class CommonMapLocationPresenter extends BasePresenter<CommonMapLocationContract.View> implements CommonMapLocationContract.Presenter {

    @Inject
    ApiService apiService;

    @Inject
    public CommonMapLocationPresenter() {
    }

    @Override
    public void getData(RequestBody requestBody) {
        // RxUtil's scheduler transformer is applied before handleResult, and the resulting
        // subscription is handed to addSubscribe in BasePresenter.
        addSubscribe(apiService.getData(Constants.APP_SERVICE + Constants.URL_WARNING_PAGE, requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<JsonObject>handleResult())
                .doOnNext(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                    }
                })
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject data) {
                        getView().callback(true, data);
                    }
                }));
    }
}
