/*
 * Holds one training item of any of the four kinds in a single flat class, with separate fields
 * for case, regulation and file details plus study progress. Nothing enforces which fields fit a
 * given fireTrainType, so any getter may return null.
 */
package com.dorromex.gst.model.main.fireControlTrain;

import java.io.Serializable;

/**
 * 消防培训资料：火灾案例、法律法规、消防常识、共享文件
 */
public class FireControlTrain implements Serializable {
    private String processid; // 学习进度id
    private String fireTrainType; // 培训类型
    private String title;
    private String regName; // 法规名称
    private String typeDesc; // 法规类别
    private String fileName; // 附件文件名
    /**
     * The attachment path and its file name are set separately, so one can be present without the
     * other.
     */
    private String enclosure; // 附件路径
    /**
     * playType and status are codes kept as text, so compare them with equals on the exact string:
     * "001" and "1" differ, and == on Strings compares references.
     */
    private String playType; // 0-文档 1-视频
    private String status; // 学习状态：001未读 002已读 003未开始 100进行中 200已完成
    /**
     * Both dates are epoch milliseconds stored as text; Long.parseLong then new Date(ms) rebuilds
     * the instant, and parsing throws NumberFormatException on empty or non-numeric text, so check
     * first.
     */
    private String pubDate; // 发布时间（毫秒）
    private String impleDate; // 实施时间（毫秒）
    private String pubPerson; // 发布人
    private String pubNumber; // 发文字号
    private String pubAgence; // 发布机关
    private String apprAgence; // 批准机关
    private String place; // 发生地点
    private String content;
    /**
     * Keep the name decription as it stands: it is part of the serialized form and of the accessor
     * names callers use.
     */
    private String decription; // 描述

    public String getProcessid() {
        return processid;
    }

    public void setProcessid(String processid) {
        this.processid = processid;
    }

    public String getFireTrainType() {
        return fireTrainType;
    }

    public void setFireTrainType(String fireTrainType) {
        this.fireTrainType = fireTrainType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRegName() {
        return regName;
    }

    public void setRegName(String regName) {
        this.regName = regName;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getEnclosure() {
        return enclosure;
    }

    public void setEnclosure(String enclosure) {
        this.enclosure = enclosure;
    }

    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPubDate() {
        return pubDate;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public String getImpleDate() {
        return impleDate;
    }

    public void setImpleDate(String impleDate) {
        this.impleDate = impleDate;
    }

    public String getPubPerson() {
        return pubPerson;
    }

    public void setPubPerson(String pubPerson) {
        this.pubPerson = pubPerson;
    }

    public String getPubNumber() {
        return pubNumber;
    }

    public void setPubNumber(String pubNumber) {
        this.pubNumber = pubNumber;
    }

    public String getPubAgence() {
        return pubAgence;
    }

    public void setPubAgence(String pubAgence) {
        this.pubAgence = pubAgence;
    }

    public String getApprAgence() {
        return apprAgence;
    }

    public void setApprAgence(String apprAgence) {
        this.apprAgence = apprAgence;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDecription() {
        return decription;
    }

    public void setDecription(String decription) {
        this.decription = decription;
    }
}
