/*
 * Describes one networked unit: ids and codes, its name and address, and device counts by state,
 * all kept as mutable Strings.
 */
package com.dorromex.gst.model.main.inspection;

import java.io.Serializable;

/**
 * 联网单位（项目）及其设备统计
 */
public class ProjectInfo implements Serializable {
    private String projectId;
    private String projCode;
    /**
     * projectId, projCode and controlId are separate identifiers; none is derived from another
     * here.
     */
    private String controlId; // 余压控制器id
    private String fullName;
    private String address;
    /**
     * The counts are text, so arithmetic needs Integer.parseInt, which throws on null or empty
     * values; joining "3" and "4" as Strings gives "34", not 7.
     */
    private String total;
    private String fire;
    private String fault;
    private String alarm;
    /**
     * Nothing here checks that fire, fault, alarm and normal add up to total.
     */
    private String normal;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjCode() {
        return projCode;
    }

    public void setProjCode(String projCode) {
        this.projCode = projCode;
    }

    public String getControlId() {
        return controlId;
    }

    public void setControlId(String controlId) {
        this.controlId = controlId;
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

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getFire() {
        return fire;
    }

    public void setFire(String fire) {
        this.fire = fire;
    }

    public String getFault() {
        return fault;
    }

    public void setFault(String fault) {
        this.fault = fault;
    }

    public String getAlarm() {
        return alarm;
    }

    public void setAlarm(String alarm) {
        this.alarm = alarm;
    }

    public String getNormal() {
        return normal;
    }

    public void setNormal(String normal) {
        this.normal = normal;
    }
}
