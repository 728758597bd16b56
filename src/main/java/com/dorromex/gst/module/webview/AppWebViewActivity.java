/*
 * Shows a web page inside the app. The title and URL come from the launching intent's Title and
 * Url extras, back presses step through page history before leaving, and the WebView is destroyed
 * together with the activity.
 */
package com.dorromex.gst.module.webview;

import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.SimpleActivity;

/**
 * 通用网页页面：标题取 extra "Title"，加载 extra "Url"
 */
public class AppWebViewActivity extends SimpleActivity {

    private WebView webView;

    @Override
    protected int getContentView() {
        return R.layout.activity_app_webview;
    }

    @Override
    protected void initEventAndData() {
        setTitle(getIntent().getStringExtra("Title"));
        webView = (WebView) findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are switched on before the page loads, so pages that rely on
        // them work from the first load.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 页面内的链接仍在本页打开
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("Url"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity stays open while the WebView still
        // has an earlier page.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
