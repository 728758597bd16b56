/*
 * Supplies the request code and permission list, and receives the grant outcome.
 */
package com.dorromex.gst.web.permission;

public interface PermissionInterface {
    public int getPermissionsRequestCode();

    public String[] getPermissions();

    public void requestPermissionSuccess();

    public void requestPermissionFail();
}
