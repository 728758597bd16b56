/*
 * Holds one maintenance order's details: order code and title, unit, device and fault data,
 * maintenance organisation, reason and description, applicant phone, address, two times and a list
 * of pictures. All fields are mutable and start null.
 */
package com.dorromex.gst.model.main.maintenance;

import java.io.Serializable;
import java.util.List;

/**
 * 维保单详情
 */
public class MaintenanceDetailInfo implements Serializable {
    private String orderCode;// 维保单号
    private String orderTitle;// 任务名称
    private String projName;// 联网单位
    private String tranDevName;// 传输设备编码
    private String devType;// 设备类型
    private String devCode;// 设备编码
    private String faultType;// 故障类型
    private String maintenOrg;// 维保单位
    private String maintenReason;// 维保原因
    private String maintenDesc;// 维保描述
    /**
     * Keep the name applyPhoe as it stands; it is part of the accessors and the serialized form,
     * so renaming means changing every caller.
     */
    private String applyPhoe;// 申请人电话
    private String projAddress;// 地址
    /**
     * createTime and planStartTime are text with no format fixed here, so parsing them depends on
     * what the sender writes.
     */
    private String createTime;
    private String planStartTime;
    /**
     * pictureInfo has no import, so it resolves from this same package; as a field of a
     * Serializable class, the list and its elements must be serializable or serializing this
     * object fails.
     */
    private List<pictureInfo> picList;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    public String getProjName() {
        return projName;
    }

    public void setProjName(String projName) {
        this.projName = projName;
    }

    public String getTranDevName() {
        return tranDevName;
    }

    public void setTranDevName(String tranDevName) {
        this.tranDevName = tranDevName;
    }

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public String getDevCode() {
        return devCode;
    }

    public void setDevCode(String devCode) {
        this.devCode = devCode;
    }

    public String getFaultType() {
        return faultType;
    }

    public void setFaultType(String faultType) {
        this.faultType = faultType;
    }

    public String getMaintenOrg() {
        return maintenOrg;
    }

    public void setMaintenOrg(String maintenOrg) {
        this.maintenOrg = maintenOrg;
    }

    public String getMaintenReason() {
        return maintenReason;
    }

    public void setMaintenReason(String maintenReason) {
        this.maintenReason = maintenReason;
    }

    public String getMaintenDesc() {
        return maintenDesc;
    }

    public void setMaintenDesc(String maintenDesc) {
        this.maintenDesc = maintenDesc;
    }

    public String getApplyPhoe() {
        return applyPhoe;
    }

    public void setApplyPhoe(String applyPhoe) {
        this.applyPhoe = applyPhoe;
    }

    public String getProjAddress() {
        return projAddress;
    }

    public void setProjAddress(String projAddress) {
        this.projAddress = projAddress;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPlanStartTime() {
        return planStartTime;
    }

    public void setPlanStartTime(String planStartTime) {
        this.planStartTime = planStartTime;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object; it is null until setPicList runs.
     */
    public List<pictureInfo> getPicList() {
        return picList;
    }

    /**
     * Keeps the given reference, so later changes to the caller's list also change this object's
     * pictures.
     */
    public void setPicList(List<pictureInfo> picList) {
        this.picList = picList;
    }
}
