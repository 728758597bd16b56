/*
 * Serializable pair of a building's name and id, both strings. They are set independently and stay
 * null until assigned.
 */
package com.dorromex.gst.model.main.layergraph;

import java.io.Serializable;

/**
 * 楼栋实体
 *
 */
@SuppressWarnings("serial")
public class LayeredGraphBuildInfo implements Serializable {
    /* 楼栋名称 */
    private String builName;
    /* 楼栋id */
    private String buildId;

    public String getBuilName() {
        return this.builName;
    }

    public void setBuilName(String builName) {
        this.builName = builName;
    }

    public String getBuildId() {
        return this.buildId;
    }

    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }
}
