/*
 * Wraps a string array for spinners, using spinner_common_item for the closed view and
 * spinner_common_dropdown_item for each open row.
 */
package com.dorromex.gst.module.main.project.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.dorromex.gst.R;

/**
 * 首页下拉框适配器，使用统一的下拉样式
 */
public class SpinnerArrayAdapter extends ArrayAdapter<String> {

    public SpinnerArrayAdapter(Context context, String[] items) {
        super(context, R.layout.spinner_common_item, items);
        setDropDownViewResource(R.layout.spinner_common_dropdown_item);
    }
}
