/*
 * Shows the plane graphs for one alert in a WebView. newInstance stores the AlertInfo in the
 * arguments. initEventAndData reads it back, sets up the WebView and its JavaScript bridge, then
 * asks the presenter for the plan list using the session's staff, org and role values plus the
 * alert ID. The presenter answers through callback, which fills a spinner with PlaneGraphInfo
 * entries and loads the first plan's page; picking another entry loads that one. Page scripts call
 * back through the JSCallNative bridge, and triggerAction shows a popup with the tapped device's
 * details.
 */
package com.dorromex.gst.module.main.alert.detail.planegraph;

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
import com.dorromex.gst.utils.Constants;
import com.dorromex.gst.utils.ParamHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * @desc {告警-平面图}
 */
public class AlertDetaiPlaneGraphFragment extends BaseFragment<AlertDetailPlaneGraphPresenter>
        implements AlertDetailPlaneGraphContract.View {
    private static final int REQUEST_CODE_DEAL_PERSON = 1;
    private static final String TAG = "AlertDetaiPlaneGraphFragment";

    /**
     * The alert travels in the arguments bundle under the key "AlertInfo", the same key
     * initEventAndData reads.
     */
    public static AlertDetaiPlaneGraphFragment newInstance(AlertInfo alertInfo) {
        AlertDetaiPlaneGraphFragment fragment = new AlertDetaiPlaneGraphFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("AlertInfo", alertInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.contentLine) LinearLayout contentLine;
    @BindView(R.id.tvResultTips) TextView tvResultTips;
    @BindView(R.id.imageView) ImageView imageView;
    @BindView(R.id.type_spinner) Spinner type_spinner;
    @BindView(R.id.webView) WebView webView;


    private AlertInfo alertInfo;

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // The activity is cached first because initViews hands it to the JS bridge, and the bridge
        // and cookie helpers use it later.
        activity = getActivity();
        // initViews runs before getData so the WebView is fully configured before callback can
        // load any URL into it.
        alertInfo = (AlertInfo) getArguments().getSerializable("AlertInfo");
        initViews();
        initEvents();
        getData();
    }


    private void initViews() {
        //5.0以后要加上第三方cookie
        if (Build.VERSION.SDK_INT >= 21) {
            // Third-party cookie acceptance exists only from API 21, hence the version check.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Page scripts reach the JsInterface object as JSCallNative, and they can call only its
        // @JavascriptInterface methods.
        webView.addJavascriptInterface(new JsInterface(activity), "JSCallNative");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setSupportZoom(true);          //支持缩放
        settings.setBuiltInZoomControls(true);  //支持手动缩放
        settings.setDisplayZoomControls(false); //隐藏缩放按钮


        settings.setDomStorageEnabled(true);    //开启dom存储

        webView.setHorizontalScrollBarEnabled(true);
        webView.setVerticalScrollBarEnabled(true);
        // 支持内容重新布局
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 缩放至屏幕的大小
        webView.getSettings().setLoadWithOverviewMode(true);

        // The value is a percentage, so pages start at a quarter of their size, which suits wide
        // floor-plan images.
        webView.setInitialScale(25);  //设置加载比例
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        // Setting any WebViewClient keeps link navigation inside this WebView instead of opening
        // an external browser; onPageFinished adds nothing beyond the default.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

    }

    private void getData() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("staffId", SessionManager.getAppSession().getStaffId());// 员工id
        params.put("orgId", SessionManager.getAppSession().getOrgId());// 组织id
        params.put("roleCode", SessionManager.getAppSession().getRoleCode());// 角色编码
        params.put("alertId", alertInfo.getAlertId());
        // ParamHelper turns the map into a JSON request body, and the presenter's reply arrives in
        // callback.
        RequestBody body = ParamHelper.buildJSONParam(params);
        getPresenter().getData(body);
    }

    private List<PlaneGraphInfo> selectInfoList;

    @Override
    public void callback(JsonObject jsonObject) {
        // A missing or empty "planList" hides the content and shows the tips text instead, so
        // callback never builds an empty spinner.
        JsonArray areaMapList = jsonObject.getAsJsonArray("planList");
        if (areaMapList != null && areaMapList.size() > 0) {
            contentLine.setVisibility(View.VISIBLE);
            tvResultTips.setVisibility(View.GONE);
            //有数据就显示视图
            Gson gson = new Gson();
            // The TypeToken keeps the generic element type, which erasure would otherwise lose, so
            // Gson builds PlaneGraphInfo objects rather than maps.
            selectInfoList = gson.fromJson(areaMapList.toString(), new TypeToken<List<PlaneGraphInfo>>() {
            }.getType());
            initSelectView();
        } else {
            //没有数据就显示提示
            contentLine.setVisibility(View.GONE);
            tvResultTips.setVisibility(View.VISIBLE);
        }
    }

    private void initSelectView() {
        // ArrayAdapter shows each entry's toString() text in the spinner row layout.
        ArrayAdapter<PlaneGraphInfo> adapter = new ArrayAdapter<>(getActivity(), R.layout.gst_spinner_item, selectInfoList);
        type_spinner.setAdapter(adapter);
        type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (selectInfoList != null && selectInfoList.size() > 0) {
                    PlaneGraphInfo info = selectInfoList.get(position);
                    // The page URL is the service base cut just before its last "/" plus the
                    // plan's own path; for example, a base of a/b/c and a path of /p.html give
                    // a/b/p.html.
                    int i = Constants.APP_NO_TRANS_SERVICE.lastIndexOf("/");
                    String url = Constants.APP_NO_TRANS_SERVICE.substring(0, i) + info.getUrl();
                    webView.loadUrl(url);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The first plan is loaded right away, so a page shows without the user touching the
        // spinner.
        if(selectInfoList != null && selectInfoList.size() > 0){
            int i = Constants.APP_NO_TRANS_SERVICE.lastIndexOf("/");
            String url = Constants.APP_NO_TRANS_SERVICE.substring(0, i) + selectInfoList.get(0).getUrl();
            webView.loadUrl(url);
        }
    }


    /**
     * Bridge object exposed to page scripts. Its methods are called off the main thread, so every
     * UI change is posted through the fragment's activity.
     */
    private class JsInterface {
        private Context mContext;

        public JsInterface(Context context) {
            this.mContext = context;
        }

        //没有@JavascriptInterface的方法JS调用不到
        @JavascriptInterface
        public void showInfoFromJs(String name) {
            // 页面的调用来自WebView的后台线程，提示与弹窗都回到主线程
            activity.runOnUiThread(() -> Toast.makeText(mContext, name, Toast.LENGTH_SHORT).show());
        }

        /**
         * Parses the tapped device on the calling thread, then on the UI thread creates the popup
         * on first use and measures yOffset once. For example, a screen height of 1920 and a
         * WebView top of 320 give (1920-320)/4 = 400 pixels below centre. Later taps reuse the
         * popup and the offset, and only replace its data.
         */
        @JavascriptInterface
        public void triggerAction(String data) {
            LogUtils.d("js调用android方法", "triggerAction: " + data);
            // Invalid JSON makes Gson throw at this point, before anything is posted to the UI
            // thread.
            GraphMapInfo mapInfo = new Gson().fromJson(data, GraphMapInfo.class);
            activity.runOnUiThread(() -> {
                if (graphMapPopWindow == null) {
                    graphMapPopWindow = new GraphMapPopWindow(activity);
                    webView.getLocationOnScreen(location);
                    yOffset = (ScreenUtils.getScreenHeight() - location[1]) / 4;
                }
                graphMapPopWindow.setData(mapInfo);
                graphMapPopWindow.showAtLocation(webView, Gravity.CENTER, 0, yOffset);
            });
        }
    }


    /**
     * Created lazily by triggerAction and then kept for every later tap.
     */
    private GraphMapPopWindow graphMapPopWindow;
    /**
     * 用于测量popwindow弹出时的高度
     */
    private int measureH;

    /**
     * 获得popwindow与点击控件的y轴偏移量
     */
    private int yOffset;
    private Activity activity;
    /**
     * getLocationOnScreen fills this with the WebView's screen x and y; only the y value, index 1,
     * is read.
     */
    private int[] location = new int[2];


    /**
     * webview同步cookie
     *
     * @param context
     * @param url
     */
    public void synCookies(Context context, String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.acceptCookie();
        // Clears every stored cookie and then writes CookieInterceptor.global_cookie for url, so
        // the WebView ends up holding only that shared cookie. API 21 and later use the
        // asynchronous removal calls plus flush; older versions use the legacy calls with
        // CookieSyncManager.
        if (Build.VERSION.SDK_INT >= 21) {
            //5.0以后要加上第三方cookie
            cookieManager.setAcceptThirdPartyCookies(webView, true);
            cookieManager.removeSessionCookies(null);   //清除会话cookie
            cookieManager.removeAllCookies(null);       //清除所有cookie
            //写cookie
            cookieManager.setCookie(url, CookieInterceptor.global_cookie);

            // flush writes the new cookie to persistent storage so the WebView's next request sees
            // it.
            cookieManager.flush();
        } else {
            //清除会话cookie
            cookieManager.removeSessionCookie();
            //清除所有cookie
            cookieManager.removeAllCookie();
            //写cookie
            cookieManager.setCookie(url, CookieInterceptor.global_cookie);

            CookieSyncManager.createInstance(activity).sync();
        }
    }

    /**
     * webview清除cookie
     */
    private void clearCookies() {
        // Stops cookie acceptance first, then wipes the session cookies and the stored cookies.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(false);
        // Because the check is "> 21", API 22 and above take the flush path, while API 21 and
        // below use CookieSyncManager.
        if (Build.VERSION.SDK_INT > 21) {
            cookieManager.removeSessionCookies(null);   //清除会话cookie
            cookieManager.removeAllCookies(null);       //清除所有cookie
            cookieManager.flush();
        } else {
            //清除会话cookie
            cookieManager.removeSessionCookie();
            //清除所有cookie
            cookieManager.removeAllCookie();

            CookieSyncManager.createInstance(activity).sync();
        }
    }


    /**
     * 清理并销毁 webView
     */
    @Override
    public void onDestroy() {
        // Clears the cache (including disk files), the history and any child views, then destroys
        // the WebView before the base teardown; the WebView must not be used after destroy.
        webView.clearCache(true);
        webView.clearHistory();
        webView.removeAllViews();
        webView.destroy();
        super.onDestroy();
    }


    private void initEvents() {

    }

    @Override
    protected int getContentView() {
        // The layout must contain every view ID that the generated binding looks up, or binding
        // throws.
        return R.layout.fragment_alert_detail_planegraph;
    }

}
