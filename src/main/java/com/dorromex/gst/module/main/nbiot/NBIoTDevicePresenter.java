/*
 * Sends the device-list request to a URL joined from two Constants values and forwards each reply
 * object to the view through callback. The view gets the same call for every reply, whichever page
 * was requested.
 */
package com.dorromex.gst.module.main.nbiot;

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

public class NBIoTDevicePresenter extends BasePresenter<NBIoTDeviceContract.View> implements NBIoTDeviceContract.Presenter {

    @Inject
    ApiService apiService;

    @Inject
    public NBIoTDevicePresenter() {
    }

    @Override
    public void getData(RequestBody requestBody) {
        String url = Constants.APP_SERVICE + Constants.URL_QRYDEVLIST;
        addSubscribe(apiService.getNBIotList(url,requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<JsonObject>handleResult())
                .doOnNext(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // Logs the raw reply before it reaches the subscriber.
                        LogUtils.d(jsonObject.toString());
                    }
                })
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // Always passes true as isRefresh; the activity tells a refresh from a
                        // load-more by its own pageNum instead.
                        getView().callback(true,jsonObject);
                    }
                })

        );
    }


}
