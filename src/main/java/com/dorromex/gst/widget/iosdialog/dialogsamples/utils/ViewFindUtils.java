/*
 * Finds a child view by id and casts it unchecked to the type the caller assigns it to, so a
 * mismatch fails at that assignment.
 */
package com.dorromex.gst.widget.iosdialog.dialogsamples.utils;

import android.view.View;

/**
 * 按id查找子view并转成所需类型
 */
public class ViewFindUtils {
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, int id) {
        return (T) view.findViewById(id);
    }
}
