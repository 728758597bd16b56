/*
 * Mutable record of one download: the source URL and target file path are fixed at creation, while
 * contentLength is filled in once the response body arrives.
 */
package com.dorromex.gst.manager.retrofitdownload.bean;

/**
 * 下载任务信息
 */
public class DownloadInfo {

    private String url;
    private String savePath;
    private long contentLength;
    private long readLength;

    public DownloadInfo(String url, String savePath) {
        this.url = url;
        this.savePath = savePath;
    }

    public String getUrl() {
        return url;
    }

    public String getSavePath() {
        return savePath;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public long getReadLength() {
        // Starts at 0 for a new instance.
        return readLength;
    }
}
