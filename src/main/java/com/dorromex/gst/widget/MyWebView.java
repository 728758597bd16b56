/*
 * A WebView that turns on cookies and JavaScript when it is built, gives page scripts a small Java
 * bridge, and tells a listener about the first page load that finishes. Both constructors run
 * init, so every instance gets the same settings. The first-load flag is shared between the
 * WebViewClient and the public getter. setAjustHeight sizes the view to a 16:9 box based on the
 * screen width.
 */
package com.dorromex.gst.widget;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;

public class MyWebView extends WebView {
    private OnPageFinishCallBack onPageFinishCallBack;
    private boolean isFirtTimeLoad = true;

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * js调用了 Android 中的方法
     */
    private static class JsInterface {

        /**
         * Held so the posted Toast has a context to show in; init passes the WebView's own context
         * here.
         */
        private Context mContext;

        public JsInterface(Context mContext) {
            this.mContext = mContext;
        }

        /**
         * js调用android简单弹框
         */
        @JavascriptInterface
        public void showInfoFromJs(String text) {
            // 页面的调用来自WebView的后台线程，提示回到主线程
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show());
        }

        /**
         * Scripts call this as JSCallNative.triggerAction; it only writes the received JSON string
         * to the error log.
         */
        @JavascriptInterface
        public void triggerAction(String json) {
            LogUtils.e("js调用android方法", "triggerAction: " + json);
        }

    }

    private void init() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // setAcceptThirdPartyCookies exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(this,true);
        }

        //绑定js调用android方法
        WebSettings webSetting = this.getSettings();
        webSetting.setJavaScriptEnabled(true);
        // Scripts reach the bridge under the global name JSCallNative, e.g.
        // JSCallNative.showInfoFromJs('hi'). This works only because JavaScript is enabled two
        // lines above.
        this.addJavascriptInterface(new JsInterface(getContext()), "JSCallNative");

        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);

        // 仅在首次加载完成时回调
        setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished can run for every load in this view, so the flag is cleared on
                // the first call and never set back. A callback registered after that point is
                // never called.
                if (isFirtTimeLoad) {
                    isFirtTimeLoad = false;
                    if (onPageFinishCallBack != null)
                        onPageFinishCallBack.onPageFinish();
                }
            }

            @Deprecated
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LogUtils.e(errorCode + "   " + description + "   " + failingUrl);
            }

        });
    }


    public boolean isFirtTimeLoad() {
        return isFirtTimeLoad;
    }

    public void setOnPageFinishCallBack(OnPageFinishCallBack onPageFinishCallBack) {
        this.onPageFinishCallBack = onPageFinishCallBack;
    }

    public interface OnPageFinishCallBack {
        void onPageFinish();
    }


    /**
     * Sets the height to the screen width times 9/16, e.g. a 1080 px width gives 607 after the int
     * cast. The view must already have layout params, such as after being inflated into a parent,
     * or getLayoutParams returns null.
     */
    public void setAjustHeight() {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = (int) (ScreenUtils.getScreenWidth() * 0.5625f);
        setLayoutParams(layoutParams);
    }
}
