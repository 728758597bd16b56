/*
 * Holds the URL of one photo attached to a maintenance record, as a single mutable string.
 */
package com.dorromex.gst.model.main.maintenance;

import java.io.Serializable;

/**
 * 维保单的照片
 */
public class pictureInfo implements Serializable {
    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
