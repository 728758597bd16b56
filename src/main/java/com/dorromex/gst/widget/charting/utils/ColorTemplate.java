/*
 * Static colour helpers: one parses a hex colour string, and one copies an int colour array into a
 * new boxed list.
 */
package com.dorromex.gst.widget.charting.utils;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * 颜色工具
 */
public class ColorTemplate {
    /**
     * "#rrggbb"转颜色值
     */
    public static int rgb(String hex) {
        // Adds a missing leading '#', so "ff0000" and "#ff0000" parse the same. Bad text makes
        // parseColor throw IllegalArgumentException.
        return Color.parseColor(hex.startsWith("#") ? hex : "#" + hex);
    }

    public static List<Integer> createColors(int[] colors) {
        List<Integer> result = new ArrayList<>();
        for (int color : colors) {
            result.add(color);
        }
        return result;
    }
}
