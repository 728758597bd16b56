/*
 * Owns one RectF for the content area. getContentRect returns that same instance, so callers
 * change it in place.
 */
package com.dorromex.gst.widget.charting.utils;

import android.graphics.RectF;

/**
 * 图表的绘图区域
 */
public class ViewPortHandler {
    private final RectF contentRect = new RectF();

    public RectF getContentRect() {
        return contentRect;
    }
}
