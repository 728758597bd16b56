/*
 * Settings holder for the legend: the shape drawn per entry, where the block is anchored, whether
 * entries stack or run in a row, and text, shape and spacing sizes in dp. It holds no drawing
 * logic; PieChart reads the values on each draw, so a change shows on the next redraw.
 */
package com.dorromex.gst.widget.charting.components;

import android.graphics.Color;

/**
 * 图例：每个扇区一项，图形+名称；尺寸单位为dp
 */
public class Legend {
    /**
     * NONE draws no shape but still reserves the shape size plus a gap before each label.
     */
    public enum LegendForm {NONE, SQUARE, CIRCLE}

    /**
     * TOP and BOTTOM are offset from the padded edge by yOffset; CENTER centers the block and
     * moves it down by yOffset.
     */
    public enum LegendVerticalAlignment {TOP, CENTER, BOTTOM}

    /**
     * LEFT and RIGHT are offset from the padded edge by xOffset; CENTER centers on the full view
     * width.
     */
    public enum LegendHorizontalAlignment {LEFT, CENTER, RIGHT}

    /**
     * VERTICAL stacks entries with yEntrySpace between rows; HORIZONTAL puts them in one row with
     * xEntrySpace between them.
     */
    public enum LegendOrientation {HORIZONTAL, VERTICAL}

    private boolean enabled = true;
    private LegendForm form = LegendForm.SQUARE;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private boolean drawInside;
    private float textSize = 10f;
    private int textColor = Color.BLACK;
    /**
     * Side of the square or diameter of the circle; a row is at least this tall.
     */
    private float formSize = 8f;
    private float xOffset = 5f;
    private float yOffset = 3f;
    private float xEntrySpace = 6f;
    private float yEntrySpace = 0f;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public LegendForm getForm() {
        return form;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment verticalAlignment) {
        this.verticalAlignment = verticalAlignment;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment horizontalAlignment) {
        this.horizontalAlignment = horizontalAlignment;
    }

    public LegendOrientation getOrientation() {
        return orientation;
    }

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    public boolean isDrawInsideEnabled() {
        return drawInside;
    }

    public void setDrawInside(boolean drawInside) {
        this.drawInside = drawInside;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getFormSize() {
        return formSize;
    }

    public void setFormSize(float formSize) {
        this.formSize = formSize;
    }

    public float getXOffset() {
        return xOffset;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public float getYOffset() {
        return yOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }

    public void setXEntrySpace(float xEntrySpace) {
        this.xEntrySpace = xEntrySpace;
    }

    public float getYEntrySpace() {
        return yEntrySpace;
    }

    public void setYEntrySpace(float yEntrySpace) {
        this.yEntrySpace = yEntrySpace;
    }
}
