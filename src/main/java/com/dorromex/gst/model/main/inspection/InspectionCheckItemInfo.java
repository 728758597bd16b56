/*
 * Describes one check to run on a device, with its result kept in state.
 */
package com.dorromex.gst.model.main.inspection;

import java.io.Serializable;

/**
 * 设备的巡检项
 */
public class InspectionCheckItemInfo implements Serializable {
    private String checkItemId;
    private String checkItemName;
    private String checkItemCode;
    /**
     * state is text and starts null, so an item with no result yet cannot be told apart from one
     * cleared with setState(null).
     */
    private String state; // 巡检结果
    /**
     * devId and devCode repeat the pair in CheckDeviceInfo; since that class keeps no item list,
     * these two fields are the only link from an item to its device among these classes.
     */
    private String devId;
    private String devCode;

    public String getCheckItemId() {
        return checkItemId;
    }

    public void setCheckItemId(String checkItemId) {
        this.checkItemId = checkItemId;
    }

    public String getCheckItemName() {
        return checkItemName;
    }

    public void setCheckItemName(String checkItemName) {
        this.checkItemName = checkItemName;
    }

    public String getCheckItemCode() {
        return checkItemCode;
    }

    public void setCheckItemCode(String checkItemCode) {
        this.checkItemCode = checkItemCode;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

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
