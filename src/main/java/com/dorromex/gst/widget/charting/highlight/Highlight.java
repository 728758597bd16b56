/*
 * An immutable selection record: the selected position x and the index of the data set it belongs
 * to.
 */
package com.dorromex.gst.widget.charting.highlight;

/**
 * 被选中的数据点：x为扇区序号
 */
public class Highlight {
    private final float x;
    private final int dataSetIndex;

    public Highlight(float x, int dataSetIndex) {
        this.x = x;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
