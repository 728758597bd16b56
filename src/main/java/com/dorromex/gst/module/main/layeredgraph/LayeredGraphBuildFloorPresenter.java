/*
 * Sends the floor list request and passes the response object back to the view. getData posts the
 * body to the building-floor URL through ApiService and applies the shared scheduler and
 * result-handling transformers. It registers the subscription with addSubscribe. onNext calls
 * callback with result true. Errors are left to CommonSubscriber, which is given the view.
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

public class LayeredGraphBuildFloorPresenter
        extends BasePresenter<LayeredGraphBuildFloorContract.View>
        implements LayeredGraphBuildFloorContract.Presenter {

    /**
     * The members injector sets this after construction, so it is still null inside the
     * constructor.
     */
    @Inject
    ApiService apiService;

    @Inject
    public LayeredGraphBuildFloorPresenter() {

    }

    @Override
    public void getData(RequestBody body) {
        // The URL is the service base joined to the floor query path, and each call adds one
        // subscription.
        addSubscribe(apiService.getData(Constants.APP_SERVICE +Constants.URL_QRYBUILDINGFLOOR,body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        getView().callback(true,jsonObject);
                    }
                }));
    }
}
