/*
 * Holds one NB networked unit with its device counts, as shown on the second level of the device
 * tree. Every count is a string as received, and expand is the only field that does not come from
 * the unit's data. Nothing here links the counts: online, fire and fault are not checked against
 * devTotal.
 */
package com.dorromex.gst.model.main.nbiot;

import java.io.Serializable;

/**
 * NB联网单位及其设备统计
 */
public class NBIoTDeviceSecondLevelInfo implements Serializable {
    private String projCode;
    private String fullName; // 单位名称
    private String address;
    private String legalMan; // 负责人
    /**
     * Counts are strings, so they must be parsed before any arithmetic. An empty or non-numeric
     * value makes Integer.parseInt throw.
     */
    private String devTotal; // 设备总数
    private String onlineNum; // 在线数
    private String fireNum; // 火警数
    private String faultNum; // 故障数
    /**
     * View state kept on the data object. It is not transient, so serializing the unit also
     * carries whether it was expanded.
     */
    private boolean expand; // 是否展开

    public String getProjCode() {
        return projCode;
    }

    public void setProjCode(String projCode) {
        this.projCode = projCode;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLegalMan() {
        return legalMan;
    }

    public void setLegalMan(String legalMan) {
        this.legalMan = legalMan;
    }

    public String getDevTotal() {
        return devTotal;
    }

    public void setDevTotal(String devTotal) {
        this.devTotal = devTotal;
    }

    public String getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(String onlineNum) {
        this.onlineNum = onlineNum;
    }

    public String getFireNum() {
        return fireNum;
    }

    public void setFireNum(String fireNum) {
        this.fireNum = fireNum;
    }

    public String getFaultNum() {
        return faultNum;
    }

    public void setFaultNum(String faultNum) {
        this.faultNum = faultNum;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
