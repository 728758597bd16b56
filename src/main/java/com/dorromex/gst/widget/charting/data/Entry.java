/*
 * A mutable x/y pair of floats for one chart data point. The no-argument constructor leaves both
 * at 0, and the setters change them in place.
 */
package com.dorromex.gst.widget.charting.data;

/**
 * 图表的一个数据点
 */
public class Entry {
    private float x;
    private float y;

    public Entry() {
    }

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
