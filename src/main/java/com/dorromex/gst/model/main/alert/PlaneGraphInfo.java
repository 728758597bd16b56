/*
 * Names one floor plan and the page address that shows it.
 */
package com.dorromex.gst.model.main.alert;

import java.io.Serializable;

/**
 * 报警或设备所在的平面图
 */
public class PlaneGraphInfo implements Serializable {
    private String name; // 平面图名称
    private String url; // 平面图页面地址

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 下拉框显示名称
     */
    @Override
    public String toString() {
        // Returns name as is, so the label is null until setName runs and the url never appears in
        // it.
        return name;
    }
}
