/*
 * Downloads a URL into a file with OkHttp, blocking the calling thread and reporting progress,
 * success and failure through a listener on that same thread. Two lazily created shared instances
 * exist, each with its own OkHttpClient. Callers should run download off the main thread, since
 * Android forbids network calls there.
 */
package com.dorromex.gst.web.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载：在调用线程上同步下载，回调也在调用线程
 */
public class DownloadUtil {

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        /**
         * @param progress 下载进度 0-100
         */
        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }

    /**
     * Both singletons are created on first request; the synchronized getters make concurrent first
     * callers share one instance.
     */
    private static DownloadUtil downloadUtil;
    private static DownloadUtil httpsDownloadUtil;

    private final OkHttpClient okHttpClient = new OkHttpClient();

    public static synchronized DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    /**
     * 云端文件服务器(https)使用的下载器
     */
    public static synchronized DownloadUtil getHttps() {
        if (httpsDownloadUtil == null) {
            httpsDownloadUtil = new DownloadUtil();
        }
        return httpsDownloadUtil;
    }

    /**
     * @param url      下载地址
     * @param saveDir  保存目录，不存在时创建
     * @param fileName 保存的文件名
     */
    public void download(String url, String saveDir, String fileName, OnDownloadListener listener) {
        File dir = new File(saveDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        try {
            Response response = okHttpClient.newCall(new Request.Builder().url(url).build()).execute();
            ResponseBody body = response.body();
            // A non-2xx status or a missing body closes the response and throws, which the outer
            // catch turns into onDownloadFailed.
            if (!response.isSuccessful() || body == null) {
                response.close();
                throw new IOException("下载失败：" + response.code());
            }
            long total = body.contentLength();
            InputStream in = body.byteStream();
            OutputStream out = null;
            try {
                out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                long sum = 0;
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    sum += len;
                    // contentLength is -1 when the size is unknown, so no progress is reported
                    // then; e.g. 50000 of 200000 bytes reports 25.
                    if (total > 0) {
                        listener.onDownloading((int) (sum * 100 / total));
                    }
                }
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } finally {
                    response.close();
                }
            }
            // Success is reported only after the file stream and the response are closed.
            listener.onDownloadSuccess(file);
        } catch (Exception e) {
            // Every exception lands here, including ones thrown by the listener's own
            // onDownloading or onDownloadSuccess.
            listener.onDownloadFailed(e);
        }
    }
}
