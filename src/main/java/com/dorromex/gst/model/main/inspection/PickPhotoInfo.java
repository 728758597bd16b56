/*
 * Wraps the address of one photo in an inspection reply; picUrl stays null until setPicUrl runs.
 */
package com.dorromex.gst.model.main.inspection;

import java.io.Serializable;

/**
 * 巡检回复的一张照片
 */
public class PickPhotoInfo implements Serializable {
    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
