/*
 * Static permission checks that treat every permission as granted below Android M, where runtime
 * requests don't exist.
 */
package com.dorromex.gst.web.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

public class PermissionUtil {

    /**
     * Evaluated once when the class loads; the methods here branch on it.
     */
    public static boolean isHigherM = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;


    public static boolean hasPermission(Context mContext, String permission) {
        return (!isHigherM || (mContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED));
    }

    /**
     * Returns true only when every listed permission is granted, and an empty array gives true.
     * ContextCompat makes this usable on any API level.
     */
    public static boolean hasSinglePermission(Activity mContext, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;

    }

    public static void requestPermissions(Activity mContext, String[] permission, int code) {
        if (isHigherM)
            mContext.requestPermissions(permission, code);
    }

    /**
     * Returns only the not-granted subset, e.g. CAMERA and a location permission with CAMERA
     * granted gives just the location one. Returns null when none are denied or below M.
     */
    public static String[] getDeniedPermissions(Context mContext, String[] permissions) {
        if (isHigherM) {
            ArrayList<String> deniedPermissions = new ArrayList<String>();
            for (String permission : permissions) {
                if (mContext.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
                    deniedPermissions.add(permission);
            }
            if (deniedPermissions.size() > 0)
                return deniedPermissions.toArray(new String[deniedPermissions.size()]);
        }
        return null;
    }
}
