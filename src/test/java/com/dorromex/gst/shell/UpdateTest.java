/*
 * Launches the app against the fake server and follows the start: storage permission, update
 * check, then login, a declined or accepted update, or a failed download. `newerVersion` edits the
 * store's update entry before launch so the check offers 1.1.0 with its description. The tests
 * then tap the dialog's buttons. `phone.useServer` comes before every `launch` so the app talks to
 * the fake server.
 */
package com.dorromex.gst.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.dorromex.gst.AppTest;
import com.dorromex.gst.module.LaunchActivity;
import com.dorromex.gst.module.login.LoginActivity;
import com.dorromex.gst.utils.Constants;
import com.dorromex.gst.widget.iosdialog.dialogsamples.extra.DownLoadProgressDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The start asks for storage, checks for an update, and then goes on to login, updates or closes. */
public class UpdateTest extends AppTest {

    /** The server offers a newer version; the address was saved on an earlier run. */
    private void newerVersion() {
        // Only versionName and description change here. The file the download fetches stays as
        // stored unless a test sets it first, as failedDownloadSaysSo does.
        server.store.data("shell").getAsJsonObject("update").addProperty("versionName", "1.1.0");
        server.store.data("shell").getAsJsonObject("update").addProperty("description", "新版本1.1.0：新增电气火灾监测");
        phone.useServer();
        phone.launch();
        assertTrue(phone.has("新版本1.1.0：新增电气火灾监测"));
    }

    @Test
    public void noUpdateGoesOnToLogin() {
        phone.useServer();
        phone.launch();
        // Exactly one check request is sent, then LoginActivity shows the agreement text.
        assertEquals(1, server.received(Constants.URL_CHECK_UPDATE).size());
        phone.top(LoginActivity.class);
        assertTrue(phone.has("用户协议和隐私政策"));
    }

    @Test
    public void deniedStorageStaysWithoutCheck() {
        // With storage denied, the launch screen stays and explains why, and no update check is
        // sent, so the check waits on the permission.
        phone.permissions = "deny";
        phone.useServer();
        phone.launch();
        phone.top(LaunchActivity.class);
        assertEquals("应用更新需要获取文件权限，请在设置中打开授权", phone.toast());
        assertEquals(0, server.received(Constants.URL_CHECK_UPDATE).size());
    }

    @Test
    public void declinedUpdateCloses() {
        newerVersion();
        phone.tap("取消");
        // Cancelling the update leaves no activity on top.
        assertNull(phone.top());
    }

    @Test
    public void acceptedUpdateDownloadsAndAsksToInstall() {
        newerVersion();
        phone.tap("更新");
        DownLoadProgressDialog progress = null;
        // Keeps the last progress dialog among all shown dialogs; if none showed, progress stays
        // null and the next line fails with a NullPointerException.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof DownLoadProgressDialog) progress = (DownLoadProgressDialog) d;
        }
        assertEquals("100%", progress.getPercetTextView().getText().toString());
        assertEquals(1, server.received("files/gst-update.apk").size());
        String screen = phone.screen();
        // The install request shows in the screen dump as a VIEW intent on a file-provider content
        // URI with the APK MIME type.
        assertTrue(screen, screen.contains("system: android.intent.action.VIEW content://com.dorromex.gst.utilcode.fileprovider/"));
        assertTrue(screen.contains("gst-update.apk application/vnd.android.package-archive"));
        File apk = new File(phone.app.getExternalFilesDir("Download"), "gst-update.apk");
        // The saved file in the app's external Download folder has the same length as the stub the
        // server sent.
        assertEquals(new File("stubs/data/files/gst-update.apk").length(), apk.length());
    }

    @Test
    public void failedDownloadSaysSo() {
        // A file name the server lacks makes the download fail: a toast shows and no progress
        // dialog is left showing.
        server.store.data("shell").getAsJsonObject("update").addProperty("file", "nosuch.apk");
        newerVersion();
        phone.tap("更新");
        assertEquals("安装包下载失败", phone.toast());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d instanceof DownLoadProgressDialog && d.isShowing());
        }
    }
}
