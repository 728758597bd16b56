/*
 * Sends the reply screen's network requests through the injected ApiService and reports back to
 * the view. uploadPhoto builds one request per parameter map and merges them into a single
 * Flowable, so responses may arrive in any order. Each response reaches uploadCallback, and
 * completion of the merged stream calls uploadFinishCallback. submitData posts the reply body and
 * passes the result to callback, and both subscriptions are registered through addSubscribe.
 */
package com.dorromex.gst.module.main.maintenance.reply;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.rx.CommonSubscriber;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.utils.Constants;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class MaintenanceReplyPresenter extends BasePresenter<MaintenanceReplyContract.View> implements
		MaintenanceReplyContract.Presenter {

	@Inject
	ApiService apiService;

	@Inject
	public MaintenanceReplyPresenter() {

	}

	@Override
	public void uploadPhoto(List<Map<String, Object>> paramsList) {
		Flowable<JsonObject> flowable = null;
		for (int i = 0; i < paramsList.size(); i++) {
			// The first request starts the chain and each later one is merged in; three maps give
			// first.mergeWith(second).mergeWith(third).
			if (i == 0) {
				flowable = apiService.uploadPhoto(Constants.APP_NO_TRANS_SERVICE + Constants
						.URL_UPLOAD_PHOTO, paramsList.get(i)).compose(RxUtil.rxSchedulerHelper()).compose(RxUtil
						.handleResult()).doOnNext(new Consumer<JsonObject>() {
					@Override
					public void accept(JsonObject jsonObject) throws Exception {
						getView().uploadCallback(true, jsonObject);
					}
				});
			} else {
				flowable = flowable.mergeWith(apiService.uploadPhoto(Constants.APP_NO_TRANS_SERVICE +
						Constants.URL_UPLOAD_PHOTO, paramsList.get(i)).compose(RxUtil.rxSchedulerHelper()).compose
						(RxUtil.handleResult()).doOnNext(new Consumer<JsonObject>() {
					@Override
					public void accept(JsonObject jsonObject) throws Exception {
						getView().uploadCallback(true, jsonObject);
					}
				}));
			}
		}

		// onNext is empty because each photo was already handled in doOnNext. onComplete fires
		// only after every merged upload completes, and an error in any of them ends the stream
		// without reaching onComplete.
		addSubscribe(flowable.subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
			@Override
			public void onNext(JsonObject jsonObject) {

			}

			@Override
			public void onComplete() {
				getView().uploadFinishCallback();
			}
		}));

	}

	@Override
	public void submitData(RequestBody body) {
		addSubscribe(apiService.replyOrder(Constants.APP_SERVICE + Constants.URL_MAINTENANCE_REPLY, body)
				.compose(RxUtil.rxSchedulerHelper())
				.compose(RxUtil.handleResult())
				.subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
					@Override
					public void onNext(JsonObject bean) {
						getView().callback(true, bean);
					}
				})
		);
	}
}
