/*
 * Hosts a DSBridge web view that loads the page named in the launching intent, or a bundled test
 * page, and exposes JsApi to its scripts. Native work started from the page, such as QR scans,
 * photos and NFC reads or writes, completes here. The page's pending CompletionHandler is held in
 * mCompletionHandler, and onActivityResult or onNewIntent answers it. NFC behaviour follows the
 * static nfcMode set by initNFCAndRead or initNFCAndWrite before a tag arrives. Photo results are
 * processed on a background thread.
 */
package com.dorromex.gst.web.webview;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.nfc.FormatException;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dorromex.gst.AppApplication;
import com.dorromex.gst.R;
import com.dorromex.gst.web.location.LocationService;
import com.dorromex.gst.web.nfc.util.NfcUtils;
import com.dorromex.gst.web.permission.PermissionHelper;
import com.dorromex.gst.web.permission.PermissionInterface;
import com.dorromex.gst.web.permission.PermissionUtil;
import com.dorromex.gst.web.util.LogUtil;
import com.dorromex.gst.web.util.SelectImageUtils;
import com.dorromex.gst.web.util.StatusBarUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/*
 * H5加载页
 */
public class H5Activity extends Activity implements PermissionInterface {

    public static final int MATIESS_CODE_CHOOSE = 11100; // 相册选取
    public static final String WEB_URL_KEY = "web_url";
    private final static String TAG = "H5Activity";
    public final static int REQUEST_CODE_SCAN = 111; // 二维码Scan识别码
    private DWebView webView;
    /**
     * Static, so the mode is shared by all instances. With 1 the next tag receives
     * nfcReadyWriteContent, with 3 the next tag is read, and any other value makes onNewIntent
     * ignore tags.
     */
    public static int nfcMode = 3;  // 1：写  3：读
    private String nfcReadyWriteContent;
    private NfcUtils nfcUtils;
    private boolean isPickPhoto = true;
    /**
     * Only one pending request is kept; a later setmCompletionHandler replaces it, and each result
     * path below answers whichever handler is current.
     */
    private CompletionHandler<String> mCompletionHandler;

    public void setmCompletionHandler(CompletionHandler<String> mCompletionHandler) {
        this.mCompletionHandler = mCompletionHandler;
    }

    public void initNFCAndRead() {
        LogUtil.e(TAG, "initNFCAndRead start");
        nfcMode = 3;
        LogUtil.e(TAG, "initNFCAndRead end");
    }

    public void initNFCAndWrite(String content) {
        LogUtil.e(TAG, "initNFCAndWrite start");
        // The content is kept until the next tag intent, which clears it whatever the outcome.
        nfcReadyWriteContent = content;
        nfcMode = 1;
        LogUtil.e(TAG, "initNFCAndWrite end");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        LogUtil.e(TAG, "onCreate");

        // 状态栏颜色设置
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.statusColor));

        webView = (DWebView) findViewById(R.id.wv);
        webView.setBackgroundColor(getResources().getColor(R.color.webbg));
        webView.setLongClickable(true);
        // Returning true consumes long presses, so the web view does not act on them itself.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // debug模式
        DWebView.setWebContentsDebuggingEnabled(false);

        // 配置WebView
        webSet(webView);
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        // A null namespace registers JsApi in the bridge's default namespace, so the page calls
        // its methods without a prefix.
        webView.addJavascriptObject(new JsApi(this), null);

        String url = getIntent().getStringExtra(WEB_URL_KEY);
        // A missing or empty web_url extra falls back to the bundled asset page.
        if (TextUtils.isEmpty(url)) {
            url = "file:///android_asset/test1.html";
        }
        webView.loadUrl(url);
        LocationService.getInstance().onCreate(this);
        nfcUtils = new NfcUtils(this);

        // Permissions are requested at runtime only on Android 6.0 and above. The list comes from
        // getPermissions, and the answer returns through onRequestPermissionsResult under
        // getPermissionsRequestCode.
        if (PermissionUtil.isHigherM) { // 判断当前系统版本是否>=6.0，需要动态申请权限
            PermissionHelper permissionHelper = new PermissionHelper(this, true, this);
            permissionHelper.requsetPermission();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Compares the activity recorded as created with the one recorded as started in
        // AppApplication. When both exist and differ, the page is asked to run callbackReload();
        // otherwise, including when either is null, only a log line is written.
        if (AppApplication.createActivity == null || AppApplication.startActiity == null) {
            LogUtil.e(TAG, "is new Activity onStart");
        } else {
            if (AppApplication.createActivity.equals(AppApplication.startActiity)) {
                LogUtil.e(TAG, "is new Activity onStart");
            } else {
                LogUtil.e(TAG, "not new Activity onStart");
                webView.evaluateJavascript("callbackReload()");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.e(TAG, "onResume");
        // Paired with disableForegroundDispatch in onPause, so dispatch is on only while the
        // activity is resumed.
        nfcUtils.enableForegroundDispatch();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.e(TAG, "onPause");
        nfcUtils.disableForegroundDispatch();
    }

    @Override
    protected void onDestroy() {
        LogUtil.e(TAG, "onDestroy");
        if (webView != null) {
            // The page is blanked and its history cleared, then the view is detached from its
            // parent before destroy(). The field is set to null so that onBackPressed skips it.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.e(TAG, "onNewIntent");
        // In write mode the result is "true" after a write, "false" when writing throws, and null
        // when there was no content. The finally block clears the content and answers any handler
        // in every case.
        if (nfcMode == 1) {
            String result = null;
            try {
                if (!TextUtils.isEmpty(nfcReadyWriteContent)) {
                    nfcUtils.writeNFCToTag(nfcReadyWriteContent, intent);
                    result = String.valueOf(true);
                }
            } catch (IOException e) {
                result = String.valueOf(false);
            } catch (FormatException e) {
                result = String.valueOf(false);
            } finally {
                nfcReadyWriteContent = null;
                if (mCompletionHandler != null) {
                    JsApi.simpleCallback(mCompletionHandler, result, 0, "success");
                }
            }
        } else if (nfcMode == 3) {
            // Read mode answers with the tag's message and id; a JSONException is only logged, and
            // the page gets no reply.
            String message = nfcUtils.readMessage(intent);
            String nfcId = nfcUtils.readNFCId(nfcUtils.getNFCTag(intent));
            JSONObject json = new JSONObject();
            try {
                json.put("message", message);
                json.put("nfcId", nfcId);
                if (mCompletionHandler != null) {
                    JsApi.JsonCallback(mCompletionHandler, json, 0, "success");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void webSet(WebView webView) {
        // 启动和配置JavaScript
        WebSettings settings = webView.getSettings();
        // JavaScript must be on for the page scripts and the bridge to work; searchBoxJavaBridge_
        // is then removed from the page's scope.
        settings.setJavaScriptEnabled(true);
        // 删除JavaScript接口
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        settings.setAllowContentAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setSavePassword(false);
        settings.setSaveFormData(false);

        // 将图片调整到适合webView的大小
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        // 自适应分辨率
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);

    }

    @Override
    public void onBackPressed() {
        if (webView != null) {
            // Back walks the page history unless there is none or the current page is the bundled
            // 404 page; in either case the activity finishes.
            if (webView.canGoBack() && !"file:///android_asset/404.html".equals(webView.getUrl())) {
                webView.goBack();
                return;
            }
        }

        H5Activity.this.finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Each helper is found by its request code and removed before it handles the result, so a
        // repeated code finds nothing. Unknown codes fall through to the default handling.
        PermissionHelper helper = PermissionHelper.getHelperFromStore(requestCode);
        if (helper != null) {
            PermissionHelper.removeFromStore(requestCode);
            helper.requestPermissionResult(requestCode, permissions, grantResults);
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Both outcomes are left empty, so the page stays loaded whether or not the permission is
     * granted.
     */
    @Override
    public void requestPermissionSuccess() {
    }

    @Override
    public void requestPermissionFail() {
    }

    @Override
    public String[] getPermissions() {
        return new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };


    }

    @Override
    public int getPermissionsRequestCode() {
        // The request code under which PermissionHelper stores this request and later finds it.
        return 19989;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        Log.e("H5Activity","onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (REQUEST_CODE_SCAN == requestCode) { // 扫码
                // A cancelled scan answers status 2 when a handler exists; without a handler, and
                // also for empty scanned text, the method returns with no reply.
                if (mCompletionHandler == null || resultCode != RESULT_OK) {
                    if (mCompletionHandler != null) {
                        JsApi.simpleCallback(mCompletionHandler, "", 2, "用户取消");
                        return;
                    } else {
                        return;
                    }
                }
                String result = data.getStringExtra("codedContent");
                if (TextUtils.isEmpty(result)) return;
                JsApi.simpleCallback(mCompletionHandler, result, 0, "success");
            } else if (SelectImageUtils.TAKE_PHOTO == requestCode || SelectImageUtils.CHOOSE_PHOTO == requestCode) {    //拍照 or 相册
                LogUtil.e(TAG, "CHOOSE_PHOTO || TAKE_PHOTO");

                if (resultCode == RESULT_OK) {
                    // Decoding, compression and Base64 work run off the main thread; the reply
                    // goes out from this worker or from the compressor's callback.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.e(TAG,"Runnable");
                            SelectImageUtils.dealImageData(H5Activity.this, requestCode, data, mCompletionHandler);
                        }
                    }).start();
                } else { // 失败、取消动作
                    // A cancel or a failure answers status 4 with empty path and imgData fields,
                    // the same keys a success uses.
                    JSONObject json = new JSONObject();
                    json.put("path", "");
                    json.put("imgData", "");
                    JsApi.JsonCallback(mCompletionHandler, json, 4, "用户取消");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
