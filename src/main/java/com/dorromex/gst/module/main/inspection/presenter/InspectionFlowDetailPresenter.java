/*
 * Loads two lists for one view through the same ApiService method. getInspectData posts to the
 * URL_QRYCHECKITEMBYORDERID address and getHadInspectedData to the URL_CHKEDITEMLIST address, both
 * under Constants.APP_SERVICE. Each call builds its own stream, logs each reply and sends it to a
 * different view method. The two requests are therefore independent and may finish in either
 * order. Both subscriptions go to addSubscribe, and apiService must be injected first.
 */
package com.dorromex.gst.module.main.inspection.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.rx.CommonSubscriber;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.module.main.inspection.contract.InspectionFlowDetailContract;
import com.dorromex.gst.utils.Constants;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class InspectionFlowDetailPresenter extends BasePresenter<InspectionFlowDetailContract.View>
implements InspectionFlowDetailContract.Presenter{

    @Inject
    ApiService apiService;

    @Inject
    public InspectionFlowDetailPresenter(){}

    @Override
    public void getInspectData(RequestBody requestBody) {
        addSubscribe(apiService.getInspectionItemList(Constants.APP_SERVICE+Constants.URL_QRYCHECKITEMBYORDERID,requestBody)
                .compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult())
                .doOnNext(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        LogUtils.d(jsonObject.toString());
                    }
                })
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // The flag argument is always true on this path; nothing here calls the
                        // view with false.
                        getView().inspectDataCallback(true,jsonObject);
                    }
                })
        );
    }

    @Override
    public void getHadInspectedData(RequestBody requestBody) {
        addSubscribe(apiService.getInspectionItemList(Constants.APP_SERVICE+Constants.URL_CHKEDITEMLIST,requestBody)
                .compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult())
                .doOnNext(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        LogUtils.d(jsonObject.toString());
                    }
                })
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // Same pattern as getInspectData, but the reply goes to
                        // hadInspectDataCallback, so the view can tell the two lists apart.
                        getView().hadInspectDataCallback(true,jsonObject);
                    }
                })
        );
    }
}
