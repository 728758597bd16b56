/*
 * Fetches the main list for the view. getData posts the request body through getInspectionList to
 * Constants.APP_SERVICE plus URL_CHKLIST, applies both RxUtil transformers and logs each reply. It
 * then hands the reply to the view's callback. The subscription goes to addSubscribe, and
 * apiService must be injected before use.
 */
package com.dorromex.gst.module.main.inspection.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.rx.CommonSubscriber;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.module.main.inspection.contract.InspectionContract;
import com.dorromex.gst.utils.Constants;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class InspectionPresenter extends BasePresenter<InspectionContract.View>
implements InspectionContract.Presenter{

    @Inject
    ApiService apiService;

    @Inject
    public InspectionPresenter(){

    }

    @Override
    public void getData(RequestBody requestBody) {
        // Uses getInspectionList, the same ApiService method as the base-info presenter; only the
        // path constant differs.
        addSubscribe(apiService.getInspectionList(Constants.APP_SERVICE+Constants.URL_CHKLIST,requestBody)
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
                        // The flag is always passed as true here, once per emitted JsonObject.
                        getView().callback(true,jsonObject);
                    }
                })
        );
    }
}
