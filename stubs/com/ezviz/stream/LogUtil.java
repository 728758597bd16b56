// Stand-in for the camera video SDK's logger: writes to android.util.Log.
package com.ezviz.stream;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
