/*
 * Holds one residual-pressure device with its codes, status text, alarm title, creation time, and
 * the layer and video it is linked to. Every value is a string. The getters for layerId, videoId
 * and videoName use a lower-case letter after get, while their setters do not.
 */
package com.dorromex.gst.model.main.residual_Pressure;

import java.io.Serializable;

/**
 * 余压设备
 */
public class ResidualPressureInfo implements Serializable {
    private String devId;
    private String devCode;
    private String devName;
    private String devStatus; // 状态，如 火警_xx
    private String alertTitel; // 报警标题，含“实时值：”
    /**
     * A string, so it must be parsed as a long before it is used as a millisecond time. Integer
     * parsing would overflow on current millisecond values.
     */
    private String createTime; // 毫秒
    private String layerId;
    private String videoId;
    private String videoName;
    private String type;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getDevCode() {
        return devCode;
    }

    public void setDevCode(String devCode) {
        this.devCode = devCode;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public String getDevStatus() {
        return devStatus;
    }

    public void setDevStatus(String devStatus) {
        this.devStatus = devStatus;
    }

    public String getAlertTitel() {
        return alertTitel;
    }

    public void setAlertTitel(String alertTitel) {
        this.alertTitel = alertTitel;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Spelled getlayerId, not getLayerId, and callers depend on that exact name, as they do for
     * getvideoId and getvideoName.
     */
    public String getlayerId() {
        return layerId;
    }

    public void setLayerId(String layerId) {
        this.layerId = layerId;
    }

    public String getvideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getvideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
