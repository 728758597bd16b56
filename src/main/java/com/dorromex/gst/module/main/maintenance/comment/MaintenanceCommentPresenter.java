/*
 * Sends the signature upload and the evaluation to the server through the injected ApiService and
 * passes each successful reply to the view. Both requests go through the same scheduler and result
 * transformers. Each subscription is handed to addSubscribe.
 */
package com.dorromex.gst.module.main.maintenance.comment;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.rx.CommonSubscriber;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.utils.Constants;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class MaintenanceCommentPresenter extends BasePresenter<MaintenanceCommentContract.View> implements MaintenanceCommentContract.Presenter {

    @Inject
    ApiService apiService;

    @Inject
    public MaintenanceCommentPresenter() {

    }

    @Override
    public void submitData(RequestBody body) {
        // The endpoint is the APP_SERVICE base plus the comment path. After the scheduler and
        // result-handling transformers, each emitted JsonObject is passed to the view with
        // resultCode set to true.
        addSubscribe(apiService.comment(Constants.APP_SERVICE + Constants.URL_MAINTENANCE_COMMENT, body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        getView().callback(true, jsonObject);
                    }
                }))
        ;
    }

    @Override
    public void uploadPhoto(Map<String, Object> params) {
        // Unlike submitData, this uses the APP_NO_TRANS_SERVICE base and sends the parameter map
        // itself rather than a prepared JSON body; the reply goes to uploadCallback.
        addSubscribe(apiService.uploadPhoto(Constants.APP_NO_TRANS_SERVICE + Constants.URL_UPLOAD_PHOTO, params)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        getView().uploadCallback(jsonObject);
                    }
                }));
    }
}
