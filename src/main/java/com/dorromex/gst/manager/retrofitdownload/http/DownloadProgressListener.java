package com.dorromex.gst.manager.retrofitdownload.http;

/**
 * 描    述：下载的过程监听
 */
public interface DownloadProgressListener {
    /**
     * 下载进度的监听
     *
     * @param read   已经下载好的长度
     * @param count  文件总长度
     * @param done   是否下载完成
     */
    void progress(long read,long count,boolean done);
}
