// Stand-in for the camera video SDK's setup: records app key, area domain and access token that
// EZUIPlayer checks before it plays.
package com.ezvizuikit.open;

import android.app.Application;

public class EZUIKit {
    static String appKey;
    static String accessToken;
    static String globalAreaDomain;
    static boolean debug;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void initWithAppKey(Application application, String key) {
        appKey = key;
        globalAreaDomain = null;
    }

    public static void initWithAppKeyGlobal(Application application, String key, String areaDomain) {
        appKey = key;
        globalAreaDomain = areaDomain;
    }

    public static void setAccessToken(String token) {
        accessToken = token;
    }
}
