/*
 * Downloads a file with Retrofit over its own OkHttp client, whose interceptor wraps each response
 * body so that bytes are counted as they are read. While FileUtil.writeCache consumes the body on
 * an io thread, each read reports progress, which is posted to the main thread with done=false.
 * When writing returns, the subscription makes one done=true call with the final length; any error
 * goes to downloadFailed instead. The manager holds one DownloadInfo, which each start replaces.
 */
package com.dorromex.gst.manager.retrofitdownload.http;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.dorromex.gst.manager.retrofitdownload.bean.DownloadInfo;
import com.dorromex.gst.manager.retrofitdownload.utils.CommonUtils;
import com.dorromex.gst.manager.retrofitdownload.utils.FileUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 安装包下载：边下载边回调进度(主线程)，完成后以done=true回调一次，失败时回调downloadFailed
 */
public class DownloadManager implements DownloadProgressListener {

    public interface ProgressListener {
        void progressChanged(long read, long count, boolean done, DownloadInfo downloadInfo);

        void downloadFailed(Throwable throwable);
    }

    /**
     * Progress arrives on the io thread that reads the body, so this handler moves it to the main
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ProgressListener progressListener;
    private DownloadInfo downloadInfo;

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void start(String url) {
        // Prefers app-specific external storage and falls back to internal files when that call
        // returns null.
        File dir = Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = Utils.getApp().getFilesDir();
        }
        final File file = new File(dir, url.substring(url.lastIndexOf('/') + 1));
        // Any earlier file with that name is deleted first, so no old copy remains at the path.
        if (file.exists()) {
            file.delete();
        }
        downloadInfo = new DownloadInfo(url, file.getAbsolutePath());

        // A client for each download, separate from the app's shared client, so the progress
        // interceptor wraps only this download's responses.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Response response = chain.proceed(chain.request());
                        // The body is swapped before Retrofit sees it, so every read by the
                        // consumer goes through the counting source.
                        return response.newBuilder()
                                .body(new ProgressResponseBody(response.body(), DownloadManager.this))
                                .build();
                    }
                })
                .build();
        new Retrofit.Builder()
                .baseUrl(CommonUtils.getBasUrl(url))
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(DownLoadService.class)
                .download("bytes=" + downloadInfo.getReadLength() + "-", url)
                .subscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, DownloadInfo>() {
                    // Runs on the io scheduler set by subscribeOn, so the blocking write stays off
                    // the main thread.
                    @Override
                    public DownloadInfo apply(ResponseBody body) throws Exception {
                        // Set before writing so the final callback can read the total;
                        // contentLength is -1 when the server sends no length.
                        downloadInfo.setContentLength(body.contentLength());
                        FileUtil.writeCache(body, file, downloadInfo);
                        return downloadInfo;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DownloadInfo>() {
                    @Override
                    public void accept(DownloadInfo info) {
                        if (progressListener != null) {
                            // The done callback passes contentLength as both read and count, for
                            // example 5242880 and 5242880 for a 5 MB file; with an unknown length
                            // both are -1.
                            progressListener.progressChanged(info.getContentLength(), info.getContentLength(), true, info);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtils.e("download failed: " + throwable);
                        if (progressListener != null) {
                            progressListener.downloadFailed(throwable);
                        }
                    }
                });
    }

    /**
     * 下载过程中的进度，完成由start中的订阅回调
     */
    @Override
    public void progress(final long read, final long count, boolean done) {
        // The end-of-stream report (done) is dropped, leaving completion to the single callback
        // from the subscription in start.
        if (done || progressListener == null) {
            return;
        }
        // read, count and downloadInfo are taken now but delivered later on the main thread, so
        // reports arrive in posting order.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                progressListener.progressChanged(read, count, false, downloadInfo);
            }
        });
    }

    /**
     * Response body that passes through the type and length and wraps the source once, so all
     * reads share one running byte total.
     */
    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody responseBody;
        private final DownloadProgressListener listener;
        private BufferedSource bufferedSource;

        ProgressResponseBody(ResponseBody responseBody, DownloadProgressListener listener) {
            this.responseBody = responseBody;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Created on the first call and then reused, because a second wrapper would restart
            // totalRead at zero.
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(new ForwardingSource(responseBody.source()) {
                    long totalRead = 0;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long read = super.read(sink, byteCount);
                        // read returns -1 at end of stream and adds nothing to the total. For
                        // example, reads of 8192, 8192 and 100 bytes from a 16484-byte body report
                        // 8192, 16384 and 16484, then 16484 again with done=true.
                        totalRead += read != -1 ? read : 0;
                        listener.progress(totalRead, responseBody.contentLength(), read == -1);
                        return read;
                    }
                });
            }
            return bufferedSource;
        }
    }
}
