/*
 * Describes one smart electricity device with its id, code, state, contact person, contact phone
 * and address, all as mutable Strings.
 */
package com.dorromex.gst.model.main.intelligent;

import java.io.Serializable;

/**
 * 智慧用电设备
 */
public class IntelligentElectricityInfo implements Serializable {
    private String devId;
    private String devCode;
    /**
     * devState is text with no values listed here, so checks against it must use equals on the
     * exact strings the server sends.
     */
    private String devState;
    private String linkMan;
    /**
     * linkPhone is text, which keeps leading zeros and plus signs that a numeric type would drop.
     */
    private String linkPhone;
    private String address;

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

    public String getDevState() {
        return devState;
    }

    public void setDevState(String devState) {
        this.devState = devState;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
