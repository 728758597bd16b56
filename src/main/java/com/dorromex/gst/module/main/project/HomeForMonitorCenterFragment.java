/*
 * Drives a monitoring-center home screen: it shows four alarm counters, three web-rendered charts,
 * a permission-filtered menu grid and the current address in the title. initEventAndData wires
 * everything once; network requests go out through the presenter and the results come back through
 * the HomeContract.View callbacks. Those callbacks share the counter field, which lets the
 * pull-to-refresh indicator close once four responses have arrived. Chart data is pushed into a
 * local HTML page by calling JavaScript functions on it, so chart requests are first issued only
 * after that page finishes loading. A broadcast receiver registered here and unregistered in
 * onDestroy can trigger the same refresh path remotely.
 */
package com.dorromex.gst.module.main.project;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.BaseFragment;
import com.dorromex.gst.manager.LocationHelper;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.model.NameValue;
import com.dorromex.gst.model.main.home.HomeMenuInfo;
import com.dorromex.gst.model.main.home.SystemOverviewInfo;
import com.dorromex.gst.model.staff.PrivilegeInfo;
import com.dorromex.gst.module.main.project.adapter.SpinnerArrayAdapter;
import com.dorromex.gst.receiver.MyJPushReceiverHelper;
import com.dorromex.gst.utils.DialogHelper;
import com.dorromex.gst.utils.JSONUtils;
import com.dorromex.gst.utils.ParamHelper;
import com.dorromex.gst.widget.y_divideritemdecoration.GridViewDividerItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Depends on the presenter injected in initInject, because every request method calls
 * getPresenter().
 */
public class HomeForMonitorCenterFragment extends BaseFragment<HomePresenter> implements HomeContract.View {

    private static final String TAG = HomeForMaintenanceFragment.class.getSimpleName();

    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_not_deal_num)
    TextView tv_not_deal_num;
    @BindView(R.id.tv_fire_num)
    TextView tv_fire_num;
    @BindView(R.id.tv_fault_num)
    TextView tv_fault_num;
    @BindView(R.id.tv_device_num)
    TextView tv_device_num;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.chartWebView)
    WebView chartWebView;
    @BindView(R.id.sp_chartTime)
    Spinner sp_chartTime;

    /**
     * Created in initMenuView; initMenuEvents reads its data by click position, so it must exist
     * before the listener fires.
     */
    private HomeMenuAdapter adapter;

    @BindView(R.id.rv_menu)
    RecyclerView menuRecyclerView;

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    /**
     * Remains null unless the location permissions are granted, which is why onDestroy null-checks
     * it before stopping updates.
     */
    private LocationHelper locationHelper;

    @Override
    protected int getContentView() {
        return R.layout.fragment_home_monitor;
    }

    @Override
    protected void initEventAndData() {
        // The default tab title shows until the first location fix replaces it with an address.
        tvTitle.setText(getResources().getString(R.string.tab_home));

        initEvent();
        initLoacation();

        initNotification();
        // The spinner gets its adapter before the chart page loads, because every chart request
        // reads the spinner's selected position.
        initSpinner();
        initChart();
        initMenuView();
        // Loads the counters right away; the chart requests wait for onPageFinished in initChart.
        getCountData();

        registerMessageReceiver();
    }

    /**
     * Set to false by the first onPageFinished so that this page-load path issues the three chart
     * requests only once.
     */
    private boolean isFirtTimeLoad = true;
    /**
     * Counts responses since the last reset in refreshData: one count response plus three chart
     * responses makes four, and the fourth closes the refresh indicator.
     */
    private int counter = 0;

    private void initEvent() {
        // Only pull-to-refresh does anything; the load-more callback is left empty.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
    }

    private void refreshData() {
        // Resets the counter before sending four requests, so each callback moves it to 1, 2, 3
        // and then 4, where finishRefresh runs.
        counter = 0;
        getCountData();
        getHJChartData();
        getGZChartData();
        getSBChartData();
    }

    /**
     * 百度定位相关
     */
    private void initLoacation() {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // RxPermissions emits a single Boolean that is true only when every requested permission
        // has been granted, so denying any of the five takes the toast branch.
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        LogUtils.w("{accept}" + "granted=" + granted);

                        if (granted) {
                            // 定位权限已经打开
                            locationHelper = LocationHelper.getInstance(getContext());
                            locationHelper.setBaiduLocatinListener(new LocationHelper.BaiduLocationListener() {
                                @Override
                                public void onLocationChanged(BDLocation location) {
                                    // Each fix replaces the title with the full address string.
                                    String cityValue = location.getAddrStr();
                                    Drawable drawableLeft = getResources().getDrawable(R.mipmap.location32);
                                    // Limits the title to 70% of the screen width (756 px on a
                                    // 1080 px screen), so a long address scrolls as a marquee
                                    // instead of pushing other header views aside.
                                    tvTitle.setMaxWidth((int) (getResources().getDisplayMetrics().widthPixels * 0.7));
                                    tvTitle.setCompoundDrawablePadding(5);
                                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                                    tvTitle.setText(cityValue);
                                    tvTitle.setTextSize(14);
                                    setTextMarquee(tvTitle);
                                }
                            });
                            // Called after the listener is attached so the first fix is not
                            // missed.
                            locationHelper.startLocation();

                        } else {
                            Toast.makeText(getContext(), "位置权限获取失败，请在设置中打开授权", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 自定义的通知信息
     */
    private void initNotification() {
        //测试数据
        List<String> info = new ArrayList<>();
        info.add("开发区服务大厅-3F-设备(NF5001)收到报警");
        info.add("开发区服务大厅-3F-设备(NF5001)收到报警");

        // Items rotate in list order; a click is only logged.
        marqueeView.startWithList(info);
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                LogUtils.d("marqueeView click");
            }
        });
    }

    private void initChart() {
        //启用cookie
        CookieManager cookieManager = CookieManager.getInstance();
        // The chart page is loaded from assets and talks to the server, so it needs its cookies
        // accepted; the API 21 check is needed because setAcceptThirdPartyCookies only exists from
        // that level on.
        cookieManager.setAcceptCookie(true);
        // Third-party cookies are enabled from API 21 on.
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.setAcceptThirdPartyCookies(chartWebView, true);
        }

        //自适应屏幕大小
        WebSettings webSettings = chartWebView.getSettings();
        // JavaScript has to be on, because the data callbacks below deliver data by calling
        // functions defined in the page.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        //加载本地
        chartWebView.loadUrl("file:///android_asset/echarts/html/lineChart.html");

        //注意：设置支持滑动手势
        chartWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // During a drag the parent is told not to intercept, so a horizontal swipe goes to
                // the chart instead of the scrolling or refreshing parent; UP and CANCEL hand
                // control back.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                }
                // Returns false so the WebView still gets and handles every event itself.
                return false;
            }
        });

        // 页面首次加载完成后再请求图表数据
        chartWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The page's refresh functions only exist once the HTML has loaded; calling them
                // earlier would have no target.
                if (isFirtTimeLoad) {
                    isFirtTimeLoad = false;
                    getHJChartData();
                    getGZChartData();
                    getSBChartData();
                }
            }

            @Override
            @Deprecated
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LogUtils.e(errorCode + "   " + description + "   " + failingUrl);
            }
        });
    }

    private void initSpinner() {
        // 初始化下拉数据
        String[] items = getResources().getStringArray(R.array.chart_time_range);
        SpinnerArrayAdapter typeAdapter = new SpinnerArrayAdapter(getContext(), items);
        sp_chartTime.setAdapter(typeAdapter);
        sp_chartTime.setSelection(0, true);
        sp_chartTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new time range reloads all three charts but not the counters, so this does not
                // add up to the four responses that refreshData expects.
                getHJChartData();
                getGZChartData();
                getSBChartData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void initMenuView() {
        menuRecyclerView.setNestedScrollingEnabled(false);
        menuRecyclerView.setFocusableInTouchMode(false);
        // Three columns, and the divider decoration is given the same span count so the lines
        // match the grid.
        menuRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        menuRecyclerView.setItemAnimator(new DefaultItemAnimator());
        menuRecyclerView.addItemDecoration(new GridViewDividerItemDecoration(getContext(), 3, 1.0F, R.color.appCommonBg));
        adapter = new HomeMenuAdapter(R.layout.item_home_menu);
        menuRecyclerView.setAdapter(adapter);

        // The menu is built once from the session's privileges; changes to privileges later in the
        // session do not rebuild it.
        List<HomeMenuInfo> modelList = loadModels();
        adapter.addData(modelList);

        initMenuEvents();
    }

    /**
     * 菜单项的点击事件
     */
    private void initMenuEvents() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.w("home GridView onItemClick");
                try {
                    List<HomeMenuInfo> menuInfos = adapter.getData();
                    HomeMenuInfo menuInfo = menuInfos.get(position);
                    // menuUrl holds a fully qualified Activity class name that is resolved by
                    // reflection; an empty value shows a "not configured" dialog, and a name that
                    // does not resolve throws ClassNotFoundException, which the catch below only
                    // logs.
                    if (menuInfo != null && !TextUtils.isEmpty(menuInfo.getMenuUrl())) {
                        Class<?> clazz = Class.forName(menuInfo.getMenuUrl());
                        Intent intent = new Intent(getContext(), clazz);

                        // 维保管理
                        if ("维保处理".equals(menuInfo.getMenuName())) {
                            intent.putExtra("type", "deal");
                        } else if ("维保派单".equals(menuInfo.getMenuName())) {
                            intent.putExtra("type", "send");
                        }

                        // 巡检管理：工程列表按巡检统计展示
                        if ("巡检".equals(menuInfo.getMenuName())) {
                            // The inspection item passes a SystemOverviewInfo of type "chkTable"
                            // whose three counts carry only names; no values are set here.
                            SystemOverviewInfo info = new SystemOverviewInfo();
                            info.setType("chkTable");
                            info.setFirstCount(nameValue("巡检点"));
                            info.setSecondCount(nameValue("正常"));
                            info.setThirdCount(nameValue("异常"));
                            intent.putExtra("SystemOverviewInfo", info);
                        }
                        getContext().startActivity(intent);

                    } else {
                        DialogHelper.showNormalDialog(getContext(), "该菜单项没有配置");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds a NameValue whose name is set and whose value is left at its default.
     */
    private static NameValue nameValue(String name) {
        NameValue nameValue = new NameValue();
        nameValue.setName(name);
        return nameValue;
    }

    /**
     * 首页数据加载
     */
    private void getCountData() {
        Map<String, Object> params = new HashMap<>();
        // The counters are scoped to the logged-in staff member, organisation and role taken from
        // the session.
        params.put("staffId", SessionManager.getAppSession().getStaffId());
        params.put("orgId", SessionManager.getAppSession().getOrgId());
        params.put("roleCode", SessionManager.getAppSession().getRoleCode());
        RequestBody jsonParams = ParamHelper.buildJSONParam(params);
        // The response arrives asynchronously in topCountCallback, or in stateError on failure.
        getPresenter().getMonitorCountData(jsonParams);
    }

    @Override
    public void topCountCallback(JsonObject data) {
        try {
            // The counter is incremented before parsing, so a response that fails to parse still
            // counts toward closing the refresh indicator.
            counter++;
            if (counter == 4) {
                mRefreshLayout.finishRefresh();
            }
            // Converts the Gson object to org.json through its string form so that optString can
            // be used; a missing key yields an empty string and leaves that counter blank.
            JSONObject dataObj = new JSONObject(data.toString());
            String not_deal_num = dataObj.optString("untreatedTotal"); // 未处理
            String fire_num = dataObj.optString("fireTotal"); // 火警
            String fault_num = dataObj.optString("faultTotal"); // 故障
            String service_num = dataObj.optString("devTotal"); // 设备总数

            tv_not_deal_num.setText(not_deal_num);
            tv_fire_num.setText(fire_num);
            tv_fault_num.setText(fault_num);
            tv_device_num.setText(service_num);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stateError() {
        // Any failed request closes the indicator at once, without waiting for the other
        // responses.
        mRefreshLayout.finishRefresh();
    }

    /**
     * 获取Chart数据
     */
    private void getHJChartData() {

        Map<String, Object> params = new HashMap<>();
        params.put("staffId", SessionManager.getAppSession().getStaffId());
        params.put("orgId", SessionManager.getAppSession().getOrgId());
        params.put("roleCode", SessionManager.getAppSession().getRoleCode());
        // qryType picks the data set: warnTable here, faultTable and devTable in the two methods
        // below; all other parameters are the same.
        params.put("qryType", "warnTable");

        // The cycle value follows the spinner position as mapped in initSpinner.
        if (sp_chartTime.getSelectedItemPosition() == 0) {
            params.put("cycle", "week"); // 周图
        } else {
            params.put("cycle", "moonth"); // 月图
        }

        RequestBody jsonParams = ParamHelper.buildJSONParam(params);
        getPresenter().getMonitorHJChartData(jsonParams);
    }

    /**
     * 获取Chart数据
     */
    private void getGZChartData() {

        Map<String, Object> params = new HashMap<>();
        params.put("staffId", SessionManager.getAppSession().getStaffId());
        params.put("orgId", SessionManager.getAppSession().getOrgId());
        params.put("roleCode", SessionManager.getAppSession().getRoleCode());
        params.put("qryType", "faultTable");

        if (sp_chartTime.getSelectedItemPosition() == 0) {
            params.put("cycle", "week"); // 周图
        } else {
            params.put("cycle", "moonth"); // 月图
        }

        RequestBody jsonParams = ParamHelper.buildJSONParam(params);
        getPresenter().getMonitorGZChartData(jsonParams);
    }

    /**
     * 获取Chart数据
     */
    private void getSBChartData() {

        Map<String, Object> params = new HashMap<>();
        params.put("staffId", SessionManager.getAppSession().getStaffId());
        params.put("orgId", SessionManager.getAppSession().getOrgId());
        params.put("roleCode", SessionManager.getAppSession().getRoleCode());
        params.put("qryType", "devTable");

        if (sp_chartTime.getSelectedItemPosition() == 0) {
            params.put("cycle", "week"); // 周图
        } else {
            params.put("cycle", "moonth"); // 月图
        }

        RequestBody jsonParams = ParamHelper.buildJSONParam(params);
        getPresenter().getMonitorSBChartData(jsonParams);
    }

    @Override
    public void monitorHJChartCallBack(JsonObject data) {
        counter++;
        if (counter == 4) {
            mRefreshLayout.finishRefresh();
        }
        // The JSON is passed to the page as a single-quoted JavaScript string literal, so it is
        // escaped first; without that, a quote or backslash in the data would end the literal
        // early.
        chartWebView.loadUrl("javascript:refreshHJChartData(" + "'" + escapeForJsString(data.toString()) + "'" + ")");
    }

    @Override
    public void monitorGZChartCallBack(JsonObject data) {
        counter++;
        if (counter == 4) {
            mRefreshLayout.finishRefresh();
        }
        chartWebView.loadUrl("javascript:refreshGZChartData(" + "'" + escapeForJsString(data.toString()) + "'" + ")");
    }

    @Override
    public void monitorSBChartCallBack(JsonObject data) {
        counter++;
        if (counter == 4) {
            mRefreshLayout.finishRefresh();
        }
        chartWebView.loadUrl("javascript:refreshSBChartData(" + "'" + escapeForJsString(data.toString()) + "'" + ")");
    }

    /**
     * 转义后可安全放入单引号包裹的JS字符串
     */
    private static String escapeForJsString(String value) {
        // Backslashes are doubled before quotes are escaped, so the backslash added in front of a
        // quote is not doubled again; for example a'b\c becomes a\'b\\c.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }


    /**
     * Chart数据加载
     */
    private void setChartData() {
        try {
            String lineHJData = JSONUtils.getJson("echarts/json/lineHJCount.json", getContext());
            String lineGZData = JSONUtils.getJson("echarts/json/lineGZCount.json", getContext());
            String lineSBData = JSONUtils.getJson("echarts/json/lineSBCount.json", getContext());

            LogUtils.d(lineHJData);

            chartWebView.loadUrl("javascript:refreshChartData(" + "'" + lineHJData + "'" + ", '" + lineGZData + "', '" + lineSBData + "')");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        if (locationHelper != null) {
            // Stops location updates so the helper's listener no longer touches tvTitle after the
            // view is gone.
            locationHelper.stopLocation();
        }
        // Removes the receiver added in registerMessageReceiver; without this the receiver would
        // outlive the fragment.
        getActivity().unregisterReceiver(mMessageReceiver);

        // WebView销毁时一定要调用这个方法
        chartWebView.destroy();

        // The WebView is destroyed before super.onDestroy, while the bound view references are
        // still set.
        super.onDestroy();
    }

    private void setTextMarquee(TextView textView) {
        if (textView != null) {
            // A marquee only scrolls when the TextView is single-line and selected; focusability
            // keeps it scrolling.
            textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            textView.setSingleLine(true);
            textView.setSelected(true);
            textView.setFocusable(true);
            textView.setFocusableInTouchMode(true);
        }
    }

    /**
     * 按权限加载菜单项
     */
    private List<HomeMenuInfo> loadModels() {
        List<HomeMenuInfo> gridViewModels = new ArrayList<>();
        HomeMenuInfo menuInfo1 = new HomeMenuInfo();
        menuInfo1.setMenuId("1");
        menuInfo1.setMenuName("维保申请");
        menuInfo1.setMenuIndex("1");
        menuInfo1.setMenuIcon("icon_sy_wbfq");
        menuInfo1.setMenuUrl("com.dorromex.gst.module.main.maintenance.launch.MainTenanceLaunchActivity");

        HomeMenuInfo menuInfo2 = new HomeMenuInfo();
        menuInfo2.setMenuId("2");
        menuInfo2.setMenuName("维保派单");
        menuInfo2.setMenuIndex("2");
        menuInfo2.setMenuIcon("icon_sy_wbpd");
        menuInfo2.setMenuUrl("com.dorromex.gst.module.main.maintenance.MaintenanceActivity");

        HomeMenuInfo menuInfo3 = new HomeMenuInfo();
        menuInfo3.setMenuId("3");
        menuInfo3.setMenuName("维保处理");
        menuInfo3.setMenuIndex("3");
        menuInfo3.setMenuIcon("icon_sy_wbpd");
        menuInfo3.setMenuUrl("com.dorromex.gst.module.main.maintenance.MaintenanceActivity");

        HomeMenuInfo menuInfo4 = new HomeMenuInfo();
        menuInfo4.setMenuId("4");
        menuInfo4.setMenuName("我的维保");
        menuInfo4.setMenuIndex("4");
        menuInfo4.setMenuIcon("icon_sy_cx");
        menuInfo4.setMenuUrl("com.dorromex.gst.module.main.maintenance.comment.list.MaintenanceCommentListActivity");

        HomeMenuInfo menuInfo6 = new HomeMenuInfo();
        menuInfo6.setMenuId("6");
        menuInfo6.setMenuName("消息中心");
        menuInfo6.setMenuIndex("6");
        menuInfo6.setMenuIcon("icon_sy_tz");
        menuInfo6.setMenuUrl("");

        HomeMenuInfo menuInfo7 = new HomeMenuInfo();
        menuInfo7.setMenuId("7");
        menuInfo7.setMenuName("巡检");
        menuInfo7.setMenuIndex("7");
        menuInfo7.setMenuIcon("icon_sy_tz");
        menuInfo7.setMenuUrl("com.dorromex.gst.module.main.inspection.activity.ProjectListActivity");

        List<PrivilegeInfo> privilegeInfoList = SessionManager.getAppSession().getPrivList();
        // Items are added in the order the privileges appear in the session list; a code repeated
        // in that list adds the same item again.
        for (PrivilegeInfo privilegeInfo : privilegeInfoList) {
            String code = privilegeInfo.getPrivCode();
            if ("WBFQ".equals(code)) {
                gridViewModels.add(menuInfo1);
            } else if ("WBPD".equals(code)) {
                gridViewModels.add(menuInfo2);
            } else if ("WBCL".equals(code)) {
                gridViewModels.add(menuInfo3);
            } else if ("WBPJ".equals(code)) {
                gridViewModels.add(menuInfo4);
            } else if ("CKXX".equals(code)) {
            }
        }

        // The inspection item is appended after the privilege check, so it appears last even when
        // the privilege list is empty.
        gridViewModels.add(menuInfo7);

        return gridViewModels;
    }

    public void registerMessageReceiver() {
        mMessageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    // Only the app's own message action is handled, and only when its Refresh
                    // extra is true.
                    if ("com.dorromex.gst.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                        boolean refresh = intent.getBooleanExtra("Refresh", false);
                        String target = intent.getStringExtra(MyJPushReceiverHelper.NOTIFY_TARGET);

                        if (refresh) {
                            // Both the ALL and HOME targets run the same full refresh, and any
                            // other target is ignored.
                            if (MyJPushReceiverHelper.ALL.equals(target)) {
                                refreshData();

                            } else if (MyJPushReceiverHelper.HOME.equals(target)) {
                                refreshData();
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        // Priority only matters for ordered broadcasts, where it puts this receiver before
        // lower-priority ones.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction("com.dorromex.gst.MESSAGE_RECEIVED_ACTION");
        // Registered on the fragment's context, which is the hosting activity.
        getContext().registerReceiver(mMessageReceiver, filter);
    }

    private BroadcastReceiver mMessageReceiver;
}
