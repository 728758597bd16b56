/*
 * Home tab for the maintenance module. Once its views are bound, it sets up pull-to-refresh, a
 * location-driven title, a marquee, a menu grid filtered by session privileges and a placeholder
 * rating pie chart, then requests counts and registers a broadcast receiver. getCountData sends
 * session ids to the presenter's getMaintenceCountData, and topCountCallback writes the returned
 * totals into three counters and the pie. Pull-to-refresh and matching broadcasts both re-run
 * getCountData; stateError and topCountCallback end the refresh spinner. onDestroy stops location
 * updates and unregisters the receiver.
 */
package com.dorromex.gst.module.main.project;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import com.dorromex.gst.model.main.home.HomeMenuInfo;
import com.dorromex.gst.model.staff.PrivilegeInfo;
import com.dorromex.gst.module.main.maintenance.comment.list.MaintenanceCommentListActivity;
import com.dorromex.gst.receiver.MyJPushReceiverHelper;
import com.dorromex.gst.utils.DialogHelper;
import com.dorromex.gst.utils.ParamHelper;
import com.dorromex.gst.widget.charting.animation.Easing;
import com.dorromex.gst.widget.charting.charts.PieChart;
import com.dorromex.gst.widget.charting.components.Legend;
import com.dorromex.gst.widget.charting.data.Entry;
import com.dorromex.gst.widget.charting.data.PieData;
import com.dorromex.gst.widget.charting.data.PieDataSet;
import com.dorromex.gst.widget.charting.data.PieEntry;
import com.dorromex.gst.widget.charting.formatter.IValueFormatter;
import com.dorromex.gst.widget.charting.highlight.Highlight;
import com.dorromex.gst.widget.charting.listener.OnChartValueSelectedListener;
import com.dorromex.gst.widget.charting.utils.ColorTemplate;
import com.dorromex.gst.widget.charting.utils.ViewPortHandler;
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
 * 维保项目模块首页
 */
public class HomeForMaintenanceFragment extends BaseFragment<HomePresenter> implements HomeContract.View, OnChartValueSelectedListener {
    private static final String TAG = "HomeForMaintenanceFragment";
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_not_deal_num)
    TextView tv_not_deal_num;
    @BindView(R.id.tv_dealing_num)
    TextView tv_dealing_num;
    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;

    @BindView(R.id.pieChart)
    PieChart mChart;
    /**
     * Slice labels in index order good, medium, bad; this order must match the colour arrays in
     * setData and setPieData and the argument order of setPieData.
     */
    protected String[] mParties = new String[]{
            "好评", "中评", "差评"
    };

    @BindView(R.id.rv_menu)
    RecyclerView menuRecyclerView;
    /**
     * Created in initMenuView and filled once from loadModels; a refresh does not rebuild the
     * menu.
     */
    private HomeMenuAdapter adapter;
    /**
     * Set only after every requested permission is granted, so it can still be null in onDestroy.
     */
    private LocationHelper locationHelper;
    /**
     * Created and registered in registerMessageReceiver, unregistered in onDestroy.
     */
    private BroadcastReceiver mMessageReceiver;


    @Override
    public void initInject() {
        getFragmentComponent().inject(this);

    }

    /**
     * The placeholder chart is drawn before the first count request, so the screen shows a chart
     * until real totals replace it.
     */
    @Override
    protected void initEventAndData() {
        tvTitle.setText(getResources().getString(R.string.tab_home));
        initEvent();
        initLoacation();
        initNotification();
        initMenuView();
        initPieChart();
        getCountData();
        registerMessageReceiver();
    }

    private void initEvent() {
        // Only refresh does work here; each pull re-requests the counts, and the spinner is closed
        // by topCountCallback or stateError.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getCountData();
            }
        });
    }

    /**
     * 初始化定位
     */
    private void initLoacation() {
        // RxPermissions emits one Boolean for the whole request: true only when all five
        // permissions are granted. Location starts only in that case; otherwise a toast asks the
        // user to grant them in settings.
        RxPermissions permissions = new RxPermissions(getActivity());
        permissions.request(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(new Consumer<Boolean>() {
            public void accept(Boolean granted) throws Exception {
                LogUtils.w("{accept}" + "granted=" + granted);
                if (granted) {
                    locationHelper = LocationHelper.getInstance(getContext());
                    //百度定位监听
                    locationHelper.setBaiduLocatinListener(new LocationHelper.BaiduLocationListener() {
                        @Override
                        public void onLocationChanged(BDLocation location) {
                            String addr = location.getAddrStr();
                            Drawable drawable = getResources().getDrawable(R.mipmap.location32);
                            int screenWidth = getResources().getDisplayMetrics().widthPixels;
                            // Each location fix replaces the title with the address and caps its
                            // width at 70% of the screen (1080 px wide gives 756 px);
                            // setTextMarquee then scrolls long addresses instead of wrapping them.
                            tvTitle.setMaxWidth((int) (screenWidth * 0.7));
                            tvTitle.setCompoundDrawablePadding(5);
                            tvTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            tvTitle.setText(addr);
                            tvTitle.setTextSize(14);
                            setTextMarquee(tvTitle);

                        }
                    });
                    locationHelper.startLocation();
                } else {
                    Toast.makeText(getContext(), "位置权限获取失败，请在设置中打开授权", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 初始化消息通知
     */
    private void initNotification() {
        // The marquee shows two fixed, identical lines, and tapping an item only writes a log
        // entry.
        List<String> info = new ArrayList<>();
        info.add("开发区服务大厅-3F-设备收到报警");
        info.add("开发区服务大厅-3F-设备收到报警");
        marqueeView.startWithList(info);
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                LogUtils.d("marqueeView click");
            }
        });
    }

    /**
     * 饼图初始化
     */
    private void initPieChart() {
        // Entry labels and the description are turned off, so only the legend names the slices.
        // The 80-unit left offset leaves room for that legend, which is drawn inside the chart at
        // the left, vertically centred.
        mChart.getDescription().setEnabled(false);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setCenterText("Test");
        mChart.setDrawCenterText(false);
        mChart.setExtraOffsets(80, 0, 10, 0);
        mChart.setEntryLabelTextSize(10);
        mChart.setDrawEntryLabels(false);

        //设置中间洞
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        // Hole and transparent-circle radius share one value, so the two circles coincide.
        mChart.setHoleRadius(58f);
        mChart.setTransparentCircleRadius(58f);

        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        // Slice taps go to onValueSelected, and cleared selections go to onNothingSelected.
        mChart.setOnChartValueSelectedListener(this);
        mChart.animateY(1400, Easing.EaseInOutQuad);
        Legend l = mChart.getLegend();
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setTextSize(10);
        l.setTextColor(ContextCompat.getColor(getContext(), R.color.appCommonTextColor));
        l.setYOffset(15f);
        l.setYEntrySpace(20f);
        l.setDrawInside(true);
        l.setEnabled(true);
        // Draws the placeholder chart with three slices before any counts arrive.
        setData(3, 100);
    }


    /**
     * Builds the placeholder pie: entry 0 gets value 1 and every other entry gets 0. With count 3
     * the whole circle is the "好评" slice, and the two others have zero size. Labels are picked
     * with i % mParties.length, so a count above 3 would repeat labels. The formatter prints "无评价"
     * for every value whatever the number.
     */
    private void setData(int count, float range) {
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        for (int i = 0; i < count; i++) {
            if (i == 0) {
                entries.add(new PieEntry(1f, mParties[i % mParties.length]));
            } else {
                entries.add(new PieEntry(0f, mParties[i % mParties.length]));
            }

        }
        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setSliceSpace(0f);
        //点击选中要放大的距离
        dataSet.setSelectionShift(5f);
        // One colour per slice, in the same order as mParties; the same array also colours the
        // value text.
        int[] colors = new int[]{
                ColorTemplate.rgb("#00cba9"), ColorTemplate.rgb("#ffb815"), ColorTemplate.rgb("#ff5770")
        };
        dataSet.setColors(ColorTemplate.createColors(colors));
        //文字直接比例
        dataSet.setValueLinePart1OffsetPercentage(100.f);
        //第一段线长度
        dataSet.setValueLinePart1Length(0.4f);
        //第二段：短横线长度
        dataSet.setValueLinePart2Length(0.4f);
        //跟随饼图颜色
        dataSet.setUsingSliceColorAsValueLineColor(true);
        // Values are drawn outside the slices on two-segment lines coloured like their slice, as
        // set by the lines above.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return "无评价";
            }
        });
        data.setValueTextSize(11f);
        data.setValueTextColors(ColorTemplate.createColors(colors));

        mChart.setData(data);
        // Clears any highlight left from earlier data before invalidate redraws with the new data.
        mChart.highlightValues(null);
        mChart.invalidate();
    }


    /**
     * 查询接口响应后执行
     */
    private void setPieData(float good, float medium, float difference) {
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        entries.add(new PieEntry(good, mParties[0]));
        entries.add(new PieEntry(medium, mParties[1]));
        entries.add(new PieEntry(difference, mParties[2]));
        PieDataSet dataSet = new PieDataSet(entries, "");
        //各个图块之间差距
        dataSet.setSliceSpace(0f);
        //点击选中要放大的距离
        dataSet.setSelectionShift(5f);
        int[] colors = new int[]{
                ColorTemplate.rgb("#00cba9"), ColorTemplate.rgb("#ffb815"), ColorTemplate.rgb("#ff5770")
        };
        dataSet.setColors(ColorTemplate.createColors(colors));
        //文字直接比例
        dataSet.setValueLinePart1OffsetPercentage(100.f);
        //第一段线长度
        dataSet.setValueLinePart1Length(0.4f);
        //第二段：短横线长度
        dataSet.setValueLinePart2Length(0.4f);
        //跟随饼图颜色
        dataSet.setUsingSliceColorAsValueLineColor(true);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // The cast drops any fraction, so 12.0 shows as "12" and 3.9 would show as "3".
                return "" + (int) value;
            }
        });
        data.setValueTextSize(11f);
        data.setValueTextColors(ColorTemplate.createColors(colors));

        mChart.setData(data);
        mChart.highlightValues(null);
        mChart.invalidate();
    }

    /**
     * 菜单展示
     */
    private void initMenuView() {
        // Nested scrolling is off so the grid scrolls with the page rather than on its own, and it
        // does not take focus in touch mode.
        menuRecyclerView.setNestedScrollingEnabled(false);
        menuRecyclerView.setFocusableInTouchMode(false);
        menuRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        menuRecyclerView.setItemAnimator(new DefaultItemAnimator());
        menuRecyclerView.addItemDecoration(new GridViewDividerItemDecoration(getContext(), 2, 1, R.color.appCommonBg));
        adapter = new HomeMenuAdapter(R.layout.item_home_menu);
        menuRecyclerView.setAdapter(adapter);
        // The menu reflects the session privileges at the moment the view is created.
        adapter.addData(loadModels());
        initMenuEvents();

    }

    /**
     * A tap loads the activity class whose fully qualified name is stored in menuUrl via
     * Class.forName. "维保派单" and "维保处理" open the same activity and differ only by the "type" extra
     * (send or deal). An empty menuUrl shows a "not configured" dialog. Lookup or launch errors
     * are caught and only printed, so the tap does nothing visible.
     */
    private void initMenuEvents() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.w("home GridView onItemClick");
                try {
                    HomeMenuInfo info = (HomeMenuInfo) adapter.getData().get(position);
                    if (info != null && !TextUtils.isEmpty(info.getMenuUrl())) {
                        Class c = Class.forName(info.getMenuUrl());
                        Intent intent = new Intent(getContext(), c);
                        if ("维保处理".equals(info.getMenuName())) {
                            intent.putExtra("type", "deal");
                        } else if ("维保派单".equals(info.getMenuName())) {
                            intent.putExtra("type", "send");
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
     * 维保四项数据
     */
    private void getCountData() {
        // Sends staffId, orgId and roleCode from the current session as a JSON body. It is called
        // at start-up, on pull-to-refresh and on a matching broadcast.
        Map<String, Object> params = new HashMap<>();
        params.put("staffId", SessionManager.getAppSession().getStaffId());
        params.put("orgId", SessionManager.getAppSession().getOrgId());
        params.put("roleCode", SessionManager.getAppSession().getRoleCode());
        RequestBody body = ParamHelper.buildJSONParam(params);
        getPresenter().getMaintenceCountData(body);
    }

    /**
     * The Gson object is reparsed with org.json so optString returns "" for a missing key instead
     * of throwing. finishRefresh runs first, so the spinner stops even if later parsing fails. The
     * pie is redrawn only when at least one of the three totals differs from "0"; if all are "0"
     * the previous chart stays (the placeholder on first load). For example, "5", "0", "2" gives
     * slices of 5, 0 and 2. A missing total yields "", which Float.parseFloat rejects; the
     * exception is caught and the chart is left as it was, though the counters are already
     * updated.
     */
    @Override
    public void topCountCallback(JsonObject object) {
        try {
            mRefreshLayout.finishRefresh();
            JSONObject jo = new JSONObject(object.toString());
            String untreatedTotal = jo.optString("untreatedTotal");
            String handelTotal = jo.optString("handelTotal");
            String unevaluateTotal = jo.optString("unevaluateTotal");
            String goodTotal = jo.optString("goodTotal");
            String normalTotal = jo.optString("normalTotal");
            String badTotal = jo.optString("badTotal");
            //未处理
            tv_not_deal_num.setText(untreatedTotal);
            //处理中
            tv_dealing_num.setText(handelTotal);
            //未评价
            tv_comment_num.setText(unevaluateTotal);
            if (!"0".equals(goodTotal) || !"0".equals(normalTotal) || !"0".equals(badTotal)) {
                setPieData(Float.parseFloat(goodTotal), Float.parseFloat(normalTotal), Float.parseFloat(badTotal));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Monitor chart results are ignored on this screen; the three methods exist only to satisfy
     * the View interface.
     */
    @Override
    public void monitorSBChartCallBack(JsonObject object) {

    }

    @Override
    public void monitorGZChartCallBack(JsonObject object) {

    }

    @Override
    public void monitorHJChartCallBack(JsonObject object) {

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_home_maintenance;
    }

    /**
     * Called on a failed request; it only ends the refresh spinner, so the counters and chart keep
     * their last values.
     */
    @Override
    public void stateError() {
        mRefreshLayout.finishRefresh();
    }

    /**
     * Only logs the selected value; the null check guards against a selection without an entry.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (e == null) {
            return;
        }
        LogUtils.w("VAL SELECTED",
                "Value: " + e.getY() + ", xIndex: " + e.getX()
                        + ", DataSet index: " + h.getDataSetIndex());
    }

    /**
     * Runs when a tap clears the chart selection, and opens the maintenance comment list.
     */
    @Override
    public void onNothingSelected() {
        LogUtils.w("PieChart", "nothing selected");
        Intent intent = new Intent(getContext(), MaintenanceCommentListActivity.class);
        getContext().startActivity(intent);
    }

    /**
     * Location is stopped only if it was started (all permissions granted), and the receiver is
     * removed before the superclass tears down.
     */
    @Override
    public void onDestroy() {
        if (locationHelper != null) {
            locationHelper.stopLocation();
        }
        getActivity().unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    /**
     * A marquee scrolls only when the view is single-line and selected; focusable and
     * focusable-in-touch-mode let it keep running. A null view is ignored.
     */
    private void setTextMarquee(TextView view) {
        if (view != null) {
            view.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            view.setSingleLine(true);
            view.setSelected(true);
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
        }
    }

    /**
     * Builds five candidate menu items but adds them in the order of the session privilege list,
     * not by menuIndex. A repeated privilege code adds the same item twice, and "CKXX" matches but
     * adds nothing, so model5 never appears. Items for unknown codes are skipped.
     */
    private List<HomeMenuInfo> loadModels() {
        List<HomeMenuInfo> res = new ArrayList<>();
        HomeMenuInfo model1 = new HomeMenuInfo();
        model1.setMenuId("1");
        model1.setMenuName("维保申请");
        model1.setMenuIndex("1");
        model1.setMenuIcon("icon_sy_wbfq");
        model1.setMenuUrl("com.dorromex.gst.module.main.maintenance.launch.MainTenanceLaunchActivity");
        HomeMenuInfo model2 = new HomeMenuInfo();
        model2.setMenuId("2");
        model2.setMenuName("维保派单");
        model2.setMenuIndex("2");
        model2.setMenuIcon("icon_sy_wbpd");
        model2.setMenuUrl("com.dorromex.gst.module.main.maintenance.MaintenanceActivity");

        HomeMenuInfo model3 = new HomeMenuInfo();
        model3.setMenuId("3");
        model3.setMenuName("维保处理");
        model3.setMenuIndex("3");
        model3.setMenuIcon("icon_sy_wbpd");
        model3.setMenuUrl("com.dorromex.gst.module.main.maintenance.MaintenanceActivity");

        HomeMenuInfo model4 = new HomeMenuInfo();
        model4.setMenuId("4");
        model4.setMenuName("我的维保");
        model4.setMenuIndex("4");
        model4.setMenuIcon("icon_sy_cx");
        model4.setMenuUrl("com.dorromex.gst.module.main.maintenance.comment.list.MaintenanceCommentListActivity");
        HomeMenuInfo model5 = new HomeMenuInfo();
        model5.setMenuId("6");
        model5.setMenuName("消息中心");
        model5.setMenuIndex("6");
        model5.setMenuIcon("icon_sy_tz");
        model5.setMenuUrl("");
        List<PrivilegeInfo> list = SessionManager.getAppSession().getPrivList();
        for (PrivilegeInfo info : list) {
            String code = info.getPrivCode();
            if ("WBFQ".equals(code)) {
                res.add(model1);
            } else if ("WBPD".equals(code)) {
                res.add(model2);
            } else if ("WBCL".equals(code)) {
                res.add(model3);
            } else if ("WBPJ".equals(code)) {
                res.add(model4);
            } else if ("CKXX".equals(code)) {
                // 消息中心菜单不展示
            }
        }
        return res;
    }

    /**
     * Listens for the app's custom message action. It refreshes counts only when the "Refresh"
     * extra is true and the target is ALL or HOME; both targets do the same thing.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new BroadcastReceiver() {
            // Exceptions are swallowed here, so a failing refresh leaves the screen unchanged with
            // no log.
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    if ("com.dorromex.gst.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                        boolean needRefesh = intent.getBooleanExtra("Refresh", false);
                        String targetview = intent.getStringExtra(MyJPushReceiverHelper.NOTIFY_TARGET);
                        if (needRefesh) {
                            if (MyJPushReceiverHelper.ALL.equals(targetview)) {
                                getCountData();
                            } else if (MyJPushReceiverHelper.HOME.equals(targetview)) {
                                getCountData();
                            }
                        }

                    }
                } catch (Exception e) {
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        // Priority 1000 affects only ordered broadcasts, placing this receiver early among them.
        filter.setPriority(1000);
        filter.addAction("com.dorromex.gst.MESSAGE_RECEIVED_ACTION");
        getContext().registerReceiver(mMessageReceiver, filter);
    }
}
