/*
 * Sends the device-list and device-bind requests to fixed service URLs through the injected
 * ApiService. Each request runs through the shared scheduler and result-handling transformers and
 * is registered with addSubscribe. A successful JsonObject goes to the view's matching callback,
 * always with result set to true. Failures go to the shared subscriber, so onNext runs only for
 * successful responses.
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

/**
 * 项目内功能目录列表（NB物联网，末端设备）
 */
public class NBIoTDeviceThirdLevelPresenter extends
    BasePresenter<NBIoTDeviceThirdLevelContract.View> implements
    NBIoTDeviceThirdLevelContract.Presenter {

  @Inject
  ApiService apiService;

  @Inject
  public NBIoTDeviceThirdLevelPresenter() {
  }

  @Override
  public void getData(RequestBody requestBody) {
    // The list response goes to callback, which needs the totalCount and devList fields.
    addSubscribe(apiService.getData(Constants.APP_SERVICE + Constants.URL_QRYNBDEVLIST, requestBody)
        .compose(RxUtil.rxSchedulerHelper())
        .compose(RxUtil.handleResult())
        .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {

          @Override
          public void onNext(JsonObject responseBody) {
            getView().callback(true, responseBody);
          }

        }));
  }

  @Override
  public void relateNbDevice(RequestBody requestBody) {
    // Uses the same generic getData endpoint method, with the bind URL instead of the list URL.
    addSubscribe(apiService.getData(Constants.APP_SERVICE + Constants.URL_RELATE_REALNB, requestBody)
        .compose(RxUtil.rxSchedulerHelper())
        .compose(RxUtil.handleResult())
        .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
          @Override
          public void onNext(JsonObject responseBody) {
            getView().relateNbDeviceCallback(true, responseBody);
          }
        }));
  }
}
