/*
 * Wraps one PieDataSet together with the text style for slice values: an optional formatter, a
 * text size and a list of colours that is reused in a cycle. getYValueSum adds up the absolute
 * values of every entry in that set.
 */
package com.dorromex.gst.widget.charting.data;

import android.graphics.Color;

import com.dorromex.gst.widget.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 饼图数据：一组扇区和数值文字的格式、字号(dp)、颜色
 */
public class PieData {
    private final PieDataSet dataSet;
    private IValueFormatter valueFormatter;
    private float valueTextSize = 10f;
    private List<Integer> valueTextColors = new ArrayList<>();

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
        // Starts with one colour, so the modulo in getValueTextColor never divides by zero.
        valueTextColors.add(Color.BLACK);
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public IValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(IValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    /**
     * 第index个数值文字的颜色，颜色不够时循环使用
     */
    public int getValueTextColor(int index) {
        // With two colours, index 5 gives 5 % 2 = 1, which is the second colour.
        return valueTextColors.get(index % valueTextColors.size());
    }

    public void setValueTextColors(List<Integer> colors) {
        // A null or empty list is ignored, and the current colours stay in use.
        if (colors != null && !colors.isEmpty()) {
            this.valueTextColors = colors;
        }
    }

    /**
     * 所有扇区数值之和
     */
    public float getYValueSum() {
        float sum = 0;
        for (PieEntry entry : dataSet.getEntries()) {
            // Uses absolute values, so an entry of -3 adds 3 to the total.
            sum += Math.abs(entry.getValue());
        }
        return sum;
    }
}
