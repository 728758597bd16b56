/*
 * Calls into the app through the JS bridge as the H5 page would, and checks each JSON answer's
 * data, err_msg or err_code. Tests start on the 消息 tab's page, or through `openTaskPage` on the
 * inspection page in a new H5Activity. Calls that wait on a system screen (photo, NFC tag, QR
 * scan) answer later, so `last` reads the most recent answer the phone recorded. `data` and `msg`
 * pull one field each; JSONObject throws when the field is missing. The TemporaryFolder rule holds
 * the photo files and removes them after each test.
 */
package com.dorromex.gst.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.util.Base64;

import com.dorromex.gst.AppTest;
import com.dorromex.gst.module.main.MainTabActivity;
import com.dorromex.gst.utils.Constants;
import com.dorromex.gst.web.webview.H5Activity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;

/** The H5 page's calls into the app through the JS bridge, one test per purpose. */
public class JsBridgeTest extends AppTest {
    @Rule
    public TemporaryFolder files = new TemporaryFolder();

    @Test
    public void storesKeepWhatThePageSaves() throws Exception {
        login("xfglr");
        phone.tap("i_message");
        // dbGet reads the logged-in user's role code.
        assertEquals("XFGLR", data(phone.js("dbGet", "{\"key\":\"roleCode\"}")));
        assertEquals("true", data(phone.js("dbSet", "{\"key\":\"draft\",\"value\":\"3号楼消火栓\"}")));
        // A second dbSet on the same key replaces the value, so the select returns one row with
        // the newer value.
        assertEquals("true", data(phone.js("dbSet", "{\"key\":\"draft\",\"value\":\"3号楼喷淋\"}")));
        assertEquals("[{\"value\":\"3号楼喷淋\"}]", new JSONObject(phone.js("dbExec",
                "{\"sql\":\"select value from databuffer where key = 'draft'\"}")).getJSONArray("data").toString());
        assertEquals("true", data(phone.js("dbDelete", "{\"key\":\"draft\"}")));
        // A deleted key answers the string "undefined", not an error.
        assertEquals("undefined", data(phone.js("dbGet", "{\"key\":\"draft\"}")));
        // A failing statement and a call without a key map to fixed error messages.
        assertEquals("sql执行异常", msg(phone.js("dbExec", "{\"sql\":\"delete from nosuch\"}")));
        assertEquals("参数异常", msg(phone.js("dbGet", "{}")));
        // The memory store answers like the database one: set, get, then "undefined" after delete.
        assertEquals("true", data(phone.js("setMemory", "{\"key\":\"tab\",\"value\":\"2\"}")));
        assertEquals("2", data(phone.js("getMemory", "{\"key\":\"tab\"}")));
        assertEquals("true", data(phone.js("deleteMemory", "{\"key\":\"tab\"}")));
        assertEquals("undefined", data(phone.js("getMemory", "{\"key\":\"tab\"}")));
    }

    @Test
    public void filesAreWrittenReadRemovedAndDownloaded() throws Exception {
        login("xfglr");
        phone.tap("i_message");
        String image = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";
        // imageFileWrite stores the base64 text as given in a .b64 file and returns its path, and
        // imageFileRead returns the same text.
        String path = data(phone.js("imageFileWrite", "{\"imgData\":\"" + image + "\"}"));
        assertTrue(path, path.endsWith(".b64"));
        assertEquals(image, data(phone.js("imageFileRead", "{\"path\":\"" + path + "\"}")));
        assertEquals("true", data(phone.js("fileRemove", "{\"path\":\"" + path + "\"}")));
        // After removal, reading the path answers 没读取到内容.
        assertEquals("没读取到内容", msg(phone.js("fileRead", "{\"path\":\"" + path + "\"}")));
        // only the app's own folder is open to the page
        File own = phone.app.getDatabasePath("database.db");
        // The database file can be neither read nor removed through the bridge, and it still
        // exists afterwards.
        assertEquals("没读取到内容", msg(phone.js("fileRead", "{\"path\":\"" + own + "\"}")));
        assertEquals("false", data(phone.js("fileRemove", "{\"path\":\"" + own + "\"}")));
        assertTrue(own.exists());

        // downLoadFile answers a path under /gst/download; PHONE_BASE_URL prefixed to it gives a
        // file with the stub's exact bytes.
        String got = data(phone.js("downLoadFile", "{\"fileUrl\":\"" + server.fileUrl("goods-2.png") + "\"}"));
        assertEquals("/gst/download/goods-2.png", got);
        assertArrayEquals(Files.readAllBytes(new File("stubs/data/files/goods-2.png").toPath()),
                Files.readAllBytes(new File(Constants.PHONE_BASE_URL + got).toPath()));
        // A file the server lacks answers 下载文件错误.
        assertEquals("下载文件错误", msg(phone.js("downLoadFile", "{\"fileUrl\":\"" + server.fileUrl("nosuch.pdf") + "\"}")));
        // jumpFileFolder with an empty URL opens the system chooser with ACTION_GET_CONTENT.
        assertEquals("true", data(phone.js("jumpFileFolder", "{\"fileUrl\":\"\"}")));
        assertEquals(Intent.ACTION_GET_CONTENT, phone.lastSystemRequest().getAction());
    }

    @Test
    public void photosAreCompressedForThePage() throws Exception {
        login("xjzxr");
        openTaskPage();
        File site = photo("site.jpg");
        // With mode 1 and maxLenght 100, the noisy photo is recompressed smaller than the original
        // but keeps its 640 width. The answer's path holds the same base64 text.
        phone.js("uploadImg", "{\"mode\":\"1\",\"maxLenght\":\"100\"}");
        phone.photo(site.getPath());
        assertFalse(phone.has("分享截图")); // a new gallery picture that is no screenshot is not offered for sharing
        JSONObject got = new JSONObject(last()).getJSONObject("data");
        byte[] img = Base64.decode(got.getString("imgData"), Base64.DEFAULT);
        assertTrue(img.length + " of " + site.length(), img.length > 0 && img.length < site.length());
        assertEquals(640, BitmapFactory.decodeByteArray(img, 0, img.length).getWidth());
        assertEquals(got.getString("imgData"), new String(Files.readAllBytes(new File(got.getString("path")).toPath())));

        // Mode 0 with the same photo answers err_code 0.
        phone.js("uploadImg", "{\"mode\":\"0\",\"maxLenght\":\"100\"}");
        phone.photo(site.getPath());
        assertEquals(0, new JSONObject(last()).getInt("err_code"));

        File small = files.newFile("small.png"); // within the limit: sent as it is, and the album keeps it
        try (FileOutputStream out = new FileOutputStream(small)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        phone.js("uploadImg", "{\"mode\":\"1\",\"maxLenght\":\"100\"}");
        phone.photo(small.getPath());
        assertEquals(0, new JSONObject(last()).getInt("err_code"));
        // The small picture is also kept in the public Pictures folder.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "small.png").exists());

        phone.js("uploadImg", "{\"mode\":\"1\",\"maxLenght\":\"100\"}");
        // Cancelling the picker answers 用户取消.
        phone.cancelSystem();
        assertEquals("用户取消", msg(last()));
    }

    @Test
    public void devicesAnswerThePage() throws Exception {
        login("xjzxr");
        openTaskPage();
        assertEquals("true", data(phone.js("hasNFCFeature", "{}")));
        // callGetPermission answers a bare "true", not a JSON object.
        assertEquals("true", phone.js("callGetPermission", "{}"));
        phone.js("readNFCContent", "{}");
        // readNFCContent waits for a tag and answers its id and message. writeNFCContent writes to
        // the next tag, and reading that tag again returns the written content.
        phone.nfc("04A1B2C3D40001", "YG-1-0101");
        JSONObject tag = new JSONObject(last()).getJSONObject("data");
        assertEquals("04A1B2C3D40001 YG-1-0101", tag.getString("nfcId") + " " + tag.getString("message"));
        phone.js("writeNFCContent", "{\"content\":\"XKS-2-0001\"}");
        phone.nfc("04A1B2C3D40009", null);
        assertEquals("true", data(last()));
        phone.js("readNFCContent", "{}");
        phone.nfc("04A1B2C3D40009", null);
        assertEquals("XKS-2-0001", new JSONObject(last()).getJSONObject("data").getString("message"));

        // The location is set as latitude then longitude; the answer's lng and lat match, printed
        // here as lng,lat.
        phone.location(31.2304, 121.4737, "上海市黄浦区人民广场");
        JSONObject at = new JSONObject(phone.js("startGPSLocation", "{}")).getJSONObject("data");
        assertEquals("121.4737,31.2304", at.getDouble("lng") + "," + at.getDouble("lat"));

        // A scanned QR image answers its text; a back press during a scan answers 用户取消.
        phone.js("QRCode", "{}");
        phone.qr("stubs/data/files/h5-qr-XFS-P001-0001.png");
        assertEquals("XFS-P001-0001", data(last()));
        phone.js("QRCode", "{}");
        phone.back();
        assertEquals("用户取消", msg(last()));
    }

    @Test
    public void deniedLocationIsReportedToThePage() throws Exception {
        login("xjzxr");
        // the user takes location away from the app in the system settings, and refuses it when asked again
        shadowOf(phone.app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        phone.permissions = "deny";
        openTaskPage();
        // With location denied, callGetPermission answers "false". startGPSLocation answers 权限问题
        // with latitude -1.0 instead of waiting for a fix.
        assertEquals("false", phone.js("callGetPermission", "{}"));
        JSONObject answer = new JSONObject(phone.js("startGPSLocation", "{}"));
        assertEquals("权限问题 -1.0", answer.getString("err_msg") + " " + answer.getJSONObject("data").getDouble("lat"));
    }

    @Test
    public void pageOpensReplacesAndClosesWebViews() throws Exception {
        login("xjzxr");
        openTaskPage();
        // getNetWork answers "2" with the default active network and "3" once it is removed.
        assertEquals("2", data(phone.js("getNetWork", "{}")));
        shadowOf((ConnectivityManager) phone.app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals("3", data(phone.js("getNetWork", "{}")));
        assertEquals("true", data(phone.js("setStatusBarColor", "{\"statusColor\":\"#1E88E5\"}")));
        // setStatusBarColor applies to the top activity's window.
        assertEquals(Color.parseColor("#1E88E5"), phone.top().getWindow().getStatusBarColor());

        H5Activity task = phone.top(H5Activity.class);
        // Type 3 replaces the current web view: the task page's activity is destroyed and the 消息
        // page shows.
        phone.js("startNewWebview", "{\"type\":\"3\",\"url\":\"" + Constants.XUNJIAN_HOST + "app/module/index.html\"}");
        assertTrue(task.isDestroyed());
        assertTrue(phone.screen().contains("page \"消息\""));
        // Without a type, startNewWebview answers 参数异常.
        assertEquals("参数异常", msg(phone.js("startNewWebview", "{\"url\":\"" + Constants.XUNJIAN_HOST + "app/module/index.html\"}")));
        // finish closes the web view and leaves MainTabActivity on top.
        phone.js("finish", "{}");
        phone.top(MainTabActivity.class);
    }

    /** Opens the 消息 tab and, as its page does, the inspection page in a new web view. */
    private void openTaskPage() {
        phone.tap("i_message");
        phone.js("startNewWebview", "{\"type\":\"1\",\"url\":\"" + Constants.XUNJIAN_HOST + "app/module/task.html\"}");
        phone.top(H5Activity.class);
        assertTrue(phone.screen().contains("page \"巡检打卡\""));
    }

    /**
     * Throws IndexOutOfBoundsException when the bridge has answered nothing yet.
     */
    private String last() {
        List<String> all = phone.bridgeAnswers();
        return all.get(all.size() - 1);
    }

    private static String data(String answer) throws Exception {
        return new JSONObject(answer).getString("data");
    }

    private static String msg(String answer) throws Exception {
        return new JSONObject(answer).getString("err_msg");
    }

    /** A camera photo of 640x480 (noisy, so well above the 100 KB the page allows). */
    private File photo(String name) throws Exception {
        // A fixed seed of 7 gives the same pixels each run. OR-ing 0xff000000 makes each random
        // colour opaque, and the noise keeps the JPEG at quality 95 large.
        int w = 640, h = 480;
        int[] px = new int[w * h];
        Random r = new Random(7);
        for (int i = 0; i < px.length; i++) px[i] = 0xff000000 | r.nextInt(0x1000000);
        File f = files.newFile(name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return f;
    }
}
