/*
 * A serializable bean describing one alert and how it was handled: device details, alert time,
 * level, title and location, processing state and result, and inspection records. Every field is a
 * String that is set and read through plain accessors, with no defaults, parsing or checks. Each
 * value therefore stays null until its setter runs and then holds exactly the text the caller
 * stored. Each accessor touches only its own field.
 */
package com.dorromex.gst.model.main.alert;

import java.io.Serializable;

/**
 * @type 能够作为点点触发的报警信息，带状态
 */
public class AlertInfo implements Serializable {

    /**
     * devId and devCode are stored separately, and nothing here keeps them consistent with each
     * other.
     */
    private String devId;
    private String devCode;
    private String alertClass;
    private String layerId;
    private String inspector;
    private String voidId;
    private String voidName;

    private String devName; //设备名称
    private String devAdress; //设备的位置信息
    private String devTypeName;//类型名称，当然还有好多类型，但是对于报警信息来说就这么个
    private String dealType; //告警类型 过滤备用
    /**
     * Kept as text rather than a boolean, so the server's value is stored as given and callers
     * must compare strings.
     */
    private String isReadd; //后台读取过来的状态

    /**
     * A text state rather than an enum: any value is accepted, and comparisons must match the
     * exact strings used elsewhere.
     */
    private String operState; //已处理或 未处理
    private String operResult; //处理结果 误报或有效
    private String alertId; //告警图层的主键 部留 备后续

    /**
     * Stored as an unparsed string, so sorting or comparing alerts by time needs parsing outside
     * this class.
     */
    private String alertTime; //报警时间 年月日时分
    private String projNmae; //项目名称
    /**
     * The level is a raw string, so this class defines no ordering between levels.
     */
    private String fireLevle; //报警级别，一级or二级，目测高
    private String alertTitle; //报警主题 如氧气超标 氧气高
    /**
     * Separate from devAdress, and neither value is derived from the other.
     */
    private String address; //报警地址
    private String pos; //报警所有 图上点位

    /**
     * alertType and type carry the same description but are separate fields; setting one leaves
     * the other untouched, so callers must read whichever one was filled.
     */
    private String alertType; //报警分类 手机 楼层 点点 备注

    private String type; //报警分类 手机 楼层 点点 备注
    private String inspectionTime; //检查时间
    private String inspectionResult; //检查结果
    private String inspectionContent; //巡查内容
    /**
     * Holds the inspection picture value as plain text; nothing here loads or checks it.
     */
    private String inspectionResultPic; //巡杳内图

    /**
     * The setter for inspector sits further down, after the voidId and voidName accessors; the
     * pair still reads and writes the same field.
     */
    public String getInspector() {
        return inspector;
    }

    public String getVoidId() {
        return voidId;
    }

    public void setVoidId(String voidId) {
        this.voidId = voidId;
    }

    public String getVoidName() {
        return voidName;
    }

    public void setVoidName(String voidName) {
        this.voidName = voidName;
    }

    public void setInspector(String inspector) {
        this.inspector = inspector;
    }

    public String getInspectionTime() {
        return inspectionTime;
    }

    public void setInspectionTime(String inspectionTime) {
        this.inspectionTime = inspectionTime;
    }

    public String getInspectionResult() {
        return inspectionResult;
    }

    public void setInspectionResult(String inspectionResult) {
        this.inspectionResult = inspectionResult;
    }

    public String getInspectionResultPic() {
        return inspectionResultPic;
    }

    public void setInspectionResultPic(String inspectionResultPic) {
        this.inspectionResultPic = inspectionResultPic;
    }

    public String getInspectionContent() {
        return inspectionContent;
    }

    public void setInspectionContent(String inspectionContent) {
        this.inspectionContent = inspectionContent;
    }

    public String getLayerId() {
        return layerId;
    }

    public void setLayerId(String layerId) {
        this.layerId = layerId;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public String getDevAdress() {
        return devAdress;
    }

    public void setDevAdress(String devAdress) {
        this.devAdress = devAdress;
    }

    public String getDevTypeName() {
        return devTypeName;
    }

    public void setDevTypeName(String devTypeName) {
        this.devTypeName = devTypeName;
    }

    public String getDealType() {
        return dealType;
    }

    public void setDealType(String dealType) {
        this.dealType = dealType;
    }

    public String getIsReadd() {
        return isReadd;
    }

    public void setIsReadd(String isReadd) {
        this.isReadd = isReadd;
    }

    public String getOperResult() {
        return operResult;
    }

    public void setOperResult(String operResult) {
        this.operResult = operResult;
    }

    public String getAlertId() {
        return alertId;
    }

    public void setAlertId(String alertId) {
        this.alertId = alertId;
    }

    public String getAlertTime() {
        return alertTime;
    }

    public void setAlertTime(String alertTime) {
        this.alertTime = alertTime;
    }

    /**
     * Accessor names keep the field spellings, such as ProjNmae and FireLevle, so tools that map
     * bean properties by name expect those exact spellings.
     */
    public String getProjNmae() {
        return projNmae;
    }

    public void setProjNmae(String projNmae) {
        this.projNmae = projNmae;
    }

    public String getFireLevle() {
        return fireLevle;
    }

    public void setFireLevle(String fireLevle) {
        this.fireLevle = fireLevle;
    }

    public String getAlertTitle() {
        return alertTitle;
    }

    public void setAlertTitle(String alertTitle) {
        this.alertTitle = alertTitle;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public String getAlertType() {
        return alertType;
    }

    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }

    public String getOperState() {
        return operState;
    }

    public void setOperState(String operState) {
        this.operState = operState;
    }

    public String getAlertClass() {
        return alertClass;
    }

    public void setAlertClass(String alertClass) {
        this.alertClass = alertClass;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
