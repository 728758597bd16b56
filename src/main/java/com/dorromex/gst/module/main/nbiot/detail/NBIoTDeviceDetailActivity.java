/*
 * Shows the detail screen for one NB-IoT device passed in the launching Intent, themed red or dark
 * by an alarm-notification flag. initEventAndData reads the extras, builds two chart tabs and a
 * three-column menu grid from loadModels, wires the listeners and then applies the theme colours.
 * Selecting a tab pushes a fixed name/value JSON pair into a chart page in the WebView through a
 * JavaScript call. Once that page finishes loading, its background is set to match the theme.
 * Tapping a menu entry whose URL holds a class name opens that activity with the same device info.
 * getData sends session fields to the presenter, and the reply comes back through callback.
 */
package com.dorromex.gst.module.main.nbiot.detail;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.BaseActivity;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.model.TabEntity;
import com.dorromex.gst.model.main.home.HomeMenuInfo;
import com.dorromex.gst.model.main.nbiot.NBIoTDeviceInfo;
import com.dorromex.gst.utils.ParamHelper;
import com.dorromex.gst.widget.MyWebView;
import com.dorromex.gst.widget.y_divideritemdecoration.GridViewDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * NB物联设备详情
 */

public class NBIoTDeviceDetailActivity extends BaseActivity<NBIoTDeviceDetailPresenter> implements NBIoTDeviceDetailContract.View {

    private static final String TAG = "NBIoTDeviceDetailActivity";

    //是否由报警通知进入,决定红色主题
    private boolean isAlarmNotification;
    /**
     * Device passed by the caller under the "NBIoTDeviceInfo" extra; in this class it is only
     * forwarded to menu targets, and it is null if the extra is absent.
     */
    private NBIoTDeviceInfo nbiotDeviceInfo;

    private static final int REQUEST_CODE_SEND = 1;

    private static final int REQUEST_CODE_REPLY = 2;


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.topTab)
    CommonTabLayout mTabLayout;
    @BindView(R.id.webView)
    MyWebView mWebView;
    @BindView(R.id.tv_run_time)
    TextView tv_run_time;                    //运行时间
    @BindView(R.id.tv_ssdy)
    TextView tv_ssdy;                        //实时电压
    @BindView(R.id.tv_yycs)
    TextView tv_yycs;                        //运营次数
    @BindView(R.id.tv_install_address)
    TextView tv_install_address;            //安装地址
    @BindView(R.id.rv_menu)
    RecyclerView menuRecyclerView;
    /**
     * Created in initMenuView; initEvents dereferences it, so initMenuView has to run before
     * initEvents.
     */
    private NBIoTDeviceDetailAdapter menuAdapter;


    @BindView(R.id.titleBar)
    LinearLayout titleBar;
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;
    @BindView(R.id.line_view)
    View line_view;
    @BindView(R.id.ll_chart)
    LinearLayout ll_chart;



    /**
     * Holds this activity for the anonymous listeners, where "this" would refer to the listener
     * instead.
     */
    private Activity activity;

    private ArrayList<CustomTabEntity> mTabEntities;
    /**
     * Tab titles (cleanliness, health). initTabViews indexes the two icon arrays with the same
     * position, so all three arrays must keep the same length.
     */
    private String[] mTitles = {"清洁度", "健康度"};
    private int[] mIconUnselectIds = {
            R.mipmap.ic_launcher, R.mipmap.ic_launcher};
    private int[] mIconSelectIds = {
            R.mipmap.ic_launcher, R.mipmap.ic_launcher};

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_nbiot_device_detail;
    }

    /**
     * Order matters: the extras are read first because the menu and theme branch on them, and the
     * menu is built before initEvents attaches a click listener to its adapter.
     */
    @Override
    protected void initEventAndData() {
        activity = this;
        setTitle("NB设备详情");
        // A missing extra defaults to false, which selects the dark theme.
        isAlarmNotification = getIntent().getBooleanExtra("IsAlarmNotification", false);
        nbiotDeviceInfo = (NBIoTDeviceInfo) getIntent().getSerializableExtra("NBIoTDeviceInfo");
        initTabViews();
        initMenuView();
        initEvents();
        initThemeColor();
    }

    /**
     * Colours the containers only; the grid dividers and cell backgrounds are themed separately in
     * initMenuView and the adapter.
     */
    private void initThemeColor(){
        if(isAlarmNotification){
            ll_bg.setBackgroundColor(ContextCompat.getColor(this,R.color.color_9b3331));
            line_view.setBackgroundColor(ContextCompat.getColor(this,R.color.tab_divide_red));
            ll_chart.setBackgroundColor(ContextCompat.getColor(this,R.color.color_cc3736));
            titleBar.setBackgroundColor(ContextCompat.getColor(this,R.color.color_cc3736));
            mTabLayout.setBackgroundColor(ContextCompat.getColor(this,R.color.color_cc3736));
            mTabLayout.setDividerColor(ContextCompat.getColor(this,R.color.tab_divide_red));
        } else {
            ll_bg.setBackgroundColor(ContextCompat.getColor(this,R.color.black));
            line_view.setBackgroundColor(ContextCompat.getColor(this,R.color.tab_divide_dark));
            ll_chart.setBackgroundColor(ContextCompat.getColor(this,R.color.colorPrimary));
            titleBar.setBackgroundColor(ContextCompat.getColor(this,R.color.colorPrimary));
            mTabLayout.setBackgroundColor(ContextCompat.getColor(this,R.color.colorPrimary));
            mTabLayout.setDividerColor(ContextCompat.getColor(this,R.color.tab_divide_dark));
        }
    }

    private void initTabViews() {
        //init tab
        mTabEntities = new ArrayList<>();
        // Each TabEntity pairs the title with the selected and unselected icon at the same index;
        // for example, index 1 gives the 健康度 tab.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        mTabLayout.setTabData(mTabEntities);


    }

    private void initMenuView() {
        menuRecyclerView.setNestedScrollingEnabled(false);
        menuRecyclerView.setFocusableInTouchMode(false);
        // Three columns, so the six entries from loadModels fill two rows; the divider decoration
        // below uses the same span of 3.
        menuRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        menuRecyclerView.setItemAnimator(new DefaultItemAnimator());
        if(isAlarmNotification){
            menuRecyclerView.addItemDecoration(new GridViewDividerItemDecoration(activity, 3, 0.5f, R.color.tab_divide_red));
        }else{
            menuRecyclerView.addItemDecoration(new GridViewDividerItemDecoration(activity, 3, 0.5f, R.color.tab_divide_dark));
        }
        menuAdapter = new NBIoTDeviceDetailAdapter(R.layout.item_nbiot_detail_menu);
        // The flag is set before setAdapter and addData so the very first bind already picks the
        // right backgrounds.
        menuAdapter.setAlarmNotification(isAlarmNotification);
        menuRecyclerView.setAdapter(menuAdapter);

        menuAdapter.addData(loadModels());

    }

    private void initEvents() {

        // Position 0 sends the cleanliness pair and any other position sends the health pair; both
        // values are fixed numbers in the code.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    if(position == 0){
                        jsonObject.put("name", "清洁度");
                        jsonObject.put("value", 36.1);
                    }else{
                        jsonObject.put("name", "健康度");
                        jsonObject.put("value", 81.8);
                    }

                    // The JSON text is wrapped in single quotes and passed as a string argument to
                    // refreshChartData in the loaded page. A JSONException from put lands in the
                    // catch below and is only printed.
                    mWebView.loadUrl("javascript:refreshChartData('" + jsonObject.toString() + "')");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The position indexes the adapter's data list, which keeps the order that
                    // loadModels built.
                    HomeMenuInfo menuInfo = (HomeMenuInfo) adapter.getData().get(position);
                    // Entries with an empty URL do nothing on tap; in loadModels only the "hjls"
                    // entry carries a class name.
                    if (menuInfo != null && !TextUtils.isEmpty(menuInfo.getMenuUrl())) {
                        // The URL is a fully qualified activity class name resolved by reflection.
                        // An unknown name throws ClassNotFoundException, which is caught and
                        // printed, so the tap has no visible effect.
                        Class clazz = Class.forName(menuInfo.getMenuUrl());
                        Intent intent = new Intent(activity, clazz);
                        // The device info is passed on under the same extra key this activity read
                        // it from.
                        intent.putExtra("NBIoTDeviceInfo", nbiotDeviceInfo);
                        activity.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        //WebView设置清洁度和健康度的背景颜色
        mWebView.setOnPageFinishCallBack(new MyWebView.OnPageFinishCallBack() {
            // Runs after the chart page has loaded, so changeBackground can be called. The colour
            // follows the same alarm flag as initThemeColor.
            @Override
            public void onPageFinish() {
                if(isAlarmNotification){
                    mWebView.loadUrl("javascript:changeBackground('#cc3736')");
                }else{
                    mWebView.loadUrl("javascript:changeBackground('#202328')");
                }
            }
        });
        // The bundled chart page is loaded only after the finish callback is registered, so the
        // first load's completion is not missed.
        mWebView.loadUrl("file:///android_asset/echarts/html/nbiot/NbiotChart.html");
    }


    /**
     * 按当前用户信息请求NB设备列表
     */
    private void getData() {
        // The request combines three fields from the current app session with a fixed device type.
        // ParamHelper turns the map into a JSON request body for the presenter.
        Map<String, Object> params = new HashMap<>();
        //把用户的信息放入Map中
        params.put("staffId", SessionManager.getAppSession().getStaffId());
        params.put("orgId", SessionManager.getAppSession().getOrgId());
        params.put("roleCode", SessionManager.getAppSession().getRoleCode());
        params.put("devType", "NB_0");
        RequestBody body = ParamHelper.buildJSONParam(params);
        getPresenter().getData(body);
    }

    @Override
    public void callback(boolean isSuccess, JsonObject resultData) {

        // Reads the orderList array from the reply; when it is missing or empty, parsing is
        // skipped.
        JsonArray orderList = resultData.getAsJsonArray("orderList");
        if (orderList != null && orderList.size() > 0) {
            Gson gson = new Gson();
            // The TypeToken carries the generic List<NBIoTDeviceInfo> type, which a plain class
            // literal would lose to erasure.
            List<NBIoTDeviceInfo> tempList = gson.fromJson(orderList.toString(), new TypeToken<List<NBIoTDeviceInfo>>() {
            }.getType());
        }

    }

    @Override
    public void stateError() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Builds the fixed six-entry menu. List order sets grid order; menuCount is the secondary text
     * in each cell; menuIcon is a mipmap name the adapter resolves; and menuCode "hjls" selects
     * the highlighted background.
     */
    private List<HomeMenuInfo> loadModels() {
        List<HomeMenuInfo> DataList = new ArrayList<>();
        HomeMenuInfo takeupOrderMenu = new HomeMenuInfo();
        takeupOrderMenu.setMenuId("1");
        takeupOrderMenu.setMenuCode("sydl");
        takeupOrderMenu.setMenuName("剩余电量");
        takeupOrderMenu.setMenuCount("85%");
        takeupOrderMenu.setMenuIndex("1");
        takeupOrderMenu.setMenuIcon("icon_dl");
        takeupOrderMenu.setMenuUrl("");

        HomeMenuInfo databaseMenu = new HomeMenuInfo();
        databaseMenu.setMenuId("2");
        databaseMenu.setMenuCode("qjd");
        databaseMenu.setMenuName("清洁度");
        databaseMenu.setMenuCount("正常");
        databaseMenu.setMenuIndex("2");
        databaseMenu.setMenuIcon("icon_qjd");
        databaseMenu.setMenuUrl("");

        HomeMenuInfo bindTechnicianMenu = new HomeMenuInfo();
        bindTechnicianMenu.setMenuId("3");
        bindTechnicianMenu.setMenuCode("hjls");
        bindTechnicianMenu.setMenuName("火警历史");
        bindTechnicianMenu.setMenuCount("");
        bindTechnicianMenu.setMenuIndex("3");
        bindTechnicianMenu.setMenuIcon("icon_lsjq");
        // The only entry with a target: tapping it opens FireAlarmHistoryActivity with the device
        // info.
        bindTechnicianMenu.setMenuUrl("com.dorromex.gst.module.main.nbiot.detail.FireAlarmHistoryActivity");

        HomeMenuInfo acceptOrderMenu = new HomeMenuInfo();
        acceptOrderMenu.setMenuId("4");
        acceptOrderMenu.setMenuCode("wrsj");
        acceptOrderMenu.setMenuName("往日事件");
        acceptOrderMenu.setMenuCount("");
        acceptOrderMenu.setMenuIndex("4");
        acceptOrderMenu.setMenuIcon("icon_lssj");
        acceptOrderMenu.setMenuUrl("");

        HomeMenuInfo doneOrderMenu = new HomeMenuInfo();
        doneOrderMenu.setMenuId("5");
        doneOrderMenu.setMenuCode("yjth");
        doneOrderMenu.setMenuName("一键通话");
        doneOrderMenu.setMenuCount("");
        doneOrderMenu.setMenuIndex("5");
        doneOrderMenu.setMenuIcon("icon_yjth");
        doneOrderMenu.setMenuUrl("");

        HomeMenuInfo historyOrderMenu = new HomeMenuInfo();
        historyOrderMenu.setMenuId("6");
        historyOrderMenu.setMenuCode("ycxy");
        historyOrderMenu.setMenuName("远程消音");
        historyOrderMenu.setMenuCount("");
        historyOrderMenu.setMenuIndex("6");
        historyOrderMenu.setMenuIcon("icon_xy");
        historyOrderMenu.setMenuUrl("");

        DataList.add(takeupOrderMenu);
        DataList.add(databaseMenu);
        DataList.add(bindTechnicianMenu);
        DataList.add(acceptOrderMenu);
        DataList.add(doneOrderMenu);
        DataList.add(historyOrderMenu);
        return DataList;
    }


}
