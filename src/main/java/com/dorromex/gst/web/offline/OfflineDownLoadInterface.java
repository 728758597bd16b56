/*
 * Notified when an offline package download finishes, or of its progress.
 */
package com.dorromex.gst.web.offline;

public interface OfflineDownLoadInterface {
    public void downLaodSuccess();
    public void downLoadProgress(int progress);
}
