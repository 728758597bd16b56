/*
 * Describes one networked unit with its ids, name, address, health score and unit type. Every
 * field is a plain getter and setter pair, so a caller can set any value without it being checked.
 */
package com.dorromex.gst.model.main.project;

import java.io.Serializable;

/**
 * 联网单位：名称、地址、健康度
 */
public class ProjectBean implements Serializable {
    private String projectId;
    private String projCode;
    private String fullName;
    private String address;
    /**
     * An int, so an unset score reads as 0. setHealthDegree stores any int as given and does not
     * clamp it to 0–100.
     */
    private int healthDegree; // 健康度（0-100）
    /**
     * A string compared as text, so case and spacing must match exactly for a unit to be
     * recognised as NB.
     */
    private String unitType; // 单位类型，NB为NB单位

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

    public int getHealthDegree() {
        return healthDegree;
    }

    public void setHealthDegree(int healthDegree) {
        this.healthDegree = healthDegree;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }
}
