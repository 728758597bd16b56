/*
 * Sends the list and KPI requests for the screen and passes each successful JSON answer back to
 * the view. Both requests go through apiService.getWaterSystemList with different addresses built
 * from Constants.APP_SERVICE. Each applies the same two RxUtil transformers, logs the answer and
 * passes the resulting subscription to addSubscribe.
 */
package com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_inspection;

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

public class DevInspectionPresenter extends BasePresenter<DevInspectionContract.View> implements DevInspectionContract.Presenter {
    @Inject
    ApiService apiService;

    @Inject
    public DevInspectionPresenter() {
    }

    @Override
    public void getListData(RequestBody body) {
        // The list answer reaches listCallback with isSuccess set to true. Errors are not
        // overridden here, so CommonSubscriber, which is given the view, handles them.
        addSubscribe(apiService.getWaterSystemList(Constants.APP_SERVICE + Constants.URL_WATERLIST, body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .doOnNext(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        LogUtils.d(jsonObject.toString());
                    }
                })
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject data) {
                        getView().listCallback(true, data);
                    }

                }));
    }

    @Override
    public void getKpiData(RequestBody body, String devId) {
        // Uses the same chain as getListData, but with the KPI address. The subscriber captures
        // devId and returns it unchanged, so the view can match the answer to its device.
        addSubscribe(apiService.getWaterSystemList(Constants.APP_SERVICE + Constants.URL_KPIINFO4WATER, body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .doOnNext(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        LogUtils.d(jsonObject.toString());
                    }
                })
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject data) {
                        getView().kpiCallback(data, devId);
                    }

                }));
    }

}
