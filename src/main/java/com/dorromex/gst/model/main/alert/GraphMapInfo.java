/*
 * Holds the name, code, type name and description of a single device picked on a floor plan, each
 * a String that stays null until its setter runs.
 */
package com.dorromex.gst.model.main.alert;

import java.io.Serializable;

/**
 * 平面图上点选的部件信息，由页面脚本以JSON传来
 */
public class GraphMapInfo implements Serializable {
    private String devName;
    private String devCode;
    private String devTypeName;
    /**
     * devDesc is free text and may be empty or null; nothing in this class checks it.
     */
    private String devDesc;

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public String getDevCode() {
        return devCode;
    }

    public void setDevCode(String devCode) {
        this.devCode = devCode;
    }

    public String getDevTypeName() {
        return devTypeName;
    }

    public void setDevTypeName(String devTypeName) {
        this.devTypeName = devTypeName;
    }

    public String getDevDesc() {
        return devDesc;
    }

    public void setDevDesc(String devDesc) {
        this.devDesc = devDesc;
    }
}
