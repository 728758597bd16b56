/*
 * Shows a long toast through the application context, so it needs no activity.
 */
package com.dorromex.gst.web.nfc.util;

import android.widget.Toast;

import com.dorromex.gst.AppApplication;

public class ToastUtils {

    public static void showLong(String msg) {
        Toast.makeText(AppApplication.getContext(), msg, Toast.LENGTH_LONG).show();
    }
}
