/*
 * A pie slice stored as an Entry. Its y holds the slice value, its x is fixed at 0, and getValue
 * reads y back.
 */
package com.dorromex.gst.widget.charting.data;

/**
 * 饼图的一个扇区：数值和名称
 */
public class PieEntry extends Entry {
    private String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
