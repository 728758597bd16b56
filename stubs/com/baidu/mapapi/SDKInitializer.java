// Stand-in for the Baidu map SDK's initializer: the map renderer here needs no engine, it only
// records that the app initialised it.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context appContext;

    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
    }

    public static boolean isInitialized() {
        return appContext != null;
    }
}
