/*
 * Fetches the sound list and a single sound file's data through the injected ApiService, each as
 * an Rx stream that passes through the shared scheduler and result-handling transformers, is
 * logged, and is delivered to the view. Each subscription is registered with addSubscribe so the
 * base presenter can manage it. Success reaches the view as callback or downLoadMusicFileCallBack,
 * and error handling is left to CommonSubscriber.
 */
package com.dorromex.gst.module.main.mine.notification_sound;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.rx.CommonSubscriber;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.utils.Constants;
import com.dorromex.gst.utils.ParamHelper;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * 报警声音下载P
 */
public class AlarmVioceDownLoadPresenter extends BasePresenter<AlarmVioceDownLoadContract.View> implements AlarmVioceDownLoadContract.Presenter {

    /**
     * Set by the members injector after construction, so it is still null inside the constructor
     * and must not be used there.
     */
    @Inject
    ApiService apiService;

    @Inject
    public AlarmVioceDownLoadPresenter() {

    }

    @Override
    public void getData(int pageNum,int pageSize,String musicName) {

        // Requests one list page using the given pageNum and pageSize, filtered by musicName; the
        // activity passes page 1, size 100 and an empty name.
        addSubscribe(apiService
                .getMusicFileList(Constants.APP_SERVICE + Constants.URL_MUSICFILE,pageNum,pageSize,musicName)
                .compose(RxUtil.<JsonObject>rxSchedulerHelper())
                .compose(RxUtil.<JsonObject>handleResult())
                .doOnNext(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {

                        LogUtils.d(jsonObject.toString());
                    }
                })
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        getView().callback(true ,jsonObject);
                    }
                }));
    }

    @Override
    public void getDownLoadMusicFile(String musicName) {
        // The file name goes in a JSON body under the key fileName, not as a query parameter.
        Map<String, Object> map = new HashMap<>();
        map.put("fileName", musicName);
        RequestBody body = ParamHelper.buildJSONParam(map);

        addSubscribe(apiService
                .getDownLoadMusicFile(Constants.APP_SERVICE + Constants.URL_DOWN_MUSICFILE,body)
                .compose(RxUtil.<JsonObject>rxSchedulerHelper())
                .compose(RxUtil.<JsonObject>handleResult())
                .doOnNext(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {

                        LogUtils.d(jsonObject.toString());
                    }
                })
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // Only the success path reaches this point, so the flag passed here is
                        // always true.
                        getView().downLoadMusicFileCallBack(true ,jsonObject);
                    }
                }));
    }
}
