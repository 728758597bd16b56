/*
 * Fetches residual-pressure device lists and KPI data through ApiService and hands each parsed
 * JSON object to the view's callbacks. Both methods post a prepared RequestBody through the same
 * getWaterSystemList call. They differ only in the URL built from Constants. The result then runs
 * through the RxUtil scheduler and result transformers, is logged, and the subscription is
 * registered with addSubscribe from BasePresenter.
 */
package com.dorromex.gst.module.main.rediual_pressure_control;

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

public class ResidualPressureControlPresenter extends BasePresenter<ResidualPressureControlContract.View> implements ResidualPressureControlContract.Presenter {

    /**
     * Filled by field injection after construction, so injection must have run before either
     * request method is called.
     */
    @Inject
    ApiService apiService;

    @Inject
    public ResidualPressureControlPresenter() {

    }

    /**
     * Always reports the list with true as its first argument. Only onNext is overridden; every
     * other event is left to CommonSubscriber, which is built with the current view.
     */
    @Override
    public void getListData(RequestBody data) {
        addSubscribe(apiService.getWaterSystemList(Constants.APP_SERVICE+Constants.URL_RESIDUAL_CONTROL, data)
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
                    public void onNext(JsonObject jsonObject) {
                        getView().listCallback(true, jsonObject);
                    }
                }));
    }

    /**
     * devId is not sent by this method; it is only passed through to kpiCallback so the view can
     * tell which device the response belongs to.
     */
    @Override
    public void getKpiData(RequestBody data, final String devId) {
        addSubscribe(apiService.getWaterSystemList(Constants.APP_SERVICE+Constants.URL_KPIINFO4WATER, data)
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
                    public void onNext(JsonObject jsonObject) {
                        getView().kpiCallback(jsonObject, devId);
                    }
                }));
    }
}
