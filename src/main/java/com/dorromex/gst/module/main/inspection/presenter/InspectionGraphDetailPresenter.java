/*
 * Loads the check items for the view's graph screen. getInspectData posts the request body to
 * Constants.APP_SERVICE plus URL_QRYCHECKITEMBYORDERID, the same address the flow-detail presenter
 * uses for its inspect data. The reply passes through the RxUtil transformers, is logged and is
 * delivered to inspectDataCallback. The subscription is registered through addSubscribe, and
 * apiService must be injected before the call.
 */
package com.dorromex.gst.module.main.inspection.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.rx.CommonSubscriber;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.module.main.inspection.contract.InspectionGraphDetailContract;
import com.dorromex.gst.utils.Constants;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class InspectionGraphDetailPresenter extends BasePresenter<InspectionGraphDetailContract.View>
implements InspectionGraphDetailContract.Presenter{


    @Inject
    ApiService apiService;

    @Inject
    public InspectionGraphDetailPresenter(){

    }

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
                        // The flag is always true here, and each JsonObject emitted by the stream
                        // produces one view call.
                        getView().inspectDataCallback(true,jsonObject);
                    }
                })
        );
    }
}
