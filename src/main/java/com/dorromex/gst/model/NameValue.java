/*
 * Holds one labelled statistic; value is text even when numeric, so callers must parse it before
 * doing math, and it stays null until set.
 */
package com.dorromex.gst.model;

import java.io.Serializable;

/**
 * 名称和数值，如统计项“火警”“12”
 */
public class NameValue implements Serializable {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
