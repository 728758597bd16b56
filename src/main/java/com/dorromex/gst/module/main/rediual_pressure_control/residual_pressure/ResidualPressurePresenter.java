/*
 * Sends the residual-pressure device-list and KPI requests through ApiService and hands each
 * parsed JsonObject to the attached view. Both methods build the same RxJava chain and register
 * its disposable with addSubscribe: scheduler transformer, result handling, a debug log of the
 * body, then a CommonSubscriber whose onNext calls the view. apiService is set by member injection
 * after construction, so neither method can be used before that has run.
 */
package com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure;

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

public class ResidualPressurePresenter extends BasePresenter<ResidualPressureContract.View> implements ResidualPressureContract.Presenter {

    @Inject
    ApiService apiService;

    @Inject
    public ResidualPressurePresenter() {
    }

    @Override
    public void getListData(RequestBody requestBody) {
        // The endpoint is APP_SERVICE joined with the residual-device path, and the caller's body
        // is sent as given.
        addSubscribe(apiService.getWaterSystemList(Constants.APP_SERVICE + Constants.URL_RESIDUAL_DEVICE,requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .doOnNext(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject responseJsonObject) throws Exception {
                        LogUtils.d(responseJsonObject.toString());
                    }
                })
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // The first argument is passed as true on every call.
                        getView().listCallback(true,jsonObject);
                    }
                })
        );
    }

    @Override
    public void getKpiData(RequestBody requestBody,String devId) {
        // The same getWaterSystemList call is used, and only the path appended to APP_SERVICE
        // differs.
        addSubscribe(apiService.getWaterSystemList(Constants.APP_SERVICE + Constants.URL_KPIINFO4WATER,requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .doOnNext(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject responseJsonObject) throws Exception {
                        LogUtils.d(responseJsonObject.toString());
                    }
                })
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // devId comes from the method parameter, which this inner class captures,
                        // and goes back unchanged with the reply.
                        getView().kpiCallback(jsonObject, devId);
                    }
                })
        );
    }
}
