/*
 * Holds one residual-pressure controller with its device counts, air-valve status, controller
 * status and system type, all as strings. Normal plus abnormal is not checked against devTotal
 * here. Each status is text to be compared by exact value.
 */
package com.dorromex.gst.model.main.residual_Pressure;

import java.io.Serializable;

/**
 * 余压控制器及其设备统计
 */
public class ResidualPressureControlInfo implements Serializable {
    private String controlId;
    private String controlName;
    /**
     * Counts are strings as received, so they must be parsed before summing or comparing. An empty
     * or non-numeric value makes Integer.parseInt throw.
     */
    private String devTotal;
    private String normalDevNum;
    private String abnormalDevNum;
    private String airValvedevStatus; // 风阀状态
    /**
     * Compared as plain text, so any check must use the exact spelling and case the data uses.
     */
    private String controlStatus; // 控制器状态：ALARM、FIRE、故障等
    private String type; // 系统类型

    public String getControlId() {
        return controlId;
    }

    public void setControlId(String controlId) {
        this.controlId = controlId;
    }

    public String getControlName() {
        return controlName;
    }

    public void setControlName(String controlName) {
        this.controlName = controlName;
    }

    public String getDevTotal() {
        return devTotal;
    }

    public void setDevTotal(String devTotal) {
        this.devTotal = devTotal;
    }

    public String getNormalDevNum() {
        return normalDevNum;
    }

    public void setNormalDevNum(String normalDevNum) {
        this.normalDevNum = normalDevNum;
    }

    public String getAbnormalDevNum() {
        return abnormalDevNum;
    }

    public void setAbnormalDevNum(String abnormalDevNum) {
        this.abnormalDevNum = abnormalDevNum;
    }

    public String getAirValvedevStatus() {
        return airValvedevStatus;
    }

    public void setAirValvedevStatus(String airValvedevStatus) {
        this.airValvedevStatus = airValvedevStatus;
    }

    public String getControlStatus() {
        return controlStatus;
    }

    public void setControlStatus(String controlStatus) {
        this.controlStatus = controlStatus;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
