/*
 * Holds one NB terminal device as the list and detail screens use it: identity, install location,
 * status text, three abnormal flags, four readings as strings, coordinates and an expand flag.
 * getFirstDisplay combines the flags with sortIndex to pick the one abnormal state to show first.
 * setSortIndex and the flag setters must be called before it, or its answer will not match the
 * chosen sort. The flags are independent, so a device may be on fire, faulty and offline at once.
 */
package com.dorromex.gst.model.main.nbiot;

import java.io.Serializable;

/**
 * NB终端设备（烟感等）及其状态和读数
 */
public class NBIoTDeviceThirdLevelInfo implements Serializable {
    private String devId;
    private String devName;
    private String devDesc;// 安装位置
    private String devTypeName;
    private String state;// 当前状态文字
    private boolean fire;// 是否火警
    private boolean fault;// 是否故障
    private boolean offline;// 是否离线
    /**
     * Readings are kept as received strings. Parse them before comparing or computing, and expect
     * empty or non-numeric text.
     */
    private String voltageV;// 电量
    private String signalV;// 信号强度
    private String dirtyV;// 洁净度
    private String smokeV;// 烟雾浓度
    private String lng;
    private String lat;
    /**
     * 排序条件：0火警优先 1故障优先 2离线优先
     */
    private int sortIndex;
    /**
     * View state only; it is serialized with the rest because it is not transient.
     */
    private boolean expand;

    /**
     * 按排序条件优先显示的异常：0火警 1故障 2离线，-1为正常
     */
    public int getFirstDisplay() {
        // Priority lists, highest first, using 0 for fire, 1 for fault and 2 for offline.
        // sortIndex 1 puts fault first and 2 puts offline first. A sortIndex of 0, or any other
        // value, falls back to fire, fault, offline.
        int[] order;
        if (sortIndex == 1) {
            order = new int[]{1, 0, 2};
        } else if (sortIndex == 2) {
            order = new int[]{2, 0, 1};
        } else {
            order = new int[]{0, 1, 2};
        }
        // Returns the first code in the order whose flag is set. Example: with fire and offline
        // both true and sortIndex 2, the order is {2,0,1}, offline is checked first and 2 is
        // returned. With sortIndex 0 the same device returns 0.
        for (int state : order) {
            if ((state == 0 && fire) || (state == 1 && fault) || (state == 2 && offline)) {
                return state;
            }
        }
        // Reached only when fire, fault and offline are all false, whatever sortIndex is.
        return -1;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public String getDevDesc() {
        return devDesc;
    }

    public void setDevDesc(String devDesc) {
        this.devDesc = devDesc;
    }

    public String getDevTypeName() {
        return devTypeName;
    }

    public void setDevTypeName(String devTypeName) {
        this.devTypeName = devTypeName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public boolean isFire() {
        return fire;
    }

    public void setFire(boolean fire) {
        this.fire = fire;
    }

    public boolean isFault() {
        return fault;
    }

    public void setFault(boolean fault) {
        this.fault = fault;
    }

    public boolean isOffline() {
        return offline;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public String getVoltageV() {
        return voltageV;
    }

    public void setVoltageV(String voltageV) {
        this.voltageV = voltageV;
    }

    public String getSignalV() {
        return signalV;
    }

    public void setSignalV(String signalV) {
        this.signalV = signalV;
    }

    public String getDirtyV() {
        return dirtyV;
    }

    public void setDirtyV(String dirtyV) {
        this.dirtyV = dirtyV;
    }

    public String getSmokeV() {
        return smokeV;
    }

    public void setSmokeV(String smokeV) {
        this.smokeV = smokeV;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
