/*
 * Receives a version-check result code with the package URL and version.
 */
package com.dorromex.gst.web.offline;

public interface CheckOfflineInter {
    public void checkResult(int result, String url,String pkg);
}
