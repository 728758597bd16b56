/*
 * Requests the per-type training summary and sends the JSON response to the attached view. getData
 * posts the body to the URL_FIRETRAINTYPE path under Constants.APP_SERVICE through
 * ApiService.getSystemOverview. It applies RxUtil's scheduler and result helpers, logs each
 * result, then calls the view's callback with true. apiService must be injected and a view
 * attached before getData runs.
 */
package com.dorromex.gst.module.main.fireTrain.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.rx.CommonSubscriber;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.module.main.fireTrain.contract.FireControlTrainTypeContract;
import com.dorromex.gst.utils.Constants;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class FireControlTrainTypePresenter extends BasePresenter<FireControlTrainTypeContract.View> implements FireControlTrainTypeContract.Presenter {
    /**
     * Package-private so the members injector can assign it directly.
     */
    @Inject
    ApiService apiService;

    @Inject
    public FireControlTrainTypePresenter() {

    }

    @Override
    public void getData(RequestBody requestBody) {
        addSubscribe(apiService.getSystemOverview(Constants.APP_SERVICE + Constants.URL_FIRETRAINTYPE, requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .doOnNext(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject result) throws Exception {
                        LogUtils.d(result.toString());
                    }
                })
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject receiveResultData) {
                        // onNext is the only handler overridden here, so callback only receives
                        // true. The view is fetched again through getView at this point, not taken
                        // from the subscriber's constructor argument.
                        FireControlTrainTypePresenter.this.getView().callback(true, receiveResultData);
                    }
                }));
    }
}
