/*
 * Describes one controller model together with its manufacturer's id and name, all held as mutable
 * Strings.
 */
package com.dorromex.gst.model.main.ControllerManufacturer;

import java.io.Serializable;

/**
 * 控制器厂家及型号
 */
public class ControllerManufacturerInfo implements Serializable {
    private String id; // 型号id
    private String manuId; // 厂家id
    private String manuName; // 厂家名称
    private String base_name; // 控制器名称
    /**
     * Field names such as PANEL_MODEL are part of the Java serialized form, so renaming one stops
     * older serialized copies from being read.
     */
    private String PANEL_MODEL; // 控制器型号
    /**
     * The time is in seconds while java.util.Date and System.currentTimeMillis use milliseconds,
     * so multiply the parsed value by 1000 first; Long.parseLong throws on empty text.
     */
    private String CREAT_TIME; // 创建时间（秒）

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getManuId() {
        return manuId;
    }

    public void setManuId(String manuId) {
        this.manuId = manuId;
    }

    public String getManuName() {
        return manuName;
    }

    public void setManuName(String manuName) {
        this.manuName = manuName;
    }

    public String getBase_name() {
        return base_name;
    }

    public void setBase_name(String base_name) {
        this.base_name = base_name;
    }

    public String getPANEL_MODEL() {
        return PANEL_MODEL;
    }

    public void setPANEL_MODEL(String PANEL_MODEL) {
        this.PANEL_MODEL = PANEL_MODEL;
    }

    public String getCREAT_TIME() {
        return CREAT_TIME;
    }

    public void setCREAT_TIME(String CREAT_TIME) {
        this.CREAT_TIME = CREAT_TIME;
    }
}
