/*
 * Requests data for the alert-dealing screen and reports it through the view contract it shares
 * with the undealt-alert screen. Each request method sends the given request body to an ApiService
 * endpoint whose URL is Constants.APP_SERVICE plus a path. It passes the stream through RxUtil's
 * two transformers and registers the subscription with addSubscribe. It then hands the resulting
 * JsonObject to the matching view callback. apiService must be injected before any request method
 * runs.
 */
package com.dorromex.gst.module.main.alert.dealing;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.rx.CommonSubscriber;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.module.main.alert.undeal.AlertUnDealContract;
import com.dorromex.gst.utils.Constants;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class AlertDealingPresenter extends BasePresenter<AlertUnDealContract.View> implements AlertUnDealContract.Presenter {

    @Inject
    ApiService apiService;

    @Inject
    public AlertDealingPresenter() {
    }

    @Override
    public void getData(RequestBody requestBody) {
        // Only onNext is overridden, so other stream events are left to CommonSubscriber. The page
        // result reaches the view through callback with the flag true.
        addSubscribe(apiService.getAlertList(Constants.APP_SERVICE + Constants.URL_WARNING_PAGE, requestBody)
                .compose(RxUtil.<JsonObject>rxSchedulerHelper())
                .compose(RxUtil.<JsonObject>handleResult())
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject tPage) {
                        // getView() is read again when the result arrives rather than reusing the
                        // view given to the subscriber at subscribe time.
                        AlertDealingPresenter.this.getView().callback(true, tPage);
                    }
                }));
    }

    @Override
    public void sendISRead(RequestBody requestBody) {

    }

    @Override
    public void getJQType(RequestBody requestBody) {
        // Same pipeline as getData, but against the warning-type path, with the result sent to
        // jqTypeCallback.
        addSubscribe(apiService.getJQTypeList(Constants.APP_SERVICE + Constants.URL_WARN_TYPE, requestBody)
                .compose(RxUtil.<JsonObject>rxSchedulerHelper())
                .compose(RxUtil.<JsonObject>handleResult())
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject Result) {
                        AlertDealingPresenter.this.getView().jqTypeCallback(Result);
                    }
                }));
    }

    @Override
    public void getContacts(RequestBody requestBody) {
        // Contact information follows the same pattern and ends in contactsCallback.
        addSubscribe(apiService.getContacts(Constants.APP_SERVICE + Constants.URL_CONTACT_INFO, requestBody)
                .compose(RxUtil.<JsonObject>rxSchedulerHelper())
                .compose(RxUtil.<JsonObject>handleResult())
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject Result) {
                        AlertDealingPresenter.this.getView().contactsCallback(Result);
                    }
                }));
    }
}
