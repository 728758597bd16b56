/*
 * Posts the request body to the endpoint built from Constants.APP_SERVICE and URL_QRYNBPROJINFO
 * through the injected ApiService, then passes the resulting JsonObject to the view. The call goes
 * through RxUtil's scheduler and result-handling transformers and is registered with addSubscribe;
 * errors are left to CommonSubscriber.
 */
package com.dorromex.gst.module.main.nbiot;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.rx.CommonSubscriber;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.utils.Constants;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class NBIoTDeviceSecondLevelPresenter extends BasePresenter<NBIoTDeviceSecondLevelContract.View>
        implements NBIoTDeviceSecondLevelContract.Presenter {

    @Inject
    ApiService apiService;

    @Inject
    public NBIoTDeviceSecondLevelPresenter() {

    }

    @Override
    public void getData(RequestBody body) {
        addSubscribe(apiService.getData(Constants.APP_SERVICE + Constants.URL_QRYNBPROJINFO, body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // callback is reached only from onNext, so isSuccess is always true here.
                        getView().callback(true, jsonObject);
                    }
                }));
    }
}
