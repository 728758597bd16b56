/*
 * Sends photos and a submission for the view. uploadPhoto starts one upload per map, sent to
 * Constants.APP_NO_TRANS_SERVICE plus URL_UPLOAD_PHOTO, and merges the uploads into a single
 * stream. The view hears about each finished photo and, once every upload has completed, gets one
 * final notice. submitData is separate: it posts a request body to Constants.APP_SERVICE plus
 * URL_SUMITCHKITEM and passes the reply to the view's callback. Both subscriptions go to
 * addSubscribe, and apiService must be injected first.
 */
package com.dorromex.gst.module.main.inspection.presenter;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.rx.CommonSubscriber;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.module.main.inspection.contract.InspectionReplyContract;
import com.dorromex.gst.utils.Constants;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class InspectionReplyPresenter extends BasePresenter<InspectionReplyContract.View>
implements InspectionReplyContract.Presenter{

    @Inject
    ApiService apiService;

    @Inject
    public InspectionReplyPresenter(){

    }

    /**
     * 只是上传照片
     */
    @Override
    public void uploadPhoto(List<Map<String,Object>> data) {
        // Holds the combined stream as the loop grows it. Callers must pass at least one map,
        // because with an empty list the loop never assigns this variable and the subscribe call
        // below dereferences null.
        Flowable<JsonObject> jsonObjectFlowable = null;
        for (int i = 0; i < data.size(); i++) {

            // The first map seeds the stream. Each later map is merged onto it, so three maps give
            // first.mergeWith(second).mergeWith(third).
            if(i == 0){
                jsonObjectFlowable = apiService.uploadPhoto(Constants.APP_NO_TRANS_SERVICE+ Constants.URL_UPLOAD_PHOTO,data.get(i))
                        .compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult())
                        .doOnNext(new Consumer<JsonObject>() {
                            @Override
                            public void accept(JsonObject jsonObject) throws Exception {
                                // Each upload reports its own reply here, before the merged
                                // subscriber sees it. A successful upload of three photos gives
                                // three uploadCallback calls.
                                getView().uploadCallback(true,jsonObject);
                            }
                        });
            }
            else {
                 // mergeWith runs the uploads concurrently rather than one after another, and
                 // their replies may arrive in any order. An error from any one upload ends the
                 // merged stream.
                 jsonObjectFlowable = jsonObjectFlowable.mergeWith(apiService.uploadPhoto(Constants.APP_NO_TRANS_SERVICE+ Constants.URL_UPLOAD_PHOTO,data.get(i))
                        .compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult())
                        .doOnNext(new Consumer<JsonObject>() {
                            @Override
                            public void accept(JsonObject jsonObject) throws Exception {
                                getView().uploadCallback(true,jsonObject);
                            }
                        }));

            }
        }

        // Only one subscription is made, for the whole merged stream, so the per-photo work all
        // happens in the doOnNext steps.
        addSubscribe(jsonObjectFlowable.subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
            @Override
            public void onNext(JsonObject jsonObject) {
                /**
                 * 所有文件上传完成之后会执行onComplete
                 */
            }
            @Override
            public void onComplete() {
                // onComplete for a merged stream fires only after every source has completed. With
                // three photos this runs once, after the third upload finishes, and it does not
                // run if the stream ends with an error.
                getView().uploadFinishCallback();
            }
        }));
    }


    @Override
    public void submitData(RequestBody requestBody) {
        // Unlike the other calls in this package, this stream has no logging step, and the reply
        // goes straight to the subscriber.
        addSubscribe(apiService.inspectionSubmit(Constants.APP_SERVICE+ Constants.URL_SUMITCHKITEM,requestBody)
                .compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        getView().callback(true,jsonObject);
                    }
                })
        );
    }
}
