/*
 * Holds what the server reports about a newer version: its version name, release notes and
 * download address. No comparison with the installed version happens here.
 */
package com.dorromex.gst.model.update;

import java.io.Serializable;

/**
 * 服务器上的新版本
 */
public class UpdateInfo implements Serializable {
    private String versionName;
    private String description; // 更新说明
    private String downloadUrl;

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
