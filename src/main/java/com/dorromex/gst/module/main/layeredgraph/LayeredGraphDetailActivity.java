/*
 * Shows one layer's graph in a WebView. initEventAndData reads the LayeredGraphInfo passed in the
 * intent and uses its layer name as the title. It then sets up the WebView, which loads a page for
 * that layer id from a host derived from the app's untransformed service URL. Script on that page
 * can call back into the activity through a bridge registered as JSCallNative. stateError hides
 * the loading indicator.
 */
package com.dorromex.gst.module.main.layeredgraph;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.BaseActivity;
import com.dorromex.gst.model.main.layergraph.LayeredGraphInfo;
import com.dorromex.gst.utils.Constants;

/**
 * 分层图
 */
public class LayeredGraphDetailActivity extends BaseActivity<LayeredGraphDetailPresenter>
        implements LayeredGraphDetailContract.View {

    private static final String TAG = "LayeredGraphDetailActivity";
    private static final int REQUEST_CODE_SEND = 1;
    private static final int REQUEST_CODE_REPLY = 2;

    @BindView(R.id.iv_test_graph)
    ImageView iv_test_graph;

    @BindView(R.id.tvResultTips)
    TextView tvResultTips;

    @BindView(R.id.webView)
    WebView webView;

    /**
     * The activity itself, kept so the JavaScript bridge gets a Context.
     */
    private Activity activity;

    /**
     * The layer this screen shows, read from the intent extra under the key LayeredGraphInfo. The
     * launching screen must put a serializable LayeredGraphInfo under exactly that key.
     */
    private LayeredGraphInfo graphInfo;

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_layered_graph_detail;
    }

    @Override
    protected void initEventAndData() {
        activity = this;

        // If the extra is absent the cast yields null, and getLayerName on the next line throws a
        // NullPointerException.
        graphInfo = (LayeredGraphInfo) getIntent().getSerializableExtra("LayeredGraphInfo");
        setTitle(graphInfo.getLayerName());

        // The WebView builds its URL from graphInfo, so it is set up only after the extra has been
        // read.
        initWebViews();
        initEvents();
    }

    private void initWebViews() {
        // Runs from LOLLIPOP (API 21) on, where the third-party cookie setting exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);    //启用js
        // Lets page script open new windows without waiting for a user gesture.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);          //将图片调整到适合webView的大小
        settings.setLoadWithOverviewMode(true);         // 缩放至屏幕的大小
        settings.setSupportZoom(true);              //支持缩放，默认为true。是下面那个的前提。
        settings.setBuiltInZoomControls(true);      //设置内置的缩放控件。若为false，则该WebView不可缩放
        settings.setDisplayZoomControls(false);     //隐藏原生的缩放控件
        settings.setDomStorageEnabled(true);        //启用DOM存储
        // 图上的设备点通过JSCallNative回调
        webView.addJavascriptInterface(new JsInterface(activity), "JSCallNative");

        //隐藏横向滚动条
        webView.setHorizontalScrollBarEnabled(false);
        //隐藏纵向滚动条
        webView.setVerticalScrollBarEnabled(false);


        // Setting any WebViewClient keeps link navigation inside this WebView instead of handing
        // it to an outside browser. onPageFinished adds nothing beyond the default behaviour.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

        });


        if(graphInfo!= null){
            // The layer id is appended as is, with no URL encoding.
            String orgGraphUrl = "/gstcore/buildingManager/qryBuildingLayerImgContainSvg.layerId?layerId=";
            String newGraphUrl = orgGraphUrl + graphInfo.getLayerId();

            int lastUrlIndex = Constants.APP_NO_TRANS_SERVICE.lastIndexOf("/");
            String testUrl = Constants.APP_NO_TRANS_SERVICE.substring(0, lastUrlIndex) + newGraphUrl;
            LogUtils.w(testUrl);

            webView.loadUrl( testUrl);
        }

    }

    @Override
    public void stateError() {
        hiddenLoading();
    }


    private void initEvents() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


    }

    @Override
    public void callback(boolean isRefresh, JsonObject jsonObject) {

    }

    /**
     * The bridge object exposed to page script. Only methods marked with JavascriptInterface can
     * be called from the page.
     */
    private class JsInterface {
        private Context mContext;

        public JsInterface(Context context) {
            this.mContext = context;
        }

        @JavascriptInterface
        public void showInfoFromJs(String name) {
            // 页面的调用来自WebView的后台线程，提示回到主线程
            runOnUiThread(() -> Toast.makeText(mContext, name, Toast.LENGTH_SHORT).show());
        }

        @JavascriptInterface
        public void triggerAction(String datas) {
            LogUtils.e("js调用android方法", "triggerAction: " + datas );

            Gson gson = new Gson();

        }
    }

}
