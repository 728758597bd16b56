/*
 * Bridges page JavaScript to native phone features through DSBridge-style asynchronous calls. Each
 * @JavascriptInterface method parses its argument as a JSON object string and does one kind of
 * work: file access, SQLite or key-value storage, NFC, GPS, image picking, QR scanning, the status
 * bar or a file download. Most replies go through simpleCallback or JsonCallback, which wrap the
 * result in an err_code/err_msg/data object. uploadImg and QRCode save the handler and a
 * RequestPermissionState and ask PermissionHelper for permission with this object as the
 * PermissionInterface, then resume in requestPermissionSuccess. For pickers, the scanner and NFC
 * the handler is passed to H5Activity, and these methods do not complete it themselves.
 */
package com.dorromex.gst.web.webview;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.dorromex.gst.utils.Constants;
import com.dorromex.gst.web.db.SqlDB;
import com.dorromex.gst.web.file.FileManager;
import com.dorromex.gst.web.fragment.WebFragment;
import com.dorromex.gst.web.img.lubanutil.LuBanUtils;
import com.dorromex.gst.web.kv.KVUtil;
import com.dorromex.gst.web.location.LocationListener;
import com.dorromex.gst.web.location.LocationService;
import com.dorromex.gst.web.permission.PermissionHelper;
import com.dorromex.gst.web.permission.PermissionInterface;
import com.dorromex.gst.web.permission.PermissionUtil;
import com.dorromex.gst.web.util.LogUtil;
import com.dorromex.gst.web.util.MD5;
import com.dorromex.gst.web.util.NetworkUtil;
import com.dorromex.gst.web.util.SelectImageUtils;
import com.dorromex.gst.web.util.StatusBarUtil;
import com.dorromex.gst.web.util.Utils;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/**
 * Js回调方法 所有JS方法都在这里
 */
public class JsApi implements PermissionInterface {
    /**
     * Picker mode from the last uploadImg call ("1" album, "0" camera), kept so
     * requestPermissionSuccess can open the right picker once the permission dialog returns.
     */
    String mLoadImgMode = null;
    /**
     * 当前Activity对象
     */
    private Activity mActivity;
    private static final String TAG = "JsApi";
    public static final int SUCCESS_CODE = 0;
    public static final String SUCCESS_MSG = "success";
    private static final String ERR_CODE = "err_code";
    private static final String DATA = "data";
    private static final String ERR_MSG = "err_msg";
    /**
     * Static and shared by every instance; it stays -1 until uploadImg receives a "maxLenght" that
     * parses as an int, and an unparseable value leaves the previous number in place.
     */
    public static int maxSize = -1;
    /**
     * Handler of the latest uploadImg or QRCode call; a second call before the permission result
     * replaces it, so only the newest request is resumed by requestPermissionSuccess.
     */
    private CompletionHandler<String> mCompletionHandler;

    public JsApi(Activity activity) {
        mActivity = activity;
    }

    /**
     * 文件读取
     *
     * @param params
     * @param handler
     */
    @JavascriptInterface
    public void fileRead(Object params, final CompletionHandler<String> handler) {
        byte[] bytes = null;
        try {
            // A missing "path" key makes get() throw JSONException, which is answered with
            // err_code 1.
            JSONObject paramsDate = new JSONObject((String) params);
            String path = (String) paramsDate.get("path");
            // Paths outside the app's gst folder are never read, so they get the same err_code 2
            // reply as a null read result.
            bytes = inAppFolder(path) ? FileManager.readFile(path) : null;
            if (bytes != null) {
                // The bytes are decoded with the platform default charset before being sent as the
                // data string.
                simpleCallback(handler, new String(bytes), SUCCESS_CODE, SUCCESS_MSG);
            } else {
                simpleCallback(handler, "", 2, "没读取到内容");
            }
        } catch (JSONException e) {
            simpleCallback(handler, "", 1, "参数异常");
            e.printStackTrace();
        }
    }

    /**
     * 文件删除 如果单个文件超过10Mb，尽量使用downloadFile
     *
     * @param params
     * @param handler
     */
    @JavascriptInterface
    public void fileRemove(Object params, final CompletionHandler<String> handler) {
        String path = null;
        JSONObject paramsDate = null;
        try {
            paramsDate = new JSONObject((String) params);
            path = (String) paramsDate.get("path");
            // Short-circuit order matters: deleteFile only runs for paths inside the app folder,
            // and outside paths report "false".
            boolean isSuc = inAppFolder(path) && FileManager.deleteFile(path);
            // err_code is 0 even when nothing was deleted; the outcome is only in data, as "true"
            // or "false".
            simpleCallback(handler, String.valueOf(isSuc), SUCCESS_CODE, SUCCESS_MSG);
        } catch (JSONException e) {
            simpleCallback(handler, "", 1, "参数异常");
            e.printStackTrace();
        }
    }

    /**
     * 页面只能读取、删除应用自己目录（/gst：图片缓存、下载文件）下的文件
     */
    private static boolean inAppFolder(String path) {
        try {
            // Comparing canonical paths resolves ".." segments and symlinks before the prefix
            // test, so "<base>/gst/../x" becomes "<base>/x" and is rejected. The appended
            // separator stops a sibling such as "gst2" from matching, and it also means the gst
            // folder itself does not count as inside.
            return new File(path).getCanonicalPath().startsWith(new File(Constants.PHONE_BASE_URL, "gst").getCanonicalPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 网络状态
     *
     * @param params
     * @param handler
     */
    @JavascriptInterface
    public void getNetWork(Object params, final CompletionHandler<String> handler) {
        // The network type string from NetworkUtil is passed to the page unchanged.
        String type = NetworkUtil.getNetworkType(mActivity);
        simpleCallback(handler, type, SUCCESS_CODE, SUCCESS_MSG);
    }


    /**
     * Builds {"err_code", "err_msg", "data"} and completes the handler with its string form; an
     * empty msg becomes "success". data is put as a String, so the page always receives it as
     * text. If JSONObject.put throws, the exception is only printed and the handler is not
     * completed.
     */
    public static void simpleCallback(CompletionHandler<String> handler, String data, int code, String msg) {
        JSONObject json = new JSONObject();
        try {
            // Both branches store the code as given; any nonzero value marks an error.
            if (code != 0) {
                json.put(ERR_CODE, code);
            } else {
                json.put(ERR_CODE, 0);
            }
            if (!Utils.isEmpty(msg)) {
                json.put(ERR_MSG, msg);
            } else {
                json.put(ERR_MSG, "success");
            }
            json.put(DATA, data);
            handler.complete(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same envelope as simpleCallback, but data is an Object, so a JSONObject or JSONArray arrives
     * nested in the reply rather than as a quoted string.
     */
    public static void JsonCallback(CompletionHandler<String> handler, Object data, int code, String msg) {
        JSONObject json = new JSONObject();
        try {
            if (code != 0) {
                json.put(ERR_CODE, code);
            } else {
                json.put(ERR_CODE, 0);
            }
            if (!Utils.isEmpty(msg)) {
                json.put(ERR_MSG, msg);
            } else {
                json.put(ERR_MSG, "success");
            }
            json.put(DATA, data);
            handler.complete(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭当前Activity
     *
     * @param params
     * @param handler
     */
    @JavascriptInterface
    public void finish(Object params, final CompletionHandler<String> handler) {
        // The handler is never completed here; when the host activity is not an H5Activity nothing
        // happens.
        H5Activity activity = getH5Activity();
        if (activity != null) {
            activity.finish();
        }
    }


    /**
     * 调摄像头和相册
     *
     * @param params
     * @param handler
     */
    @JavascriptInterface
    public void uploadImg(Object params, final CompletionHandler<String> handler) {
        try {
            // Marks this as the picker flow, so requestPermissionSuccess goes to upLoadImgInfo
            // instead of scan.
            requestPermissionState = RequestPermissionState.CAMERA;

            JSONObject paramsDate = new JSONObject((String) params);
            String mode = (String) paramsDate.get("mode");
            // "maxLenght" must be present and a string; if it is missing, JSONException gives
            // err_code 1 before any picker opens.
            String maxLenght = (String) paramsDate.get("maxLenght");
            mCompletionHandler = handler;
            try {
                // A non-numeric length is silently ignored and maxSize keeps its old value.
                maxSize = Integer.parseInt(maxLenght);
            } catch (NumberFormatException e) {
            }
            mLoadImgMode = mode;
            // On M and above the picker opens only after permission is granted, through
            // requestPermissionSuccess; below M it opens at once.
            if (PermissionUtil.isHigherM) {
                isPickPhoto = true;
                PermissionHelper permissionHelper = new PermissionHelper(mActivity, true, this);
                permissionHelper.requsetPermission();
            } else {
                upLoadImgInfo(mode);
            }

        } catch (JSONException e) {
            simpleCallback(handler, "", 1, "参数异常");
            e.printStackTrace();
        }

    }

    /**
     * Mode "1" opens the album and "0" the camera; any other mode opens nothing, and the handler
     * is not completed.
     */
    private void upLoadImgInfo(String mode) {
        LogUtil.e(TAG, "upLoadImgInfo");
        if ("1".equals(mode)) {
            openAlbum(mCompletionHandler);
        } else if ("0".equals(mode)) {
            takePhoto(mCompletionHandler);
        }
    }

    /**
     * 判断是否支持nfc
     *
     * @param params
     * @param handler
     */
    @JavascriptInterface
    public void hasNFCFeature(Object params, final CompletionHandler<String> handler) {
        // Get an instance of the NFC Adapter
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(mActivity);
        // Verify that the device supports NFC
        if (nfcAdapter == null) {
            // A null default adapter means the device has no NFC hardware; whether NFC is switched
            // on is not checked.
            simpleCallback(handler, String.valueOf(false), SUCCESS_CODE, SUCCESS_MSG);
        } else {
            simpleCallback(handler, String.valueOf(true), SUCCESS_CODE, SUCCESS_MSG);
        }
    }

    /**
     * 开始获取GPS
     *
     * @param params
     * @param handler
     */
    @JavascriptInterface
    public void startGPSLocation(Object params, final CompletionHandler<String> handler) {
        LocationService locationService = LocationService.getInstance();
        // The location result arrives asynchronously through this listener, and the handler
        // captured here is completed from inside it.
        locationService.setmLocationListener(new LocationListener() {
            @Override
            public void getLocationInfo(double lng, double lat) {
                JSONObject json = new JSONObject();
                try {
                    int code = 0;
                    String msg = "";
                    // Sentinel pairs set the code: both values equal to Double.MIN_VALUE give code
                    // 2, both -1.0 give code 1, and anything else gives code 0 with an empty msg,
                    // which JsonCallback turns into "success".
                    if (Double.MIN_VALUE == lng && Double.MIN_VALUE == lat) {
                        code = 2;
                        msg = "sdk内部错误，返回默认值:" + Double.MIN_VALUE;
                    } else if (-1.0 == lng && -1.0 == lat) {
                        code = 1;
                        msg = "权限问题";
                    }
                    // Coordinates are sent even in the error cases, so the page sees the sentinel
                    // values alongside the code.
                    json.put("lng", lng);
                    json.put("lat", lat);
                    // JsonCallback is used so data reaches the page as a nested object such as
                    // {"lng":…, "lat":…}.
                    JsApi.JsonCallback(handler, json, code, msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        locationService.startGPS();
    }

    /**
     * 获取GPS权限
     *
     * @param params
     * @param handler
     */
    @JavascriptInterface
    public void callGetPermission(Object params, final CompletionHandler<String> handler) {
        // Replies with a bare "true" or "false" and no err_code envelope, unlike most methods
        // here; only coarse location is checked, and 0 is PackageManager.PERMISSION_GRANTED.
        if (Build.VERSION.SDK_INT >= 23) {
            if (mActivity.checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) == 0) {
                //权限被允许
                handler.complete(String.valueOf(true));
            } else {
                //权限被禁止
                handler.complete(String.valueOf(false));
            }
        } else {
            //系统版本低  均为允许
            handler.complete(String.valueOf(true));
        }
    }

    /**
     * 读取NFC
     *
     * @param params
     * @param handler
     */
    @JavascriptInterface
    public void readNFCContent(Object params, final CompletionHandler<String> handler) {
        H5Activity activity = getH5Activity();
        // The handler is given to the activity, which runs the NFC read; this method itself never
        // completes it.
        activity.setmCompletionHandler(handler);
        activity.initNFCAndRead();
    }

    /**
     * Returns the host activity cast to H5Activity, or null when it is some other Activity;
     * instanceof also covers a null mActivity.
     */
    private H5Activity getH5Activity() {
        H5Activity activity = null;
        if (mActivity != null && mActivity instanceof H5Activity) {
            activity = (H5Activity) this.mActivity;
        }
        return activity;
    }

    /**
     * 写入NFC
     *
     * @param params
     * @param handler
     */
    @JavascriptInterface
    public void writeNFCContent(Object params, final CompletionHandler<String> handler) {
        try {
            JSONObject paramsDate = new JSONObject((String) params);
            // The text to write comes from the "content" key.
            String nfcMessage = (String) paramsDate.get("content");
            H5Activity activity = getH5Activity();
            // When the host is not an H5Activity nothing is written and the handler is not
            // completed.
            if (activity != null) {
                activity.setmCompletionHandler(handler);
                activity.initNFCAndWrite(nfcMessage);
            }
        } catch (JSONException e) {
            simpleCallback(handler, "", 1, "参数异常");
            e.printStackTrace();
        }
    }

    /**
     * 开启新的webview
     *
     * @param params
     * @param handler
     */
    @JavascriptInterface
    public void startNewWebview(Object params, final CompletionHandler<String> handler) {
        try {
            JSONObject paramsDate = new JSONObject((String) params);
            // Type "1" opens a new H5Activity on top of this one; type "3" opens it and finishes
            // the current activity so the new page replaces it. Other types, or an empty url, do
            // nothing. Success is never reported; only a parse error gets a reply, with data
            // "true" and err_code 1.
            String type = (String) paramsDate.get("type");
            String web_url = (String) paramsDate.get("url");
            if ("1".equals(type)) {
                Intent intent = new Intent(mActivity, H5Activity.class);
                if (!TextUtils.isEmpty(web_url)) {
                    intent.putExtra("web_url", web_url);
                    mActivity.startActivity(intent);
                }

            } else if ("3".equals(type)) {
                //替换当前的webview
                Intent intent = new Intent(mActivity, H5Activity.class);
                if (!TextUtils.isEmpty(web_url)) {
                    intent.putExtra("web_url", web_url);
                    mActivity.startActivity(intent);
                    mActivity.finish();
                }
            }
        } catch (JSONException e) {
            simpleCallback(handler, String.valueOf(true), 1, "参数异常");
            e.printStackTrace();
        }
    }

    //<editor-fold desc="数据库操作">


    /**
     * 读取数据库
     */
    @JavascriptInterface
    public void dbGet(Object params, final CompletionHandler<String> handler) {
        String key = null;
        JSONObject paramsDate = null;
        try {
            paramsDate = new JSONObject((String) params);
            key = (String) paramsDate.get("key");
            // All database methods share the static WebFragment.sqlDB instance.
            String sqlData = WebFragment.sqlDB.getData(key);
            // A missing or empty stored value is returned as the literal string "undefined" with a
            // success code.
            if (Utils.isEmpty(sqlData)) {
                sqlData = "undefined";
            }
            simpleCallback(handler, sqlData, SUCCESS_CODE, SUCCESS_MSG);
        } catch (JSONException e) {
            simpleCallback(handler, "", 1, "参数异常");
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void dbSet(Object params, final CompletionHandler<String> handler) {
        String key = null;
        String value = null;
        JSONObject paramsDate = null;
        try {
            paramsDate = new JSONObject((String) params);
            key = (String) paramsDate.get("key");
            value = (String) paramsDate.get("value");
            // Upsert: an existing non-empty value is updated, otherwise a row is inserted; an
            // empty stored value counts as absent and goes to insertData.
            String sqlData = WebFragment.sqlDB.getData(key);
            if (!TextUtils.isEmpty(sqlData)) {
                WebFragment.sqlDB.updateData(key, value);
            } else {
                WebFragment.sqlDB.insertData(key, value);
            }
            simpleCallback(handler, String.valueOf(true), SUCCESS_CODE, SUCCESS_MSG);
        } catch (JSONException e) {
            simpleCallback(handler, String.valueOf(false), 1, "参数异常");
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void setMemory(Object params, final CompletionHandler<String> handler) {
        String key = null;
        String value = null;
        JSONObject paramsDate = null;
        try {
            paramsDate = new JSONObject((String) params);
            key = (String) paramsDate.get("key");
            value = (String) paramsDate.get("value");
            // Whatever KVUtil reports for the write is passed back as data, under a success code.
            boolean sqlData = KVUtil.insertData(key, value);
            simpleCallback(handler, String.valueOf(sqlData), SUCCESS_CODE, SUCCESS_MSG);
        } catch (JSONException e) {
            simpleCallback(handler, String.valueOf(false), 1, "参数异常");
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void getMemory(Object params, final CompletionHandler<String> handler) {
        String key = null;
        String data = null;
        JSONObject paramsDate = null;
        try {
            paramsDate = new JSONObject((String) params);
            key = (String) paramsDate.get("key");
            // As in dbGet, an empty or missing value becomes the string "undefined".
            data = KVUtil.getData(key);
            if (Utils.isEmpty(data)) {
                data = "undefined";
            }
            simpleCallback(handler, data, SUCCESS_CODE, SUCCESS_MSG);
        } catch (JSONException e) {
            simpleCallback(handler, "", 1, "参数异常");
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void deleteMemory(Object params, final CompletionHandler<String> handler) {
        String key = null;
        JSONObject paramsDate = null;
        try {
            paramsDate = new JSONObject((String) params);
            key = (String) paramsDate.get("key");
            boolean sqlData = KVUtil.deleteData(key);
            simpleCallback(handler, String.valueOf(sqlData), SUCCESS_CODE, SUCCESS_MSG);

        } catch (JSONException e) {
            simpleCallback(handler, String.valueOf(false), 1, "参数异常");
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void dbDelete(Object params, final CompletionHandler<String> handler) {
        String key = null;
        JSONObject paramsDate = null;
        try {
            paramsDate = new JSONObject((String) params);
            key = (String) paramsDate.get("key");
            // The delete result is sent as "true" or "false" data with err_code 0; only a parse
            // failure gives err_code 1.
            boolean sqlData = WebFragment.sqlDB.deleteData(key);
            simpleCallback(handler, String.valueOf(sqlData), SUCCESS_CODE, SUCCESS_MSG);

        } catch (JSONException e) {
            simpleCallback(handler, String.valueOf(false), 1, "参数异常");
            e.printStackTrace();
        }
    }
    //</editor-fold>

    /**
     * 启动相机
     */
    private void takePhoto(CompletionHandler<String> handler) {
        // Launches the camera first, then hands the handler to H5Activity, so the reply depends on
        // the activity receiving the photo.
        SelectImageUtils.takePhoto(mActivity);
        H5Activity h5Activity = getH5Activity();
        if (h5Activity != null) {
            h5Activity.setmCompletionHandler(handler);
        }
    }

    /**
     * 打开相册选择图片
     */
    private void openAlbum(CompletionHandler<String> handler) {
        SelectImageUtils.openAlbum(mActivity);
        H5Activity h5Activity = getH5Activity();
        if (h5Activity != null) {
            h5Activity.setmCompletionHandler(handler);
        }
    }


    /**
     * Null until uploadImg or QRCode sets it; requestPermissionSuccess treats every value other
     * than SCANE, null included, as the picker flow.
     */
    private RequestPermissionState requestPermissionState;

    /**
     * 二维码扫码
     */
    @JavascriptInterface
    public void QRCode(Object params, final CompletionHandler<String> handler) {
        this.mCompletionHandler = handler;
        // Set before the permission request so requestPermissionSuccess knows to start the
        // scanner.
        requestPermissionState = RequestPermissionState.SCANE;
        // Below M there are no runtime permissions, so the scanner starts at once.
        if (PermissionUtil.isHigherM) {
            PermissionHelper permissionHelper = new PermissionHelper(mActivity, true, this);
            permissionHelper.requsetPermission();
        } else {
            scan(mCompletionHandler);
        }

    }

    private void scan(CompletionHandler<String> handler) {
        H5Activity h5Activity = getH5Activity();
        if (h5Activity != null) {
            h5Activity.setmCompletionHandler(handler);
        }
        // Opens the ZXing CaptureActivity with non-fullscreen scanning; the scan result comes back
        // to the host activity's onActivityResult under request code 111.
        Intent intent = new Intent(mActivity, CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setFullScreenScan(false);
        intent.putExtra("zxingConfig", config);
        mActivity.startActivityForResult(intent, 111);
    }

    @Override
    public String[] getPermissions() {
        // Both the scan and picker flows request camera and external-storage write together.
        return new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    @Override
    public void requestPermissionSuccess() {
        // Routes the granted permission back to the flow that asked for it, using the state saved
        // by QRCode or uploadImg.
        if (requestPermissionState == RequestPermissionState.SCANE) {
            scan(this.mCompletionHandler);
        } else {
            upLoadImgInfo(mLoadImgMode);
        }
    }

    @Override
    public void requestPermissionFail() {

    }

    @Override
    public int getPermissionsRequestCode() {
        // Permission results for this helper arrive with code 1000, distinct from the 111 used for
        // the scanner activity.
        return 1000;
    }


    /**
     * 是否选择图片
     * 在选择图片的时候申请拍照到权限和选择相册到权限
     */
    private boolean isPickPhoto;

    /**
     * Same path check and replies as fileRead.
     */
    @JavascriptInterface
    public void imageFileRead(Object params, final CompletionHandler<String> handler) {
        byte[] bytes = null;
        try {
            JSONObject paramsDate = new JSONObject((String) params);
            String path = (String) paramsDate.get("path");
            bytes = inAppFolder(path) ? FileManager.readFile(path) : null;
            if (bytes != null) {
                simpleCallback(handler, new String(bytes), SUCCESS_CODE, SUCCESS_MSG);
            } else {
                simpleCallback(handler, "", 2, "没读取到内容");
            }
        } catch (JSONException e) {
            simpleCallback(handler, "", 1, "参数异常");
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void imageFileWrite(Object params, final CompletionHandler<String> handler) {
        String imgData = null;
        try {
            JSONObject paramsDate = new JSONObject((String) params);
            imgData = (String) paramsDate.get("imgData");
            // An empty imgData gets no reply at all.
            if (!Utils.isEmpty(imgData)) {

                String url = saveBase64(imgData);
                simpleCallback(handler, url, SUCCESS_CODE, SUCCESS_MSG);
            }

        } catch (JSONException e) {
            simpleCallback(handler, "", 1, "参数异常");
        }
    }

    /**
     * Names the file with the MD5 of a timestamp to the second plus a random number from 0 to
     * 9999, so two saves in the same second collide only if the random numbers match. The base64
     * text is stored as is, not decoded, in the LuBan folder with a ".b64" extension, and the full
     * path is returned.
     */
    public static String saveBase64(String base64) {
        String filePath;
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = sdf.format(date);
        int i = new Random().nextInt(10000);
        filePath = time + i;
        String path = LuBanUtils.setLuBanPath() + MD5.getStringMD5(filePath) + ".b64";
        FileManager.saveFile(path, base64.getBytes());
        return path;
    }


    /**
     * 执行sql：select语句返回查询结果，其他语句直接执行（增 删 改）
     *
     * @param params
     * @param handler
     */
    @JavascriptInterface
    public void dbExec(Object params, final CompletionHandler<String> handler) {
        try {
            JSONObject paramsDate = new JSONObject((String) params);
            String sql = (String) paramsDate.get("sql");
            if (!Utils.isEmpty(sql)) {
                SqlDB sqlDB = WebFragment.sqlDB;
                // Only the lowercased prefix is tested, so a statement with leading whitespace,
                // such as " select …", goes to the execSQL branch.
                if (sql.toLowerCase().startsWith("select")) {
                    List<Map<String, String>> execQuery = sqlDB.execQuery(sql);
                    JSONArray jsonArray = new JSONArray();
                    // Each row map becomes a JSONObject of column name to string value, placed at
                    // the same index in the array, so the row order follows the query result.
                    for (int i = 0, size = execQuery.size(); i < size; i++) {
                        Set<String> strings = execQuery.get(i).keySet();
                        Iterator<String> iterator = strings.iterator();
                        JSONObject jsonObject = new JSONObject();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            String value = execQuery.get(i).get(key);
                            jsonObject.put(key, value);
                        }

                        jsonArray.put(i, jsonObject);
                    }
                    JsonCallback(handler, jsonArray, SUCCESS_CODE, SUCCESS_MSG);
                } else {
                    // Statements other than select run through execSQL on the writable database;
                    // an SQLException is reported as err_code 1 with "sql执行异常".
                    SQLiteDatabase writableDatabase = sqlDB.getWritableDatabase();
                    try {
                        writableDatabase.execSQL(sql);
                        simpleCallback(handler, String.valueOf(true), SUCCESS_CODE, SUCCESS_MSG);
                        writableDatabase.close();
                    } catch (SQLException e) {
                        simpleCallback(handler, "", 1, "sql执行异常");
                    }
                }
            }
        } catch (JSONException e) {
            simpleCallback(handler, "", 1, "参数异常");
            e.printStackTrace();
        }
    }


    /**
     * 修改状态栏的颜色
     *
     * @param params
     * @param handler
     */
    @JavascriptInterface
    public void setStatusBarColor(Object params, final CompletionHandler<String> handler) {
        try {
            JSONObject paramsDate = new JSONObject((String) params);
            String statusColor = (String) paramsDate.get("statusColor");
            H5Activity h5Activity = getH5Activity();
            if (h5Activity != null) {
                // Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" or a color name. A
                // malformed value throws IllegalArgumentException and an empty one
                // StringIndexOutOfBoundsException; both are caught and answered with "false" and
                // err_code 1. When the host is not an H5Activity no reply is sent.
                StatusBarUtil.setStatusBarColor(h5Activity, Color.parseColor(statusColor));
                simpleCallback(handler, String.valueOf(true), SUCCESS_CODE, SUCCESS_MSG);
            }
        } catch (JSONException | IllegalArgumentException | StringIndexOutOfBoundsException e) {
            simpleCallback(handler, String.valueOf(false), 1, "参数异常");
        }
    }

    @JavascriptInterface
    public void downLoadFile(Object params, final CompletionHandler<String> handler) {
        try {
            //提取下载链接
            JSONObject paramsDate = new JSONObject((String) params);
            // The file name is the text after the last "/", so "…/a/report.pdf" is saved as
            // report.pdf under PHONE_BASE_URL + FILE_DOWNLOAD_PATH, and the page gets back
            // FILE_DOWNLOAD_PATH + "/report.pdf".
            String fileUrl = (String) paramsDate.get("fileUrl");
            //从路径中获取文件名称
            String file = fileUrl.substring(fileUrl.lastIndexOf("/") + 1);
            //APP内部访问路径
            String fileDownLoadUrl = Constants.FILE_DOWNLOAD_PATH + "/" + file;
            //下载文件存储路径
            String destFileDir = Constants.PHONE_BASE_URL + Constants.FILE_DOWNLOAD_PATH;
            //创建路径
            File parent = new File(destFileDir);
            // Creates the download folder on first use.
            if (!parent.exists()) {
                parent.mkdirs();
            }
            String destFileName = destFileDir + "/" + file;
            // Any existing entry at the destination is deleted before writing, so each download
            // replaces an earlier file of the same name.
            File destFile = new File(destFileName);
            if (!destFile.exists()) {
                destFile.mkdirs();
            }
            //删除上次下载的文件
            if (destFile.exists()) {
                destFile.delete();
            }

            //下载
            URL url = new URL(fileUrl);
            URLConnection conn = url.openConnection();
            // The content length is only logged; it is -1 when the server does not send it.
            int contentLength = conn.getContentLength();
            System.out.println("长度 :" + contentLength);
            InputStream inStream = conn.getInputStream();
            byte[] buffer = new byte[1024];
            int len;
            try {
                OutputStream os = new FileOutputStream(destFileName);
                try {
                    // Copies in 1 KB chunks until read returns -1; the nested finally blocks close
                    // both streams even when a write fails.
                    while ((len = inStream.read(buffer)) != -1) {
                        os.write(buffer, 0, len);
                    }
                } finally {
                    os.close();
                }
            } finally {
                inStream.close();
            }
            // The reply carries the app-relative path, not the absolute storage path.
            simpleCallback(handler, fileDownLoadUrl, SUCCESS_CODE, SUCCESS_MSG);
        } catch (Exception e) {
            //文件下载流程 有问题直接提示
            simpleCallback(handler, "", 1, "下载文件错误");
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void jumpFileFolder(Object params, final CompletionHandler<String> handler) {
        try {
            //提取下载链接
            JSONObject paramsDate = new JSONObject((String) params);
            String fileUrl = (String) paramsDate.get("fileUrl");
            //跳转文件夹路径
            String destFileDir = Constants.PHONE_BASE_URL + Constants.FILE_DOWNLOAD_PATH;
            File parent = new File(destFileDir);
            // A missing download folder is answered with "false" under a success code, and no file
            // browser is opened.
            if (!parent.exists()) {
                //文件地址都没有，直接返回false
                simpleCallback(handler, String.valueOf(false), SUCCESS_CODE, SUCCESS_MSG);
                return;
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            boolean is24 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;//Android 7.0以上
            if (is24) {// 设置intent的data和Type属性。
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setAction(Intent.ACTION_GET_CONTENT);
                //增加类别 为Intent增加额外的
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setDataAndType(FileProvider.getUriForFile(mActivity, "com.dorromex.gst.fileprovider", new File(destFileDir)), "*/*");
            } else {
                intent.setDataAndType(Uri.fromFile(new File(destFileDir)), "*/*");
                // Below N a plain file URI is used, with NEW_TASK added to the launch flags.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            // ActivityUtils starts the chooser from the app's current top activity rather than
            // from mActivity.
            ActivityUtils.startActivity(intent);
            simpleCallback(handler, String.valueOf(true), SUCCESS_CODE, SUCCESS_MSG);
        } catch (Exception e) {
            // Any exception, including no app able to handle the intent, is answered with "false",
            // err_code 1 and the exception's own message.
            simpleCallback(handler, String.valueOf(false), 1, e.getMessage());
            e.printStackTrace();
        }
    }


}
