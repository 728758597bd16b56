// Stand-in for the QR scanner library's scan helper: keeps the scan settings and turns a decoded
// code into the result (vibrate as set; no beep sound here; then the activity's callback, else return
// "SCAN_RESULT" to the caller and close, unless scanning continuously).
package com.king.zxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

public class CaptureHelper {
    public static final String SCAN_RESULT = "SCAN_RESULT";

    private final CaptureActivity activity;
    private boolean playBeep;
    private boolean vibrate;
    private boolean supportVerticalCode;
    private boolean continuousScan;

    CaptureHelper(CaptureActivity activity) {
        this.activity = activity;
    }

    public CaptureHelper playBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    public CaptureHelper vibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    public CaptureHelper supportVerticalCode(boolean supportVerticalCode) {
        this.supportVerticalCode = supportVerticalCode;
        return this;
    }

    public CaptureHelper continuousScan(boolean continuousScan) {
        this.continuousScan = continuousScan;
        return this;
    }

    void onResult(String result) {
        if (vibrate) {
            ((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200);
        }
        if (activity.onResultCallback(result) || continuousScan) {
            return;
        }
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra(SCAN_RESULT, result));
        activity.finish();
    }
}
