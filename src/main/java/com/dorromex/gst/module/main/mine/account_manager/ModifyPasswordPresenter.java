/*
 * Sends the password-change request through the injected ApiService to APP_SERVICE plus the
 * modify-password path. The stream passes through RxUtil's rxSchedulerHelper and handleResult
 * transformers, and each delivered JsonObject goes to the view's callback.
 */
package com.dorromex.gst.module.main.mine.account_manager;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.rx.CommonSubscriber;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.utils.Constants;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class ModifyPasswordPresenter extends BasePresenter<ModifyPasswordContract.View> implements ModifyPasswordContract.Presenter {

    @Inject
    ApiService apiService;

    @Inject
    public ModifyPasswordPresenter() {
    }

    @Override
    public void modifyPassword(RequestBody body) {
        // The address is joined when the call is made, so a later change to APP_SERVICE by
        // loadServiceAddress applies from the next request on.
        addSubscribe(apiService.modifyPwd(Constants.APP_SERVICE + Constants.URL_MODIFY_PWD, body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        getView().callback(jsonObject);
                    }
                }));
    }
}
