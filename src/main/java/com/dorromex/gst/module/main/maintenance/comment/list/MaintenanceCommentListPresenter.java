/*
 * Sends the maintenance list request with the body built by the activity and passes the resulting
 * JSON object to the view's callback. The Rx chain first applies a scheduler transformer, then a
 * result handler, before the subscriber sees the data.
 */
package com.dorromex.gst.module.main.maintenance.comment.list;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.rx.CommonSubscriber;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.utils.Constants;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class MaintenanceCommentListPresenter extends BasePresenter<MaintenanceCommentListContract.View>
        implements MaintenanceCommentListContract.Presenter {

    /**
     * Set by member injection after construction, so it is not available inside the constructor.
     */
    @Inject
    ApiService apiService;

    @Inject
    public MaintenanceCommentListPresenter() {
    }

    @Override
    public void getData(RequestBody requestBody) {
        // The full address is the service base plus the maintenance page path.
        String url = Constants.APP_SERVICE + Constants.URL_MAINTENANCE_PAGE;

        // The subscription is handed to the base presenter's addSubscribe.
        addSubscribe(
                apiService.getMaintenanceList(url, requestBody)
                        .compose(RxUtil.<JsonObject>rxSchedulerHelper())
                        .compose(RxUtil.<JsonObject>handleResult())
                        .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                            @Override
                            public void onNext(JsonObject result) {
                                // Only the success path calls back here, so isSuccess is always
                                // true from this presenter.
                                MaintenanceCommentListPresenter.this.getView().callback(true, result);
                            }
                        })
        );
    }


}
