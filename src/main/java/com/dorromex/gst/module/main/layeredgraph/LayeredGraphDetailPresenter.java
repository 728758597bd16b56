/*
 * Fetches the layer list from the app service for the detail screen. getData posts the request
 * body to the layer-list URL and applies the shared scheduler and result-handling transformers. It
 * forwards each resulting JSON object to the view and registers the subscription through
 * addSubscribe.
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

public class LayeredGraphDetailPresenter extends BasePresenter<LayeredGraphDetailContract.View>
        implements LayeredGraphDetailContract.Presenter {

    @Inject
    ApiService apiService;

    @Inject
    public LayeredGraphDetailPresenter() {
    }


    @Override
    public void getData(RequestBody body) {
        addSubscribe(apiService.getData(Constants.APP_SERVICE + Constants.URL_QRYLAYERSLIST, body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // The flag is fixed at true; what happens with the JSON is left entirely
                        // to the view.
                        LayeredGraphDetailPresenter.this.getView().callback(true, jsonObject);
                    }
                })
        );
    }
}
