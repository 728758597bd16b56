/*
 * Identifies one device to be inspected by its id and code, the same pair InspectionCheckItemInfo
 * carries to link items to devices.
 */
package com.dorromex.gst.model.main.inspection;

import java.io.Serializable;

/**
 * 巡检的设备
 */
public class CheckDeviceInfo implements Serializable {
    private String devId;
    private String devCode;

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
}
