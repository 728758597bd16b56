/*
 * Sends the plan-map request: getData posts the given body to the residual-device picture address
 * through ApiService, applies the shared scheduler and result transforms, and passes each
 * JsonObject it receives to the view's callback.
 */
package com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_pic;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.rx.CommonSubscriber;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.utils.Constants;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class DevDetailPlaneGraphPresenter extends BasePresenter<DevDetailPlaneGraphContract.View> implements DevDetailPlaneGraphContract
        .Presenter {
    @Inject
    ApiService apiService;

    @Inject
    public DevDetailPlaneGraphPresenter() {
    }

    @Override
    public void getData(RequestBody rb) {
        // The URL is built on every call by plain concatenation with no separator added, so the
        // path constant must begin correctly.
        String URL = Constants.APP_SERVICE + Constants.URL_RESIDUAL_DEVICE_PIC;
        addSubscribe(apiService
                .getPlanMaps(URL,rb)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject data) {
                        getView().callback(data);
                    }
                })
        );
    }
}
