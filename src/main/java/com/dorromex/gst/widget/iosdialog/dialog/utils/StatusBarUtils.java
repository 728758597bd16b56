/*
 * Reads the status bar height from the platform dimen resource, looking it up by the name
 * status_bar_height.
 */
package com.dorromex.gst.widget.iosdialog.dialog.utils;

import android.content.Context;

/**
 * 状态栏工具
 */
public class StatusBarUtils {
    /**
     * 状态栏高度(px)，取不到时为0
     */
    public static int getHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
