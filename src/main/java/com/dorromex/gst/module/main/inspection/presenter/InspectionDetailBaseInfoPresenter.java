/*
 * Fetches one record for the bound view. getData posts the given request body to the address built
 * from Constants.APP_SERVICE and Constants.URL_QRYDEVBASEINFO, passes the reply through the two
 * RxUtil transformers, and logs it. It then hands each JsonObject to the view's single-argument
 * callback. The subscription goes to addSubscribe from BasePresenter, and apiService must be
 * injected before getData is called.
 */
package com.dorromex.gst.module.main.inspection.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.rx.CommonSubscriber;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.module.main.inspection.contract.InspectionDetailBaseInfoContract;
import com.dorromex.gst.utils.Constants;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class InspectionDetailBaseInfoPresenter extends BasePresenter<InspectionDetailBaseInfoContract.View> implements InspectionDetailBaseInfoContract.Presenter{

    @Inject
    ApiService apiService;

    @Inject
    public InspectionDetailBaseInfoPresenter(){

    }

    @Override
    public void getData(RequestBody requestBody) {
        addSubscribe(apiService.getInspectionList(Constants.APP_SERVICE+Constants.URL_QRYDEVBASEINFO,requestBody)
                .compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult())
                .doOnNext(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // Logging runs in doOnNext, so it happens before the subscriber's onNext
                        // for the same item.
                        LogUtils.d(jsonObject.toString());
                    }
                })
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        getView().callback(jsonObject);
                    }
                })
        );
    }
}
