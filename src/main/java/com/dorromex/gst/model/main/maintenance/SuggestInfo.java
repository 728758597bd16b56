/*
 * Holds one repair suggestion's name and text together with an expanded flag.
 */
package com.dorromex.gst.model.main.maintenance;

import java.io.Serializable;

/**
 * 维修建议方案
 */
public class SuggestInfo implements Serializable {
    private String planName;
    private String comements; // 方案内容
    /**
     * expand starts false and, not being transient, is serialized along with the text, so a copy
     * keeps its expanded state.
     */
    private boolean expand; // 是否展开

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getComements() {
        return comements;
    }

    public void setComements(String comements) {
        this.comements = comements;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
