/*
 * Sends the maintenance list and device KPI requests for the list screen and passes each parsed
 * JsonObject to the attached view. Both methods call apiService.getWaterSystemList, differing only
 * in the endpoint appended to Constants.APP_SERVICE and in the view callback they reach. Each
 * chain applies the RxUtil scheduler and result transformers, logs the payload, and registers the
 * resulting subscription through addSubscribe.
 */
package com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_maintain;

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

public class DevMaintainePresenter extends BasePresenter<DevMaintainContract.View> implements DevMaintainContract.Presenter {

    @Inject
    ApiService                                               apiService;

    @Inject
    public DevMaintainePresenter() {}

    @Override
    public void getListData(RequestBody body) {
        // The list endpoint is Constants.APP_SERVICE plus Constants.URL_WATERLIST. The caller
        // supplies the complete JSON body.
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
                    public void onNext(JsonObject jsonObject) {
                        // Always reports true for isResultResponse, and only results that reach
                        // onNext get here.
                        DevMaintainePresenter.this.getView().listCallback(true, jsonObject);
                    }
                })
        );
    }

    @Override
    public void getKpiData(RequestBody body, final String devId) {
        // Uses the same service method as the list request, pointed at the URL_KPIINFO4WATER
        // endpoint instead.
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
                    public void onNext(JsonObject jsonObject) {
                        DevMaintainePresenter.this.getView().kpiCallback(jsonObject, devId);
                    }
                })
        );
    }
}
