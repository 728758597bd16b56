/*
 * Holds one water-system point, either water level or water pressure, with its limits and current
 * value. All values are strings, so the chart page must parse them before plotting or comparing
 * against max and min. Because the whole record travels as JSON, renaming a field changes the key
 * the chart page reads.
 */
package com.dorromex.gst.model.main.water_system;

import java.io.Serializable;

/**
 * 水系统设备：水位或水压，整条记录以JSON交给图表页
 */
public class WaterSystemInfo implements Serializable {
    private String id;
    private String name;
    private String desc;
    /**
     * Tells level from pressure only by exact text. Any other value is stored as is.
     */
    private String type; // waterLevel水位 waterPressure水压
    /**
     * max, min and value are strings, so they must be parsed before comparing. Compared as text,
     * "9" sorts above "10".
     */
    private String max; // 上限
    private String min; // 下限
    private String value; // 当前值

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
