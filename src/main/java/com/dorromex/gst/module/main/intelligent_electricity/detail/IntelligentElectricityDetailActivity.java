/*
 * Shows the details of one IntelligentElectricityInfo taken from the launching Intent, plus four
 * charts, each drawn by a local HTML page in its own WebView. initEventAndData fills the text
 * views, then gives each WebView a chart type from 1 to 4. Once a page finishes loading, getData
 * builds a request from session ids, the device id and a kpiType chosen by that chart type, and
 * passes it to the presenter. The presenter answers through callback with the same chart type,
 * which sends the JSON to the matching WebView's refreshChartData function. The chart type is the
 * only link between request and reply, so the if chains in initWebViews, getData and callback must
 * stay in step.
 */
package com.dorromex.gst.module.main.intelligent_electricity.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.BaseActivity;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.model.main.intelligent.IntelligentElectricityInfo;
import com.dorromex.gst.module.main.camera.activity.CameraListActivity;
import com.dorromex.gst.utils.ParamHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class IntelligentElectricityDetailActivity extends BaseActivity<IntelligentElectricityDetailPresenter> implements IntelligentElectricityDetailContract.View {
    private static final String TAG = CameraListActivity.class.getSimpleName();


    private static final int REQUEST_CODE_SEND = 1;
    private static final int REQUEST_CODE_REPLY = 2;


    private Activity activity;

    private boolean isFirtTimeLoad = true;

    /**
     * Set from the "IntelligentElectricityInfo" extra; getData reads its device id on every chart
     * load.
     */
    private IntelligentElectricityInfo electricityInfo;

    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_contact_person)
    TextView tv_contact_person;
    @BindView(R.id.tv_contact_phone)
    TextView tv_contact_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;

    /**
     * Each of these four views is given one chart type in initEventAndData, in the order they are
     * declared here.
     */
    @BindView(R.id.webView_dy)
    WebView webView_dy;
    @BindView(R.id.webView_dl)
    WebView webView_dl;
    @BindView(R.id.webView_wd)
    WebView webView_wd;
    @BindView(R.id.webView_lddl)
    WebView webView_lddl;


    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_intelligent_electricity_detail;
    }

    @Override
    protected void initEventAndData() {
        activity = this;
        setTitle("智慧用电");
        // Null when the extra is missing; the text views then keep whatever the layout gives them.
        electricityInfo = (IntelligentElectricityInfo) getIntent().getSerializableExtra("IntelligentElectricityInfo");
        if (electricityInfo != null) {
            tv_code.setText(electricityInfo.getDevCode());
            tv_status.setText(electricityInfo.getDevState());
            tv_contact_person.setText(electricityInfo.getLinkMan());
            tv_contact_phone.setText(electricityInfo.getLinkPhone());
            tv_address.setText(electricityInfo.getAddress());

        }

        // The number is the chart type, and it picks the asset page here, the kpiType in getData
        // and the target view in callback; for example webView_wd gets 3, loads WenDuChart.html,
        // requests "TEMP" and gets its reply back on webView_wd.
        initWebViews(webView_dy, 1);
        initWebViews(webView_dl, 2);
        initWebViews(webView_wd, 3);
        initWebViews(webView_lddl, 4);
        initEvents();
    }

    private void initWebViews(WebView myWebView, int chartType) {
        // CookieManager is a single shared instance, so the same cookie settings are applied again
        // on each of the four calls.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // setAcceptThirdPartyCookies exists from API 21. This check calls it from 21 on.
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.setAcceptThirdPartyCookies(myWebView, true);
        }

        WebSettings webSettings = myWebView.getSettings();
        // JavaScript must be on, because callback delivers data by running refreshChartData inside
        // the page.
        webSettings.setJavaScriptEnabled(true);
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // Data is requested only after the page has loaded, because callback's javascript: call
        // needs the page's refreshChartData function to exist.
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // isFirtTimeLoad is cleared here only; getData still runs on every finished load,
                // so a reload sends a new request.
                if (isFirtTimeLoad) {
                    isFirtTimeLoad = false;
                }
                // The chart page is ready for its data.
                getData(chartType);
            }

            @Override
            @Deprecated
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                // Load errors are only logged; nothing is retried or shown to the user.
                LogUtils.e(errorCode + "   " + description + "   " + failingUrl);

            }
        });

        // A chart type outside 1 to 4 loads no page, so no data is ever requested for it.
        if (chartType == 1) {
            myWebView.loadUrl("file:///android_asset/echarts/html/intelligent/DianYaChart.html");
        } else if (chartType == 2) {
            myWebView.loadUrl("file:///android_asset/echarts/html/intelligent/DianLiuChart.html");
        } else if (chartType == 3) {
            myWebView.loadUrl("file:///android_asset/echarts/html/intelligent/WenDuChart.html");
        } else if (chartType == 4) {
            myWebView.loadUrl("file:///android_asset/echarts/html/intelligent/LDDianLiuChart.html");
        }
    }

    /**
     * Builds one KPI request for a single chart, with unit fixed to "DAY"; for example chartType 2
     * sets kpiType "CUR", and the presenter receives 2 alongside the body so the reply lands in
     * webView_dl.
     */
    private void getData(int chartType) {
        Map<String, Object> params = new HashMap<>();
        params.put("staffId", SessionManager.getAppSession().getStaffId());
        params.put("orgId", SessionManager.getAppSession().getOrgId());
        params.put("roleCode", SessionManager.getAppSession().getRoleCode());
        params.put("devId", electricityInfo.getDevId());
        params.put("unit", "DAY");

        // Stays empty only for a chart type outside 1 to 4, which initWebViews never lets through.
        String kpiType = "";
        if (chartType == 1) {
            kpiType = "VOL";
        } else if (chartType == 2) {
            kpiType = "CUR";
        } else if (chartType == 3) {
            kpiType = "TEMP";
        } else if (chartType == 4) {
            kpiType = "RES_CUR";
        }
        params.put("kpiType", kpiType);

        RequestBody requestBody = ParamHelper.buildJSONParam(params);
        getPresenter().getData(requestBody, chartType);
    }

    @Override
    public void callback(JsonObject data, int chartType) {
        // Null data is ignored. Backslashes are doubled before quotes are escaped; in the other
        // order the backslash added before each quote would be doubled as well. For example a'b
        // becomes a\'b and a\b becomes a\\b.
        if (data != null) {
            // escape for embedding inside a single-quoted JS string literal
            String json = data.toString().replace("\\", "\\\\").replace("'", "\\'");
            // The chart type from the request picks the view; for example 4 goes to webView_lddl.
            if (chartType == 1) {
                webView_dy.loadUrl("javascript:refreshChartData('" + json + "')");
            } else if (chartType == 2) {
                webView_dl.loadUrl("javascript:refreshChartData('" + json + "')");
            } else if (chartType == 3) {
                webView_wd.loadUrl("javascript:refreshChartData('" + json + "')");
            } else if (chartType == 4) {
                webView_lddl.loadUrl("javascript:refreshChartData('" + json + "')");
            }
        }
    }

    private List<IntelligentElectricityInfo> loadModels() {
        List<IntelligentElectricityInfo> list = new ArrayList<>();
        list.add(new IntelligentElectricityInfo());
        list.add(new IntelligentElectricityInfo());
        list.add(new IntelligentElectricityInfo());
        list.add(new IntelligentElectricityInfo());
        return list;
    }


    private void initEvents() {


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void stateError() {

    }
}
