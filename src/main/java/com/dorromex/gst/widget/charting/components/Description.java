/*
 * Mutable holder for the description text and its on/off switch; PieChart draws the text only when
 * it is enabled and not empty.
 */
package com.dorromex.gst.widget.charting.components;

/**
 * 图表右下角的描述文字
 */
public class Description {
    private boolean enabled = true;
    private String text = "";

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
