/*
 * Serves page resources from a local offline folder when OfflineUtils.offlineIsOpen is set. A
 * request whose URL path maps to a readable file inside that folder is answered with the file's
 * bytes and a MIME type taken from the file; every other request falls through to normal WebView
 * loading. The remaining overrides only log or delegate to the defaults, and readAssetFile is a
 * static helper for reading a whole file from assets.
 */
package com.dorromex.gst.web.webview;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorromex.gst.web.file.FileManager;
import com.dorromex.gst.web.offline.OfflineUtils;
import com.dorromex.gst.web.util.Utils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class MyWebViewClient extends WebViewClient {

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    @Nullable
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Uri url = request.getUrl();
        Log.e("shouldInterceptRequest", String.valueOf(url));
        // Only the URL path is used, with no host or query, so "/app/index.html" maps to
        // offlinPath + "/app/index.html".
        String path = url.getPath();
        if (OfflineUtils.offlineIsOpen) {
            //离线文件
            String fileAdr = OfflineUtils.offlinPath + path;
            //直接读取文件 给回浏览器
            byte[] bytes = isInsideOfflineDir(fileAdr) ? FileManager.readFile(fileAdr) : null;
            if (bytes != null) {
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
                String mimeType = Utils.getMIMEType(new File(fileAdr));
                // The charset is fixed at UTF-8 for every MIME type.
                return new WebResourceResponse(mimeType, "UTF-8", byteArrayInputStream);
            }
        }

        // The default implementation returns null, which tells WebView to load the resource
        // itself.
        return super.shouldInterceptRequest(view, request);
    }

    private static boolean isInsideOfflineDir(String fileAdr) {
        try {
            String base = new File(OfflineUtils.offlinPath).getCanonicalPath();
            String target = new File(fileAdr).getCanonicalPath();
            // Canonical paths remove ".." segments, so a request path such as "/../x" resolves
            // outside the base and is refused; the base folder itself is accepted.
            return target.equals(base) || target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // This older String overload is only logged and then delegated to the default behaviour.
        Log.e("shouldInterceptRequest", url);
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning the default result (false) lets WebView load every URL itself.
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return super.shouldOverrideUrlLoading(view, request);
    }

    /**
     * 读取assets文件夹中的文件内容
     *
     * @param context   上下文
     * @param assetName 文件路径
     * @return 如果文件存在返回byte[]否则返回null
     */
    public static final byte[] readAssetFile(Context context, String assetName) throws IOException {
        // An empty or null name returns null without touching the asset manager.
        if (TextUtils.isEmpty(assetName)) {
            return null;
        }
        InputStream stream = null;
        byte[] bytes = null;
        try {
            stream = context.getAssets().open(assetName);
            // The buffer is sized from available() and filled with a single read call; the stream
            // is closed in finally even if open or read throws.
            bytes = new byte[stream.available()];
            stream.read(bytes);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
        return bytes;
    }


}
