/*
 * Sends the detector screen's three server requests and hands the results back to the view. Each
 * method posts the given body to APP_SERVICE joined with its own endpoint constant. It applies the
 * shared scheduler and result-handling transformers and registers the subscription through
 * addSubscribe. onNext forwards the JSON to the matching view callback.
 */
package com.dorromex.gst.module.main.nbiot.detail;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.rx.CommonSubscriber;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.utils.Constants;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class NBIoTSmokeDetectorInfoPresenter extends BasePresenter<NBIoTSmokeDetectorInfoContract.View> implements NBIoTSmokeDetectorInfoContract.Presenter {
    @Inject
    ApiService apiService;

    @Inject
    public NBIoTSmokeDetectorInfoPresenter() {

    }

    @Override
    public void getSummaryInfo(RequestBody requestBody) {
        // The summary always reports isSuccess as true; other outcomes are left to
        // CommonSubscriber, which is given the view.
        addSubscribe(apiService.getData(Constants.APP_SERVICE + Constants.URL_QRYNBINFO, requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject result) {
                        getView().summaryInfoCallback(true,result);
                    }
                }));
    }
    @Override
    public void clearVoice(RequestBody requestBody) {
        addSubscribe(apiService.getData(Constants.APP_SERVICE + Constants.URL_MUTENB, requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject result) {
                        getView().clearVoiceCallback(result);
                    }
                }));
    }

    @Override
    public void releaseNB(RequestBody requestBody) {
        addSubscribe(apiService.getData(Constants.APP_SERVICE+Constants.URL_RELEASENB, requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject result) {
                        getView().releaseNBCallback(result);
                    }
                }));
    }
}
