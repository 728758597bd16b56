/*
 * Shows a project summary screen built from a ProjectBean passed in the intent: a header with
 * health degree, name and address, three count tiles whose labels depend on the session role, and
 * a three-column menu grid that opens other screens. initEventAndData runs the setup in a fixed
 * order. initCountView derives roleType before getCountData sends it, with the request body, to
 * the presenter. The presenter answers through topCountCallback or stateError, and both end the
 * pull-to-refresh spinner. A broadcast receiver registered at setup and unregistered in onDestroy
 * re-requests the counts when a matching push arrives.
 */
package com.dorromex.gst.module.main.project.projectinfo;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.BaseActivity;
import com.dorromex.gst.manager.LocationHelper;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.model.main.home.HomeMenuInfo;
import com.dorromex.gst.model.main.inspection.ProjectInfo;
import com.dorromex.gst.model.main.project.ProjectBean;
import com.dorromex.gst.model.staff.PrivilegeInfo;
import com.dorromex.gst.receiver.MyJPushReceiverHelper;
import com.dorromex.gst.utils.DialogHelper;
import com.dorromex.gst.utils.ParamHelper;
import com.dorromex.gst.widget.y_divideritemdecoration.GridViewDividerItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class ProjectSummaryActivity extends BaseActivity<ProjectSummaryPresenter>
        implements ProjectSummaryContract.View{

    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_degree)
    TextView tv_degree;
    @BindView(R.id.tv_net_unit)
    TextView tv_net_unit;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.iv_top1)
    ImageView iv_top1;
    @BindView(R.id.iv_top2)
    ImageView iv_top2;
    @BindView(R.id.iv_top3)
    ImageView iv_top3;
    @BindView(R.id.tv_top1)
    TextView tv_top1;
    @BindView(R.id.tv_top2)
    TextView tv_top2;
    @BindView(R.id.tv_top3)
    TextView tv_top3;
    @BindView(R.id.tv_fire_num)
    TextView tv_fire_num;
    @BindView(R.id.tv_fault_num)
    TextView tv_fault_num;
    @BindView(R.id.tv_device_num)
    TextView tv_device_num;
    @BindView(R.id.rv_menu)
    RecyclerView menuRecyclerView;

    /**
     * Holds "1", "2" or "3", set by initCountView; it is sent with each count request and echoed
     * back to topCountCallback to pick the tile mapping.
     */
    private static final String TAG = "ProjectSummaryActivity";
    private LocationHelper locationHelper;
    private String roleType;
    /**
     * Same object as this; kept so the anonymous listeners, where this is the listener, can pass
     * the activity as a Context.
     */
    private Activity activity;
    private ProjectSummaryMenuAdapter adapter;
    /**
     * Read from the "ProjectBean" intent extra; getCountData and the menu clicks read its project
     * code, so the screen expects this extra to be present.
     */
    private ProjectBean projectBean;
    private BroadcastReceiver mMessageReceiver;

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("工程概述");
        // Must be assigned before initMenuView, which passes activity to the grid divider
        // decoration.
        activity = this;
        projectBean = (ProjectBean) getIntent().getSerializableExtra("ProjectBean");
        if (projectBean!=null) {
            // Concatenating with "" turns the numeric degree into text; an int passed straight to
            // setText would select setText(int), which expects a string resource id.
            tv_degree.setText(projectBean.getHealthDegree()+"");
            tv_net_unit.setText(projectBean.getFullName()==null?"":projectBean.getFullName());
            if (StringUtils.isEmpty(projectBean.getAddress())) {
                tv_address.setText("");
            }else {
                tv_address.setText(projectBean.getAddress()+"");
            }
            // Three bands: 90 and above uses icon 1, 60 to 89 uses icon 2, anything lower uses
            // icon 3; for example, 75 fails the first test and passes the second, so icon_jkd_2 is
            // shown.
            if (projectBean.getHealthDegree()>=90) {
                iv_icon.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_jkd_1));
            }else if (projectBean.getHealthDegree()>=60) {
                iv_icon.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_jkd_2));
            }else {
                iv_icon.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_jkd_3));
            }
        }
        initNotification();
        // Runs before getCountData so roleType is set when the first request is built.
        initCountView();
        // Creates the adapter, so it has to come before initEvents, which attaches the click
        // listener to it.
        initMenuView();
        initEvents();
        getCountData();
        registerMessageReceiver();
    }

    private void initLoacation() {
        // 定位初始化
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits a single true only when every requested permission is granted; one
        // refusal gives false and the toast.
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        LogUtils.w("{accept}granted=" + granted);
                        if (granted) {
                            // 定位初始化
                            locationHelper =  LocationHelper.getInstance(activity);
                            locationHelper.setBaiduLocatinListener(new LocationHelper.BaiduLocationListener() {
                                @Override
                                public void onLocationChanged(BDLocation bdLocation) {
                                    String address = bdLocation.getAddrStr();
                                    Drawable drawable = getResources().getDrawable(R.mipmap.location32);
                                    double sw = getResources().getDisplayMetrics().widthPixels;
                                    // Caps the title at 70% of the screen width so the leading
                                    // icon and marquee fit; on a 1080 px wide screen the cap is
                                    // 756 px.
                                    tvTitle.setMaxWidth((int)(sw*0.7));
                                    tvTitle.setCompoundDrawablePadding(5);
                                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
                                    tvTitle.setText(address);
                                    tvTitle.setTextSize(14);
                                    setTextMarquee(tvTitle);
                                }
                            });
                            locationHelper.startLocation();

                        } else {
                            // 未获取到权限
                            Toast.makeText(activity, "位置权限获取失败，请在设置中打开授权", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Picks the tile set from the session role code. A null or unlisted code falls through to
     * roleType "2", so roleType is never left null after this runs.
     */
    private void initCountView() {
        String roleCode = SessionManager.getAppSession().getRoleCode();
        // Only this group relabels the tiles and swaps their icons; the other two groups keep the
        // layout's own labels.
        if ("WBGL".equals(roleCode) || "WBY".equals(roleCode)) {
            roleType = "1";
            iv_top1.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_sy_wcl));
            iv_top2.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_sy_wb));
            iv_top3.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_sy_pj));
            tv_top1.setText("未处理");
            tv_top2.setText("已处理");
            tv_top3.setText("未评价");
        }else if ("XFZRR".equals(roleCode) || "XFGLR".equals(roleCode) || "LWZBY".equals(roleCode)
                || "YWYG".equals(roleCode) || "PTYG".equals(roleCode)) {
            roleType = "3";
        }else {
            roleType = "2";
        }
    }

    private void initMenuView() {
        // Lets the grid scroll as part of the outer refresh layout instead of on its own.
        menuRecyclerView.setNestedScrollingEnabled(false);
        // Keeps the grid from taking focus, which could otherwise scroll the page to the grid when
        // it is laid out.
        menuRecyclerView.setFocusableInTouchMode(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);//GridView每行显示3个
        menuRecyclerView.setLayoutManager(gridLayoutManager);
        menuRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The 3 here is the column count and has to match the GridLayoutManager's 3 above so the
        // dividers line up.
        menuRecyclerView.addItemDecoration(new GridViewDividerItemDecoration(
                activity,
                3,
                1,
                R.color.appCommonBg)); // 添加默认的分割线
        adapter = new ProjectSummaryMenuAdapter(R.layout.item_project_summary_menu);
        menuRecyclerView.setAdapter(adapter);
        adapter.addData(loadModels());
    }

    private void initEvents() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新
                getCountData();
            }

            // Left empty: the screen has no paging, so load-more does nothing.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.w("home GridView onItemClick");
                try {
                    List<HomeMenuInfo> data = adapter.getData();
                    HomeMenuInfo menuInfo = (HomeMenuInfo) data.get(position);
                    if (menuInfo!=null && !TextUtils.isEmpty(menuInfo.getMenuUrl())) {
                        // menuUrl holds a fully qualified activity class name loaded by
                        // reflection; if the class is missing, the exception is caught below and
                        // the tap only prints a stack trace.
                        Class<?> aClass = Class.forName(menuInfo.getMenuUrl());
                        Intent intent=new Intent(activity, aClass);
                        // Extras are chosen by the item's display name, so renaming an item in
                        // loadModels also changes which extra its target screen receives.
                        if ("维保进度".equals(menuInfo.getMenuName())) {
                            intent.putExtra("type","deal");
                        }else if ("维保派单".equals(menuInfo.getMenuName())) {
                            intent.putExtra("type","send");
                        }else if ("远程控制".equals(menuInfo.getMenuName())) {
                            intent.putExtra("projectCode",projectBean.getProjCode());
                        }
                        // Every launched screen receives a ProjectInfo carrying this project's
                        // code and id, whatever extra was added above.
                        ProjectInfo projectInfo = new ProjectInfo();
                        projectInfo.setProjCode(projectBean.getProjCode());
                        projectInfo.setProjectId(projectBean.getProjectId());
                        intent.putExtra("ProjectInfo",projectInfo);
                        activity.startActivity(intent);
                    }else {
                        DialogHelper.showNormalDialog(activity,"该菜单项没有配置");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds a JSON body from the session's staff, org and role plus the project code, with a null
     * code sent as "".
     */
    private void getCountData() {
        Map<String, Object> requestParam = new HashMap<>();
        requestParam.put("staffId", SessionManager.getAppSession().getStaffId());
        requestParam.put("orgId", SessionManager.getAppSession().getOrgId());
        requestParam.put("roleCode", SessionManager.getAppSession().getRoleCode());
        requestParam.put("projCode", projectBean.getProjCode()==null?"":projectBean.getProjCode());
        RequestBody requestBody = ParamHelper.buildJSONParam(requestParam);
        if (roleType != null) {
            getPresenter().getCountData(requestBody,roleType);
        }else {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void topCountCallback(JsonObject baseResp,String roleType) {
        try {
            // Stops the spinner first, so it ends even if parsing below throws.
            mRefreshLayout.finishRefresh();
            // Re-parses the Gson object as org.json so optString can be used; it returns "" for a
            // missing key, which then shows as an empty tile instead of failing.
            JSONObject jsonObject = new JSONObject(baseResp.toString());
            if ("1".equals(roleType)) {
                String total1 = jsonObject.optString("untreatedTotal");    // 未处理
                String total2 = jsonObject.optString("handelTotal");   // 已处理
                String total3 = jsonObject.optString("unevaluateTotal");   // 未评价
                tv_fire_num.setText(total1);
                tv_fault_num.setText(total2);
                tv_device_num.setText(total3);
            }else {
                String total1 = jsonObject.optString("untreatedTotal");
                String total2 = jsonObject.optString("fireTotal");
                String total3 = jsonObject.optString("faultTotal");
                String total4 = jsonObject.optString("devTotal");
                tv_fire_num.setText(total2);
                tv_fault_num.setText(total3);
                tv_device_num.setText(total4);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stateError() {
        // Called on a failed request; ends the spinner and leaves the previous counts on screen.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void onDestroy() {
        // Pairs with registerReceiver in registerMessageReceiver, which runs during
        // initEventAndData.
        unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_project_summary;
    }

    /**
     * A marquee scrolls only when the text is single-line and the view is selected and focusable;
     * all five settings are needed together.
     */
    private void setTextMarquee(TextView tv) {
        if (tv != null) {
            tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            tv.setSingleLine(true);
            tv.setSelected(true);
            tv.setFocusable(true);
            tv.setFocusableInTouchMode(true);
        }
    }
    
    /**
     * Builds the menu from fixed entries; the menuCount values are fixed display strings and are
     * not loaded from the server. Entries are appended in this order: 1, 2, 3, then 4 only for NB
     * projects, then 5, 6 and finally 8 if privileged.
     */
    private List<HomeMenuInfo> loadModels() {
        List<HomeMenuInfo> menuInfoList = new ArrayList<>();

        HomeMenuInfo menuInfo1 = new HomeMenuInfo();
        menuInfo1.setMenuId("1");
        menuInfo1.setMenuName("维保进度");
        menuInfo1.setMenuCount("60%");
        menuInfo1.setMenuIndex("1");
        menuInfo1.setMenuIcon("icon_gc_1");
        menuInfo1.setMenuUrl("com.dorromex.gst.module.main.maintenance.MaintenanceActivity");
        HomeMenuInfo menuInfo2 = new HomeMenuInfo();
        menuInfo2.setMenuId("2");
        menuInfo2.setMenuName("巡检进度");
        menuInfo2.setMenuCount("72%");
        menuInfo2.setMenuIndex("2");
        menuInfo2.setMenuIcon("icon_gc_2");
        menuInfo2.setMenuUrl("com.dorromex.gst.module.main.inspection.activity.InspectionActivity");
        HomeMenuInfo menuInfo3 = new HomeMenuInfo();
        menuInfo3.setMenuId("3");
        menuInfo3.setMenuName("摄像头");
        menuInfo3.setMenuCount("20个");
        menuInfo3.setMenuIndex("3");
        menuInfo3.setMenuIcon("icon_gc_3");
        menuInfo3.setMenuUrl("com.dorromex.gst.module.main.camera.activity.CameraListActivity");
        HomeMenuInfo menuInfo4 = new HomeMenuInfo();
        menuInfo4.setMenuId("4");
        menuInfo4.setMenuName("NB");
        menuInfo4.setMenuCount("120个");
        menuInfo4.setMenuIndex("4");
        menuInfo4.setMenuIcon("icon_gc_4");
        menuInfo4.setMenuUrl("com.dorromex.gst.module.main.nbiot.NBIoTDeviceSecondLevelActivity");
        HomeMenuInfo menuInfo5 = new HomeMenuInfo();
        menuInfo5.setMenuId("5");
        menuInfo5.setMenuName("水系统");
        menuInfo5.setMenuCount("8个");
        menuInfo5.setMenuIndex("5");
        menuInfo5.setMenuIcon("icon_gc_5");
        menuInfo5.setMenuUrl("com.dorromex.gst.module.main.water_system.WaterSystemActivity");
        HomeMenuInfo menuInfo6 = new HomeMenuInfo();
        menuInfo6.setMenuId("6");
        menuInfo6.setMenuName("分层图");
        menuInfo6.setMenuCount("120个");
        menuInfo6.setMenuIndex("6");
        menuInfo6.setMenuIcon("icon_gc_6");
        menuInfo6.setMenuUrl("com.dorromex.gst.module.main.layeredgraph.LayeredGraphBuildingActivity");
        HomeMenuInfo menuInfo7 = new HomeMenuInfo();
        menuInfo7.setMenuId("7");
        menuInfo7.setMenuName("智慧用电");
        menuInfo7.setMenuCount("120个");
        menuInfo7.setMenuIndex("7");
        menuInfo7.setMenuIcon("icon_gc_7");
        menuInfo7.setMenuUrl("com.dorromex.gst.module.main.intelligent_electricity.IntelligentElectricityActivity");

        HomeMenuInfo menuInfo8 = new HomeMenuInfo();
        menuInfo8.setMenuId("8");
        menuInfo8.setMenuName("远程控制");
        menuInfo8.setMenuCount("120个");
        menuInfo8.setMenuIndex("8");
        menuInfo8.setMenuIcon("icon_gc_7");
        menuInfo8.setMenuUrl("com.dorromex.gst.module.main.remoteControl.RemoteControlActivity");

        // 维保进度
        menuInfoList.add(menuInfo1);
        // 巡检进度
        menuInfoList.add(menuInfo2);
        // 摄像头
        menuInfoList.add(menuInfo3);

        //根据项目判断是否展示NB
        if(projectBean!=null && "NB".equals(projectBean.getUnitType())) {
            // NB
            menuInfoList.add(menuInfo4);
        }

        // 水系统
        menuInfoList.add(menuInfo5);
        // 分层图
        menuInfoList.add(menuInfo6);
        // 远程控制
        List<PrivilegeInfo> list = SessionManager.getInstance().getSession().getPrivList();
        // Adds the remote-control item once for each privilege with code "YCKZ" and type "APP", so
        // two such entries would list it twice.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getPrivCode().equals("YCKZ") && list.get(i).getPrivType().equals("APP"))
                menuInfoList.add(menuInfo8);
        }
        return menuInfoList;
    }

    /*推送通知刷新页面*/
    public void registerMessageReceiver() {
        // Refreshes the counts only when the broadcast's "Refresh" extra is true and its target is
        // ALL or HOME; any other target is ignored, and exceptions are swallowed.
        mMessageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    if ("com.dorromex.gst.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                        boolean refresh = intent.getBooleanExtra("Refresh", false);
                        String target = intent.getStringExtra(MyJPushReceiverHelper.NOTIFY_TARGET);
                        if (refresh) {
                            if (MyJPushReceiverHelper.ALL.equals(target)) {
                                getCountData();
                            } else if (MyJPushReceiverHelper.HOME.equals(target)) {
                                getCountData();
                            }
                        }
                    }
                } catch (Exception e){}
            }
        };
        IntentFilter filter = new IntentFilter();
        // Priority only affects the order among receivers of an ordered broadcast.
        filter.setPriority(1000);
        filter.addAction("com.dorromex.gst.MESSAGE_RECEIVED_ACTION");
        registerReceiver(mMessageReceiver, filter);
    }
    private void initNotification() {

    }

}
