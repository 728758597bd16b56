/*
 * Holds one label and value row of a maintenance detail view, plus a code for the row.
 */
package com.dorromex.gst.model.main.maintenance;

import java.io.Serializable;

/**
 * 维保详情的一行：左边名称，右边内容
 */
public class MaintenanceDetailContentInfo implements Serializable {
    /**
     * keyCode can identify a row independently of keyName, which is display text; all three fields
     * stay null until set.
     */
    private String keyCode;
    private String keyName;
    private String keyValue;

    public String getKeyCode() {
        return keyCode;
    }

    public void setKeyCode(String keyCode) {
        this.keyCode = keyCode;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public String getKeyValue() {
        return keyValue;
    }

    public void setKeyValue(String keyValue) {
        this.keyValue = keyValue;
    }
}
