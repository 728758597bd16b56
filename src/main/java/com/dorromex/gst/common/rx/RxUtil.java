/*
 * RxJava transformers for server calls. rxSchedulerHelper moves the subscription to the io
 * scheduler and delivers results on the Android main thread. handleResult unwraps the
 * BaseResponseInfo envelope into its data or into an ApiException error. The two are independent
 * and can be composed in either order.
 */
package com.dorromex.gst.common.rx;

import android.text.TextUtils;

import com.dorromex.gst.model.http.base.BaseResponseInfo;
import com.dorromex.gst.model.http.exception.ApiException;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

public class RxUtil {

    /**
     * 统一线程处理：io线程请求，主线程回调
     */
    public static <T> FlowableTransformer<BaseResponseInfo<T>, BaseResponseInfo<T>> rxSchedulerHelper() {
        return new FlowableTransformer<BaseResponseInfo<T>, BaseResponseInfo<T>>() {
            @Override
            public Publisher<BaseResponseInfo<T>> apply(Flowable<BaseResponseInfo<T>> upstream) {
                // subscribeOn fixes where the request runs; observeOn moves only downstream work,
                // so operators placed after this transformer also run on the main thread.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 统一返回结果处理：成功时取出data，否则以服务器的提示抛出ApiException
     */
    public static <T> FlowableTransformer<BaseResponseInfo<T>, T> handleResult() {
        return new FlowableTransformer<BaseResponseInfo<T>, T>() {
            @Override
            public Publisher<T> apply(Flowable<BaseResponseInfo<T>> upstream) {
                return upstream.flatMap(new Function<BaseResponseInfo<T>, Publisher<T>>() {
                    @Override
                    public Publisher<T> apply(BaseResponseInfo<T> response) {
                        // A failed response becomes an error signal carrying the server message if
                        // there is one, otherwise a default text with the code; for example, code
                        // 500 with an empty msg gives "服务器返回错误：500".
                        if (!response.isSuccess()) {
                            String msg = response.getMsg();
                            return Flowable.error(new ApiException(TextUtils.isEmpty(msg) ? "服务器返回错误：" + response.getCode() : msg));
                        }
                        // A success with null data is also turned into an error, because RxJava 2
                        // forbids null items and Flowable.just would throw.
                        if (response.getData() == null) {
                            return Flowable.error(new ApiException("服务器返回数据为空"));
                        }
                        return Flowable.just(response.getData());
                    }
                });
            }
        };
    }
}
