/*
 * Applies left, top, right and bottom margins to a view and returns the margin params it set. When
 * setToDp is true, the values are converted from dp to pixels first. A null view returns null.
 */
package com.dorromex.gst.utils;

import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SizeUtils;

public class ViewUtils {

    public static ViewGroup.LayoutParams setViewMargin(View v, boolean setToDp, int left, int right, int top, int bottom) {
        if (v == null)
            return null;
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        ViewGroup.MarginLayoutParams marginParams;
        // Params of any other type are replaced by new margin params copied from them, so their
        // width and height carry over.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            //not MarginLayoutParams, wrap it
            marginParams = new ViewGroup.MarginLayoutParams(layoutParams);
        }
        if (setToDp) {
            marginParams.setMargins(SizeUtils.dp2px(left), SizeUtils.dp2px(top), SizeUtils.dp2px(right), SizeUtils.dp2px(bottom));
        } else {
            marginParams.setMargins(left, top, right, bottom);
        }
        v.setLayoutParams(marginParams);
        return marginParams;
    }
}
