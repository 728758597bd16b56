/*
 * Fetches history records for the view. getData posts the request body to Constants.APP_SERVICE
 * plus URL_QRYHISROUTINGINSPECTIONINFOBYDEVID through getInspectionItemList and runs the reply
 * through both RxUtil transformers. It logs each reply and passes it to the view's callback. The
 * subscription is handed to addSubscribe, and apiService must be injected before getData runs.
 */
package com.dorromex.gst.module.main.inspection.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.rx.CommonSubscriber;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.module.main.inspection.contract.InspectionHistoryContract;
import com.dorromex.gst.utils.Constants;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class InspectionHistoryPresenter extends BasePresenter<InspectionHistoryContract.View>
implements InspectionHistoryContract.Presenter{

    @Inject
    ApiService apiService;

    @Inject
    public InspectionHistoryPresenter(){}

    @Override
    public void getData(RequestBody requestBody) {
        addSubscribe(apiService.getInspectionItemList(Constants.APP_SERVICE+Constants.URL_QRYHISROUTINGINSPECTIONINFOBYDEVID,requestBody)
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
                        // The first argument is fixed at true; each emitted JsonObject results in
                        // one callback.
                        getView().callback(true,jsonObject);
                    }
                })
        );
    }
}
