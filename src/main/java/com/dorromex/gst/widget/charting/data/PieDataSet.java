/*
 * Holds the slice entries and label of one pie with its drawing settings. These are the slice
 * colours (reused in a cycle), the gap between slices and how far a selected slice moves out. They
 * also cover the two segments of the value leader line, whether that line takes the slice colour,
 * and whether values sit inside or outside the slices. The entry list is stored as given, so later
 * changes the caller makes to it show up here.
 */
package com.dorromex.gst.widget.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * 饼图的一组扇区及其样式；长度单位为dp，引线长度为半径的比例
 */
public class PieDataSet {
    /**
     * Sets where the value text of a slice is placed. The default is INSIDE_SLICE.
     */
    public enum ValuePosition {INSIDE_SLICE, OUTSIDE_SLICE}

    private final List<PieEntry> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>();
    private float sliceSpace;
    /**
     * Default distance that a selected slice is pushed outward.
     */
    private float selectionShift = 18f;
    /**
     * Kept as a percentage (75), unlike the two segment lengths below, which are fractions (0.3
     * and 0.4).
     */
    private float valueLinePart1OffsetPercentage = 75f;
    private float valueLinePart1Length = 0.3f;
    private float valueLinePart2Length = 0.4f;
    private boolean usingSliceColorAsValueLineColor;
    private ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;

    public PieDataSet(List<PieEntry> entries, String label) {
        // A null list becomes an empty one, so getEntries never returns null and getEntryCount
        // returns 0.
        this.entries = entries == null ? new ArrayList<PieEntry>() : entries;
        this.label = label;
        // One default colour, so getColor works before setColors is ever called.
        colors.add(Color.rgb(140, 234, 255));
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public PieEntry getEntryForIndex(int index) {
        return entries.get(index);
    }

    public String getLabel() {
        return label;
    }

    /**
     * 第index个扇区的颜色，颜色不够时循环使用
     */
    public int getColor(int index) {
        // Cycles through the colours: with 3 colours, slice 4 uses 4 % 3 = 1, the second colour.
        return colors.get(index % colors.size());
    }

    public void setColors(List<Integer> colors) {
        // A null or empty list leaves the current colours in place, so getColor still has
        // something to cycle through.
        if (colors != null && !colors.isEmpty()) {
            this.colors = colors;
        }
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public void setSliceSpace(float sliceSpace) {
        this.sliceSpace = sliceSpace;
    }

    public float getSelectionShift() {
        return selectionShift;
    }

    public void setSelectionShift(float selectionShift) {
        this.selectionShift = selectionShift;
    }

    public float getValueLinePart1OffsetPercentage() {
        return valueLinePart1OffsetPercentage;
    }

    public void setValueLinePart1OffsetPercentage(float valueLinePart1OffsetPercentage) {
        this.valueLinePart1OffsetPercentage = valueLinePart1OffsetPercentage;
    }

    public float getValueLinePart1Length() {
        return valueLinePart1Length;
    }

    public void setValueLinePart1Length(float valueLinePart1Length) {
        this.valueLinePart1Length = valueLinePart1Length;
    }

    public float getValueLinePart2Length() {
        return valueLinePart2Length;
    }

    public void setValueLinePart2Length(float valueLinePart2Length) {
        this.valueLinePart2Length = valueLinePart2Length;
    }

    public boolean isUsingSliceColorAsValueLineColor() {
        return usingSliceColorAsValueLineColor;
    }

    public void setUsingSliceColorAsValueLineColor(boolean usingSliceColorAsValueLineColor) {
        this.usingSliceColorAsValueLineColor = usingSliceColorAsValueLineColor;
    }

    public ValuePosition getYValuePosition() {
        return yValuePosition;
    }

    public void setYValuePosition(ValuePosition yValuePosition) {
        this.yValuePosition = yValuePosition;
    }
}
