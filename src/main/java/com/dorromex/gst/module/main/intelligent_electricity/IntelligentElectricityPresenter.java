/*
 * Fetches the electricity device list for the view. getData posts the body to
 * Constants.APP_SERVICE joined with Constants.URL_QRYDEVLIST and applies RxUtil's scheduler and
 * result transformers. It logs each JsonObject and passes it to the view's callback with true. The
 * subscription goes through addSubscribe, and errors reach CommonSubscriber, which was built with
 * the same view.
 */
package com.dorromex.gst.module.main.intelligent_electricity;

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

public class IntelligentElectricityPresenter extends BasePresenter<IntelligentElectricityContract.View>
        implements IntelligentElectricityContract.Presenter {

    @Inject
    ApiService apiService;

    @Inject
    public IntelligentElectricityPresenter() {
    }

    @Override
    public void getData(RequestBody body) {
        // The body arrives already built by the activity, with paging, session, search and device
        // type fields, and is sent without change.
        addSubscribe(apiService.getIntelligentList(Constants.APP_SERVICE+Constants.URL_QRYDEVLIST, body)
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
                        // The outer-class qualifier is needed because this inside the anonymous
                        // subscriber means the subscriber. The flag is always true here.
                        IntelligentElectricityPresenter.this.getView().callback(true, jsonObject);
                    }
                })
        );
    }
}
