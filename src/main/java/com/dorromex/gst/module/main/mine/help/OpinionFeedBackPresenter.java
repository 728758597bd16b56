/*
 * Sends each photo map as its own upload request and merges them so they run concurrently. Each
 * response is reported to the view as it arrives, and completion is signalled once all of them
 * have finished. submit posts the prepared body to the feedback endpoint and hands the parsed
 * result back. Both subscriptions go through addSubscribe.
 */
package com.dorromex.gst.module.main.mine.help;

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

public class OpinionFeedBackPresenter extends BasePresenter<OpinionFeedBackContract.View>
        implements OpinionFeedBackContract.Presenter {
    @Inject
    ApiService apiService;

    @Inject
    public OpinionFeedBackPresenter() {
    }

    @Override
    public void uploadPhoto(final List<Map<String, Object>> params) {
        // Starts null, and the first element seeds the chain. The activity only calls this with a
        // non-empty list.
        Flowable<JsonObject> flowable = null;
        for (int i = 0; i < params.size(); i++) {
            if (i == 0) {
                flowable =
                        apiService.uploadPhoto(Constants.APP_NO_TRANS_SERVICE + Constants.URL_UPLOAD_PHOTO,
                                params.get(i))
                                .compose(RxUtil.rxSchedulerHelper())
                                .compose(RxUtil.handleResult())
                                .doOnNext(new Consumer<JsonObject>() {
                                    @Override
                                    public void accept(JsonObject result) throws Exception {
                                        getView().uploadCallback(true, result);
                                    }
                                });
            } else {
                // mergeWith subscribes to every upload at once, so results come in completion
                // order. With three photos they might arrive 2, 0, 1, which is why each request
                // carries its index.
                flowable = flowable.mergeWith(apiService.uploadPhoto(Constants.APP_NO_TRANS_SERVICE + Constants.URL_UPLOAD_PHOTO,
                        params.get(i))
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleResult())
                        .doOnNext(new Consumer<JsonObject>() {
                            @Override
                            public void accept(JsonObject result) throws Exception {
                                getView().uploadCallback(true, result);
                            }
                        }));
            }
        }
        // onNext is empty because doOnNext already reported each result. Under merge, an error
        // from any upload ends the stream without onComplete, so uploadFinishCallback does not
        // run.
        addSubscribe(flowable.subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
            @Override
            public void onNext(JsonObject result) {
            }

            @Override
            public void onComplete() {
                getView().uploadFinishCallback();
            }
        }));
    }

    @Override
    public void submit(RequestBody params) {
        // Uses the APP_SERVICE base, not the one used for uploads.
        addSubscribe(apiService.getData(Constants.APP_SERVICE + Constants.URL_OPINION_FEEDBACK, params)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject result) {
                        getView().submitCallback(result);
                    }
                }));
    }
}
