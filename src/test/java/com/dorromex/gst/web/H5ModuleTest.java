/*
 * Checks the 消息 tab's offline page and when the offline package is downloaded again. `relogin`
 * logs out from the 我的 tab, agrees to the terms, points at the server and logs in again. Each
 * login asks for ver.json, and offline.zip is fetched again only after the stored ver changes.
 */
package com.dorromex.gst.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.dorromex.gst.AppTest;

import org.junit.Test;

/** The offline H5 package (check, download, unzip) and the 消息 tab's page served from it. */
public class H5ModuleTest extends AppTest {

    @Test
    public void messageTabShowsTheOfflinePageWithTheSession() {
        login("xfglr");
        phone.tap("i_message");
        // Waits 1500 ms so the page can load before the screen is read.
        phone.settle(1500);
        assertTrue(phone.screen().contains("wv [DWebView] page \"消息\""));
        String url = shadowOf((WebView) phone.find("wv")).getLastLoadedUrl();
        assertTrue(url, url.matches("http://127\\.0\\.0\\.1:\\d+/app/module/index\\.html\\?token=tk\\d+&csrfToken=csrftk\\d+&roleCode=XFGLR"));
    }

    @Test
    public void packageIsDownloadedAgainOnlyForANewVersion() {
        login("xjzxr");
        assertEquals(1, server.received("files/offline.zip").size());
        relogin("xjzxr");
        // Two logins ask for ver.json twice but fetch the package once, since ver is unchanged.
        assertEquals(2, server.received("ver.json").size());
        assertEquals(1, server.received("files/offline.zip").size());
        // Setting ver to "2" makes the next login download again and show the completion toast.
        server.store.data("shell").getAsJsonObject("offline").addProperty("ver", "2");
        relogin("xjzxr");
        assertEquals(2, server.received("files/offline.zip").size());
        assertEquals("离线下载完成", phone.toast());
    }

    private void relogin(String user) {
        phone.tap("i_mine");
        phone.tap("exitBtn");
        phone.tap("确定");
        phone.tap("同意并继续");
        pointAtServer();
        submitLogin(user, PASSWORD);
    }
}
