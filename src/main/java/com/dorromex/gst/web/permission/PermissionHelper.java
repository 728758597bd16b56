/*
 * Wraps the runtime permission flow for one Activity. requsetPermission asks only for permissions
 * not yet granted. requestPermissionResult, fed from the Activity's result callback, turns the
 * grant array into a success or fail call on PermissionInterface. A static map keyed by request
 * code lets that callback find the helper that started a request.
 */
package com.dorromex.gst.web.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

public class PermissionHelper {
    /**
     * One helper per request code: registering a second helper with the same code replaces the
     * first, and entries stay until removed.
     */
    private static Map<Integer, PermissionHelper> HelperStore = new HashMap<>();
    private PermissionInterface mPermissionInterface;
    private Activity mActivity;

    public void addToHelperStore() {
        HelperStore.put(mPermissionInterface.getPermissionsRequestCode(), this);
    }

    public static PermissionHelper getHelperFromStore(int requestCode) {
        return HelperStore.get(requestCode);
    }

    public static void removeFromStore(int requestCode) {
        HelperStore.remove(requestCode);
    }

    public static void clearStore(int requestCode) {
        HelperStore.clear();
    }

    public PermissionHelper(Activity activity, boolean iaddHelperStore, PermissionInterface permissionInterface) {
        this.mPermissionInterface = permissionInterface;
        this.mActivity = activity;
        if (iaddHelperStore)
            addToHelperStore();
    }

    public PermissionHelper(Activity activity, PermissionInterface permissionInterface) {
        this.mPermissionInterface = permissionInterface;
        this.mActivity = activity;

    }

    public void requsetPermission() {
        // Below Android M permissions are granted at install, so success is reported at once.
        if (!PermissionUtil.isHigherM) {
            mPermissionInterface.requestPermissionSuccess();
            return;
        }
        String[] permissions = PermissionUtil.getDeniedPermissions(mActivity, mPermissionInterface.getPermissions());
        // getDeniedPermissions returns null when nothing is denied, so null and empty both lead to
        // success.
        if (permissions != null && permissions.length > 0) {
            PermissionUtil.requestPermissions(mActivity, permissions, mPermissionInterface.getPermissionsRequestCode());
        } else {
            mPermissionInterface.requestPermissionSuccess();
        }
    }


    public boolean requestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == mPermissionInterface.getPermissionsRequestCode()) {
            // Starts false for an empty array, as in a cancelled request, so that case reports
            // failure; any single denial also fails.
            boolean allSuccess = grantResults.length > 0;
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    allSuccess = false;
                    break;
                }

            }
            if (allSuccess)
                mPermissionInterface.requestPermissionSuccess();
            else
                mPermissionInterface.requestPermissionFail();
            // true tells the caller the code matched this helper, whatever the outcome.
            return true;
        }
        return false;
    }
}
