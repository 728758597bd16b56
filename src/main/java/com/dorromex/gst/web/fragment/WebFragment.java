/*
 * Hosts a bridged web view that loads the app's index page, adding stored login values to the URL
 * when a login token exists. The key-value database is opened in onCreate and kept in a static
 * field, and onCreateView reads it later, since onCreate runs first. Every resume except the first
 * after creation calls doCallback. doCallback runs a page-side reload hook and reloads the whole
 * page when a jump type is stored.
 */
package com.dorromex.gst.web.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.dorromex.gst.R;
import com.dorromex.gst.utils.Constants;
import com.dorromex.gst.web.db.SqlDB;
import com.dorromex.gst.web.webview.JsApi;
import com.dorromex.gst.web.webview.MyWebViewClient;
import com.dorromex.gst.widget.iosdialog.dialog.utils.StatusBarUtils;

import wendu.dsbridge.DWebView;

public class WebFragment extends Fragment {
    /**
     * Static, so every instance of this fragment shares one database, and only the first onCreate
     * to find it null opens it.
     */
    public static SqlDB sqlDB;
    private DWebView mDWebView;

    /**
     * True from onCreate until the next onResume, so the resume that follows creation skips
     * doCallback and later resumes run it.
     */
    private boolean isCreate;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (sqlDB == null){
            sqlDB = new SqlDB(getActivity() , "database.db");
        }
        isCreate = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isCreate){
            isCreate = false;
        } else {
            doCallback();
        }

    }
    /**
     * Needs onCreateView to have run first, because it uses the web view field. It always asks the
     * page to run callbackReload, then reloads the page when any jumpType value is stored,
     * whatever that value is.
     */
    public void doCallback(){
        mDWebView.evaluateJavascript("callbackReload()");
        String jumpObj = sqlDB.getData("jumpType");
        if (jumpObj!=null){
            //重新加载页面
            mDWebView.reload();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_web, container, false);
        mDWebView = view.findViewById(R.id.wv) ;

        // The cast requires the web view's parent in the layout to be a LinearLayout, or it throws
        // ClassCastException. A top margin equal to the status bar height keeps the page below the
        // status bar.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams)mDWebView.getLayoutParams();
        param.topMargin = StatusBarUtils.getHeight(getActivity());
        mDWebView.setLayoutParams(param);

        mDWebView.setBackgroundColor(getResources().getColor(R.color.webbg));


        mDWebView.setLongClickable(true) ;
        // Returning true consumes every long press, so the web view's own long-press handling does
        // not run.
        mDWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true ;
            }
        });
        DWebView.setWebContentsDebuggingEnabled(false);
        mDWebView.setWebViewClient(new MyWebViewClient());
        mDWebView.setWebChromeClient(new WebChromeClient());
        // Exposes the JsApi methods to page scripts through the bridge, registered with a null
        // namespace.
        mDWebView.addJavascriptObject(new JsApi(getActivity()), null);

        // These reads rely on onCreate having set sqlDB. A null csrfToken or roleCode is
        // concatenated into the URL as the text null.
        String token = sqlDB.getData("LoginToken");
        String csrfToken = sqlDB.getData("csrfToken");
        String userRole = sqlDB.getData("roleCode");

        // With a stored login token, the page loads after a 1300 ms delay (on the web view's own
        // thread), with token, csrfToken and roleCode as query parameters. Without a token, the bare index page loads at once.
        if (!TextUtils.isEmpty(token)) {
            //延迟加载
            new Thread(() -> {
                try {
                    Thread.sleep(1300);
                    mDWebView.post(() -> mDWebView.loadUrl(Constants.XUNJIAN_HOST + "app/module/index.html?token="+token+"&csrfToken="+csrfToken+"&roleCode="+userRole + ""));
                    Log.e("2222222222222","1111111111111111");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
        }else{
            mDWebView.loadUrl(Constants.XUNJIAN_HOST + "app/module/index.html");
        }

        return view;
    }

    /**
     * @Description：WebView的设置
     */
    private void webSet(WebView webview) {
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        //拦截 searchBoxJavaBridge_ 接口
        webview.removeJavascriptInterface("searchBoxJavaBridge_");
        settings.setAllowContentAccess(true);
        //启用数据库
        settings.setDatabaseEnabled(true);
        //开启DOM storage API 功能
        settings.setDomStorageEnabled(true);
        //开启 application Cache功能
        settings.setAppCacheEnabled(true);
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        //两者 setLoadWithOverviewMode 和 setUseWideViewPort 可以让WebView 显示正常大小的页面
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //放大或缩小
        settings.setSupportZoom(true);

    }


}
