/*
 * Lazily keeps one shared instance that holds the Context given on the first getInstance call;
 * later calls return that instance and ignore their own context argument.
 */
package com.dorromex.gst.manager;

import android.content.Context;

/**
 * <pre>
 *     desc   : 截图工具类
 * </pre>
 */

public class ScreenShotHelper {
    private static ScreenShotHelper screenShotHelper;
    private Context context;

    private ScreenShotHelper(Context context) {
        this.context = context;
    }

    public static ScreenShotHelper getInstance(Context context) {
        if (screenShotHelper == null) {
            synchronized (ScreenShotHelper.class) {
                if (screenShotHelper == null) {
                    screenShotHelper = new ScreenShotHelper(context);
                }
            }
        }
        return screenShotHelper;
    }
}
