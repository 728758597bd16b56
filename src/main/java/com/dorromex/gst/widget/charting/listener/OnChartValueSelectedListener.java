/*
 * A callback pair: onValueSelected gets the chosen entry and its Highlight, and onNothingSelected
 * reports that the selection was cleared.
 */
package com.dorromex.gst.widget.charting.listener;

import com.dorromex.gst.widget.charting.data.Entry;
import com.dorromex.gst.widget.charting.highlight.Highlight;

/**
 * 点击选中扇区，或取消选中(点击已选中的扇区或饼图以外)
 */
public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
