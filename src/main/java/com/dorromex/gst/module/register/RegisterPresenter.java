/*
 * Every request goes through the private post helper, which builds a form POST with OkHttp
 * directly instead of ApiService. The helper parses the body into a JsonObject and emits it on the
 * main thread to a CommonSubscriber, which forwards it to the matching view callback. The account
 * check sends the caller's form string; the area and unit-type requests send an empty form.
 */
package com.dorromex.gst.module.register;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.rx.CommonSubscriber;
import com.dorromex.gst.utils.Constants;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 用户注册第一步：账号校验，并缓存区域和单位类型列表供下一步使用。
 * 与注册接口相同，请求以表单方式发到 APP_NO_TRANS_SERVICE，应答是带 resultCode/resultData 的原始 JSON。
 */
public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {

    /** 账号是否可用，resultCode 为 1000 表示可用 */
    public static final String URL_CHECK_USER_NAME = "api/tourist/checkUserName";
    /** 区域列表 */
    public static final String URL_AREA_LIST = "api/tourist/areaList";
    /** 单位类型列表 */
    public static final String URL_USER_TYPE_LIST = "api/tourist/userTypeList";

    /**
     * Form encoding with a UTF-8 charset. The body text is sent as given, so callers pass an
     * already encoded form string such as key=value&key2=value2.
     */
    private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

    @Inject
    ApiService apiService;

    @Inject
    public RegisterPresenter() {
    }

    @Override
    public void getData(String paramsAccount) {
        // The true passed to callback is supplied by this presenter, not read from the reply.
        // Failures reach CommonSubscriber's error handling instead of onNext.
        addSubscribe(post(URL_CHECK_USER_NAME, paramsAccount)
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        getView().callback(true, jsonObject);
                    }
                }));
    }

    @Override
    public void getAreaData() {
        addSubscribe(post(URL_AREA_LIST, "")
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        getView().areaCallback(true, jsonObject);
                    }
                }));
    }

    @Override
    public void getUserType() {
        addSubscribe(post(URL_USER_TYPE_LIST, "")
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        getView().userTypeCallback(true, jsonObject);
                    }
                }));
    }

    /**
     * 在 io 线程提交表单，结果回到主线程
     */
    private Flowable<JsonObject> post(final String path, final String form) {
        // fromCallable defers the request until subscribeWith subscribes. Any exception thrown
        // inside call becomes an error signal for the subscriber.
        return Flowable.fromCallable(new Callable<JsonObject>() {
            @Override
            public JsonObject call() throws Exception {
                Request request = new Request.Builder()
                        .url(Constants.APP_NO_TRANS_SERVICE + path)
                        .post(RequestBody.create(FORM, form))
                        .build();
                // execute blocks until the reply arrives, which is why subscribeOn moves the whole
                // callable onto the io scheduler.
                Response response = new OkHttpClient().newCall(request).execute();
                try {
                    // A non-2xx status becomes an IOException. For example, a 500 reply reaches
                    // the subscriber's error path with the message HTTP 500.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    return new Gson().fromJson(response.body().string(), JsonObject.class);
                } finally {
                    // Closing in finally releases the response on both the success and the failure
                    // branch. By this point the body has already been read into a string.
                    response.close();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
