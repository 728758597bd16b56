/*
 * Fetches a building list from the app service and hands each reply to the view. getData posts the
 * given body to the building-list URL. It runs the call through the shared scheduler and
 * result-handling transformers, and registers the subscription through addSubscribe.
 */
package com.dorromex.gst.module.main.layeredgraph;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.rx.CommonSubscriber;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.utils.Constants;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class LayeredGraphBuildingPresenter extends BasePresenter<LayeredGraphBuildingContract.View>
        implements LayeredGraphBuildingContract.Presenter {

    @Inject
    ApiService apiService;

    @Inject
    public LayeredGraphBuildingPresenter() {
    }


    @Override
    public void getData(RequestBody body) {
        addSubscribe(apiService.getData(Constants.APP_SERVICE + Constants.URL_QRYBUILDINGLIST, body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // The flag is always true from this presenter; the view alone decides what
                        // the JSON means.
                        LayeredGraphBuildingPresenter.this.getView().callback(true, jsonObject);
                    }
                })
        );
    }
}
