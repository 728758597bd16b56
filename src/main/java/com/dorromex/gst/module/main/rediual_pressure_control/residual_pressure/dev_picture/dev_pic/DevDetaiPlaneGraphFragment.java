/*
 * Shows a device alert's plan drawings: it asks the server for the plans that belong to the alert,
 * lists them in a spinner and loads the chosen plan's page into a WebView. initEventAndData reads
 * the AlertInfo argument, configures the WebView, builds a request from session fields plus the
 * alert's layer and device, and hands it to the presenter. The presenter answers through callback,
 * which parses "planList" into selectInfoList, fills the spinner and loads the first plan. Pages
 * can call back into the fragment through the "JSCallNative" bridge, whose triggerAction shows a
 * popup window over the WebView.
 */
package com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_pic;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dorromex.gst.R;
import com.dorromex.gst.common.net.CookieInterceptor;
import com.dorromex.gst.common.ui.BaseFragment;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.model.main.alert.AlertInfo;
import com.dorromex.gst.model.main.alert.GraphMapInfo;
import com.dorromex.gst.model.main.alert.PlaneGraphInfo;
import com.dorromex.gst.module.main.alert.detail.planegraph.GraphMapPopWindow;
import com.dorromex.gst.utils.Constants;
import com.dorromex.gst.utils.ParamHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class DevDetaiPlaneGraphFragment extends BaseFragment<DevDetailPlaneGraphPresenter> implements DevDetailPlaneGraphContract.View {
    private static final String TAG = "DevDetaiPlaneGraphFragment";

    private Activity activity;
    @BindView(R.id.contentLine)
    LinearLayout contentLine;
    @BindView(R.id.tvResultTips)
    TextView tvResultTips;
    @BindView(R.id.type_spinner)
    Spinner type_spinner;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.webView)
    WebView webView;
    private AlertInfo alertInfo;
    /**
     * Filled only by callback; spinner positions index straight into it, so it must stay the list
     * given to the adapter.
     */
    private List<PlaneGraphInfo> selectInfoList;
    private static final int REQUEST_CODE_DEAL_PERSON = 1;

    /**
     * The AlertInfo is stored under the key "AlertInfo", which initEventAndData reads back, so
     * both sides must use the same key.
     */
    public static DevDetaiPlaneGraphFragment newInstance(AlertInfo alertInfo) {
        DevDetaiPlaneGraphFragment fragment = new DevDetaiPlaneGraphFragment();
        Bundle args = new Bundle();
        args.putSerializable("AlertInfo", alertInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    /**
     * activity is cached first because the JS bridge, the popup and the cookie helpers all use it.
     */
    @Override
    protected void initEventAndData() {
        activity = getActivity();
        alertInfo = (AlertInfo) getArguments().getSerializable("AlertInfo");
        initViews();
        initEvents();
        getData();
        JsInterface();
    }

    private void initViews() {
        // setAcceptThirdPartyCookies exists only from API 21 onward.
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        WebSettings mWebViewSetting = webView.getSettings();
        mWebViewSetting.setJavaScriptEnabled(true);
        mWebViewSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebViewSetting.setUseWideViewPort(true);
        mWebViewSetting.setLoadWithOverviewMode(true);
        mWebViewSetting.setSupportZoom(true);//设定是否支持缩放
        mWebViewSetting.setBuiltInZoomControls(true);
        mWebViewSetting.setDisplayZoomControls(false);
        mWebViewSetting.setDomStorageEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);//水平不显示
        webView.setVerticalScrollBarEnabled(false); //垂直不显示
        webView.getSettings().setUseWideViewPort(true);//将图片调整到适合webview的大小
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setInitialScale(25);//根据 WebView 的宽度调整，设置 WebView 为多少百分比打开，即范围0-100，0为不进行缩放
        mWebViewSetting.setUseWideViewPort(true);  //将图片调整到适合WebView的大小
        mWebViewSetting.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        mWebViewSetting.setLoadsImagesAutomatically(true);
        // Setting any WebViewClient makes links open inside this WebView rather than being handed
        // to an external browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }
        });
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("staffId", SessionManager.getAppSession().getStaffId());
        map.put("orgId", SessionManager.getAppSession().getOrgId());
        map.put("roleCode", SessionManager.getAppSession().getRoleCode());
        // devId is sent only together with a non-empty layerId; otherwise the request carries just
        // the three session fields.
        if (alertInfo.getLayerId() != null && !alertInfo.getLayerId().equals("")) {
            map.put("layerId", alertInfo.getLayerId());
            map.put("devId", alertInfo.getDevId());
        }
        RequestBody rb = ParamHelper.buildJSONParam(map);
        getPresenter().getData(rb);
    }

    @Override
    public void callback(JsonObject jsonObject) {
        // A missing "planList" gives null here, so both a missing and an empty array show
        // tvResultTips and hide the content; selectInfoList then keeps whatever it held before.
        JsonArray jsonArray = jsonObject.getAsJsonArray("planList");
        if (jsonArray != null && jsonArray.size() > 0) {
            contentLine.setVisibility(View.VISIBLE);
            tvResultTips.setVisibility(View.GONE);
            // The TypeToken keeps the generic element type, so Gson builds PlaneGraphInfo objects
            // rather than untyped maps.
            selectInfoList = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<PlaneGraphInfo>>() {
            }.getType());
            initSelectView();
        } else {
            contentLine.setVisibility(View.GONE);
            tvResultTips.setVisibility(View.VISIBLE);
        }
    }

    private void initSelectView() {
        // ArrayAdapter shows each PlaneGraphInfo through its toString(), and gst_spinner_item must
        // have a TextView as its root.
        ArrayAdapter<PlaneGraphInfo> adapter =
                new ArrayAdapter<>(getActivity(), R.layout.gst_spinner_item, selectInfoList);
        type_spinner.setAdapter(adapter);
        type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (selectInfoList != null && selectInfoList.size() > 0) {
                    PlaneGraphInfo info = selectInfoList.get(position);
                    int index = Constants.APP_NO_TRANS_SERVICE.lastIndexOf("/");
                    String url = Constants.APP_NO_TRANS_SERVICE.substring(0, index) + info.getUrl();
                    webView.loadUrl(url);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Loads the first plan straight away, so a page is shown as soon as the list arrives.
        if (selectInfoList != null && selectInfoList.size() > 0) {
            int index = Constants.APP_NO_TRANS_SERVICE.lastIndexOf("/");
            String url = Constants.APP_NO_TRANS_SERVICE.substring(0, index) + selectInfoList.get(0).getUrl();
            webView.loadUrl(url);
        }
    }

    /**
     * This wipes the session cookies and all stored cookies, then sets
     * CookieInterceptor.global_cookie for url. From API 21 on it writes through with flush. Older
     * releases need CookieSyncManager.sync instead.
     */
    public void synCookies(Context context, String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.acceptCookie();
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.setAcceptThirdPartyCookies(webView, true);
            // cookie刷新
            cookieManager.removeSessionCookies(null);
            // The old cookies are removed before the new one is set, so afterwards only
            // CookieInterceptor.global_cookie is kept for url.
            cookieManager.removeAllCookies(null);
            cookieManager.setCookie(url, CookieInterceptor.global_cookie);

            cookieManager.flush();
        } else {
            // cookie刷新
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();
            cookieManager.setCookie(url, CookieInterceptor.global_cookie);

            // CookieSyncManager needs a non-null activity, so this branch only works after
            // initEventAndData has run.
            CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(activity);
            cookieSyncManager.sync();
        }
    }

    private void clearCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        // After this, the WebView stores no new cookies until setAcceptCookie(true) is called
        // again, as synCookies does.
        cookieManager.setAcceptCookie(false);
        if (Build.VERSION.SDK_INT > 21) {
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookies(null);
            cookieManager.flush();
        } else {
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();
            CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(activity);
            cookieSyncManager.sync();
        }
    }

    @Override
    public void onDestroy() {
        // Passing true also clears the disk cache. The view is emptied and destroyed before
        // super.onDestroy, and it must not be used after destroy().
        webView.clearCache(true);
        webView.clearHistory();
        webView.removeAllViews();
        webView.destroy();
        super.onDestroy();
    }

    /**
     * Its methods are reached from page JavaScript on a WebView background thread, so any UI work
     * has to be posted through activity.runOnUiThread.
     */
    private class JsInterface {
        private Context mContext;

        public JsInterface(Context context) {
            mContext = context;
        }

        @JavascriptInterface//注意该注解。4.2以后必须添加，否则无法调用
        public void showInfoFromJs(String name) {
            // 页面的调用来自WebView的后台线程，提示与弹窗都回到主线程
            activity.runOnUiThread(() -> Toast.makeText(mContext, name, Toast.LENGTH_SHORT).show());
        }

        @JavascriptInterface//注意该注解。4.2以后必须添加，否则无法调用
        public void triggerAction(String arg) {
            LogUtils.d("js调用android方法", "triggerAction: " + arg);
            // The JSON is parsed on the bridge thread before posting. Malformed JSON throws
            // JsonSyntaxException out of the call, and a null or empty arg yields a null mapInfo
            // that is passed on to setData.
            GraphMapInfo mapInfo = new Gson().fromJson(arg, GraphMapInfo.class);
            activity.runOnUiThread(() -> {
                // The popup is built once and then reused. yOffset is fixed on first use as a
                // quarter of the space from the WebView's top to the screen bottom: for a 1920 px
                // screen and a top at 320, (1920 - 320) / 4 = 400.
                if (graphMapPopWindow == null) {
                    graphMapPopWindow = new GraphMapPopWindow(activity);
                    webView.getLocationOnScreen(location);
                    yOffset = (ScreenUtils.getScreenHeight() - location[1]) / 4;
                }
                graphMapPopWindow.setData(mapInfo);
                // With Gravity.CENTER, yOffset moves the popup that many pixels down from the
                // centre.
                graphMapPopWindow.showAtLocation(webView, Gravity.CENTER, 0, yOffset);
            });

        }
    }

    /**
     * Reused buffer for getLocationOnScreen; index 1 holds the WebView's top edge in screen
     * pixels.
     */
    private int[] location = new int[2];
    private GraphMapPopWindow graphMapPopWindow;
    private int yOffset;
    private int measureH;

    /**
     * The name "JSCallNative" is what page scripts use, for example
     * window.JSCallNative.triggerAction(json).
     */
    private void JsInterface() {
        webView.addJavascriptInterface(new JsInterface(activity), "JSCallNative");
    }

    private void initEvents() {
    }

    @Override
    protected int getContentView() {
        // Layout that must contain all five ids bound in DevDetaiPlaneGraphFragment_ViewBinding.
        return R.layout.fragment_alert_detail_planegraph;
    }
}
