/*
 * Turns a raw value into display text. Callers also pass the entry, the index of its data set and
 * the viewport.
 */
package com.dorromex.gst.widget.charting.formatter;

import com.dorromex.gst.widget.charting.data.Entry;
import com.dorromex.gst.widget.charting.utils.ViewPortHandler;

/**
 * 数值显示文字
 */
public interface IValueFormatter {
    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
