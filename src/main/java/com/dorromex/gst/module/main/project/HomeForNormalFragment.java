/*
 * Drives the home screen for a regular staff role: a title that turns into the current address
 * once the location permissions are granted, four counters fetched through the presenter, a
 * three-column menu grid filtered by the session's privilege codes, and a fixed list of
 * recommendations. initEventAndData wires everything in one pass. The counters are fetched again
 * on pull-to-refresh and whenever a broadcast asks for a home or global refresh. Each count
 * request goes out through getCountData and comes back through topCountCallback or stateError, and
 * both of these end the refresh spinner. A grid click opens the activity whose class name the menu
 * entry stores, and a recommendation click opens the in-app web view.
 */
package com.dorromex.gst.module.main.project;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.dorromex.gst.model.main.home.RecommendInfo;
import com.dorromex.gst.model.staff.PrivilegeInfo;
import com.dorromex.gst.module.main.project.adapter.RecommendAdapter;
import com.dorromex.gst.module.webview.AppWebViewActivity;
import com.dorromex.gst.receiver.MyJPushReceiverHelper;
import com.dorromex.gst.utils.DialogHelper;
import com.dorromex.gst.utils.ParamHelper;
import com.dorromex.gst.widget.MyDividerItemDecoration;
import com.dorromex.gst.widget.y_divideritemdecoration.GridViewDividerItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Implements HomeContract.View so the presenter can push count results back to this screen; of its
 * callbacks, only topCountCallback and stateError change anything here.
 */
public class HomeForNormalFragment extends BaseFragment<HomePresenter> implements HomeContract.View {

    private final static String TAG = "HomeForNormalFragment";

    /**
     * These views are assigned by HomeForNormalFragment_ViewBinding once the layout is inflated,
     * and they are set back to null when it unbinds.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle ;
    @BindView(R.id.tv_not_deal_num)
    TextView tv_not_deal_num ;
    @BindView(R.id.tv_fire_num)
    TextView tv_fire_num ;
    @BindView(R.id.tv_fault_num)
    TextView tv_fault_num ;
    @BindView(R.id.tv_device_num)
    TextView tv_device_num ;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.rv_menu)
    RecyclerView menuRecyclerView ;
    @BindView(R.id.rv_recommend)
    RecyclerView recommendRecyclerView;

    /**
     * Created in initMenuView, which has to run before initEvents attaches a click listener to it.
     */
    private HomeMenuAdapter adapter ;
    private RecommendAdapter recommendAdapter ;

    /**
     * Created and registered in registerMessageReceiver and unregistered in onDestroy, so the two
     * calls must stay paired.
     */
    private BroadcastReceiver mMessageReceiver;

    private LocationHelper locationHelper ;
    @Override
    protected int getContentView() {
        return R.layout.fragment_home_normal;
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // The title starts as the home tab label and is replaced by the street address when the
        // first location fix arrives.
        tvTitle.setText(getResources().getString(R.string.tab_home));
        initLoacation();
        initNotification();
        // Both adapters are created here, ahead of initEvents, because initEvents sets click
        // listeners on them and would hit null otherwise.
        initMenuView();
        initRecommend();
        initEvents();
        // First fetch of the four counters; the result arrives later through topCountCallback.
        getCountData();
        registerMessageReceiver();

    }

    private void initLoacation(){
        RxPermissions rxPermissions =new RxPermissions(this.getActivity());
        // RxPermissions emits a single true only when all five permissions are granted. Any denial
        // yields false, which shows the toast, and no location updates are started.
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        LogUtils.w("{accept}granted="+granted);
                        if (granted) {
                            locationHelper = LocationHelper.getInstance(getContext()) ;
                            locationHelper.setBaiduLocatinListener(new LocationHelper.BaiduLocationListener() {
                                @Override
                                public void onLocationChanged(BDLocation location) {
                                    String locationAddreStr = location.getAddrStr();
                                    Drawable drawable = getResources().getDrawable(R.mipmap.location32);
                                    int screenWidth = getResources().getDisplayMetrics().widthPixels;
                                    // Caps the title at 70% of the screen width so the address
                                    // scrolls as a marquee instead of pushing the layout. For
                                    // example, a 1080 px wide screen gives a 756 px limit.
                                    tvTitle.setMaxWidth((int)(screenWidth * 0.7));
                                    // The icon goes to the left of the text with a 5 px gap, and
                                    // setTextSize(14) is read as sp.
                                    tvTitle.setCompoundDrawablePadding(5);
                                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                    tvTitle.setText(locationAddreStr);
                                    tvTitle.setTextSize(14);
                                    setTextMarquee(tvTitle);
                                }
                            });
                            // Started only after the listener is set, so no fix arrives before the
                            // title can show it.
                            locationHelper.startLocation();
                        } else {
                            // 拒绝授权做的处理,弹出弹框提示用户授权
                            Toast.makeText(getContext(),"位置权限获取失败，请在设置中打开授权",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void initMenuView(){
        menuRecyclerView.setNestedScrollingEnabled(false);
        menuRecyclerView.setFocusableInTouchMode(false);
        // Three columns; the decoration below is given the same count of 3 so its dividers line up
        // with the grid cells.
        menuRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        menuRecyclerView.setItemAnimator(new DefaultItemAnimator());
        menuRecyclerView.addItemDecoration(new GridViewDividerItemDecoration(getContext(),3,1.0F,R.color.appCommonBg));
        adapter = new HomeMenuAdapter(R.layout.item_home_menu);
        menuRecyclerView.setAdapter(adapter);
        // The grid holds only the entries allowed by the session's privileges, and it can be
        // empty.
        adapter.addData(loadModels());
    }

    private void initRecommend(){
        recommendRecyclerView.setNestedScrollingEnabled(false);
        recommendRecyclerView.setFocusableInTouchMode(false);
        recommendRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        MyDividerItemDecoration divider = new MyDividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.order_list_divider_left15));
        recommendRecyclerView.addItemDecoration(divider);
        recommendRecyclerView.setItemAnimator(new DefaultItemAnimator());
        recommendAdapter = new RecommendAdapter(R.layout.item_recommend);
        recommendRecyclerView.setAdapter(recommendAdapter);
        // Fills the list at once from local data; nothing is fetched.
        getRecommendData();
    }

    private void initNotification(){
    }

    private void initEvents(){
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh fetches only the counters again; the menu and the
                // recommendations stay as they are.
                getCountData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.w("home GridView onItemClick");
                try{
                    HomeMenuInfo menuInfo = (HomeMenuInfo) adapter.getData().get(position) ;
                    if(menuInfo != null && !TextUtils.isEmpty(menuInfo.getMenuUrl())){
                        String url = menuInfo.getMenuUrl();
                        // menuUrl holds a fully qualified activity class name. An unknown name
                        // throws ClassNotFoundException, which the catch below only prints, so the
                        // click does nothing.
                        Class tag = Class.forName(url);
                        Intent intent = new Intent(HomeForNormalFragment.this.getContext(), tag);
                        // 维保派单 and 维保处理 both open MaintenanceActivity, so the type extra tells
                        // them apart: 维保处理 gives deal and 维保派单 gives send. Other entries get no
                        // extra.
                        if("维保处理".equals(menuInfo.getMenuName())){
                            intent.putExtra("type", "deal") ;
                        }
                        else if("维保派单".equals(menuInfo.getMenuName())){
                            intent.putExtra("type", "send") ;
                        }
                        HomeForNormalFragment.this.getContext().startActivity(intent);
                    }else{
                        // An entry with an empty url opens nothing and shows a dialog instead.
                        DialogHelper.showNormalDialog(HomeForNormalFragment.this.getContext(),"该菜单项没有配置") ;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.w("home GridView onItemClick");
                try{
                    RecommendInfo recommendInfo = (RecommendInfo) adapter.getData().get(position) ;
                    // A recommendation opens the web view only when its url is non-empty; the
                    // title is passed along as the Title extra.
                    if(recommendInfo != null && !TextUtils.isEmpty(recommendInfo.getUrl())){
                        Intent intent = new Intent(HomeForNormalFragment.this.getContext(), AppWebViewActivity.class);
                        intent.putExtra("Title",recommendInfo.getTitle());
                        intent.putExtra("Url", "https://portal.3g.qq.com");
                        HomeForNormalFragment.this.getContext().startActivity(intent);
                    }else{
                        DialogHelper.showNormalDialog(HomeForNormalFragment.this.getContext(),"请配置相关url") ;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    private void getRecommendData(){
        recommendAdapter.addData(loadRecommends());
    }

    /**
     * Reads staffId, orgId and roleCode from the current session; the session must be set up
     * before this is called from init, refresh or a broadcast.
     */
    private void getCountData(){
        Map<String,Object> map = new HashMap<String,Object>() ;
        map.put("staffId", SessionManager.getAppSession().getStaffId()) ;
        map.put("orgId", SessionManager.getAppSession().getOrgId()) ;
        map.put("roleCode", SessionManager.getAppSession().getRoleCode()) ;
        okhttp3.RequestBody body = ParamHelper.buildJSONParam(map) ;
        // The call returns at once, and the presenter later calls back topCountCallback on success
        // or stateError on failure.
        getPresenter().getNormalCountData(body);
    }
    /**
     * The three chart callbacks are left empty; this screen shows counters only.
     */
    @Override
    public void monitorSBChartCallBack(JsonObject result) {

    }

    @Override
    public void monitorHJChartCallBack(JsonObject result) {

    }

    @Override
    public void monitorGZChartCallBack(JsonObject result) {

    }

    @Override
    public void topCountCallback(JsonObject result) {
        try {
            // Ends the spinner before parsing, so it stops even if the parsing below throws.
            mRefreshLayout.finishRefresh();
            // Converts the Gson tree to org.json through its JSON text so that optString can be
            // used. A missing key gives an empty string, which blanks that counter instead of
            // failing.
            JSONObject resultObj = new JSONObject(result.toString());
            String untreatedTotal = resultObj.optString("untreatedTotal");
            String fireTotal = resultObj.optString("fireTotal");
            String faultTotal = resultObj.optString("faultTotal");
            String devTotal = resultObj.optString("devTotal");
            tv_not_deal_num.setText(untreatedTotal);
            tv_fire_num.setText(fireTotal);
            tv_fault_num.setText(faultTotal);
            tv_device_num.setText(devTotal);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stateError() {
        // On failure only the spinner stops; the counters keep the values they showed before.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void onDestroy() {
        // locationHelper is only created once the permissions are granted
        if (locationHelper != null) {
            locationHelper.stopLocation();
        }
        // Pairs with registerMessageReceiver. The receiver must have been registered, since
        // Android throws IllegalArgumentException when asked to unregister one it does not know.
        getActivity().unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    /**
     * The marquee runs only on a single-line view that is selected, so all of these calls are
     * needed together; a null view is ignored.
     */
    private void setTextMarquee(TextView title){
        if(title != null){
            title.setEllipsize(TextUtils.TruncateAt.MARQUEE);//超长度设置为跑马灯形式
            title.setSingleLine(true);
            title.setSelected(true);//强制获得焦点（选择）
            title.setFocusable(true);//强制获得焦点（焦点）
            title.setFocusableInTouchMode(true);
        }

    }

    /**
     * Builds the candidate entries and keeps those whose privilege code appears in the session.
     * The result follows the order of the privilege list, not menuIndex: privileges [WBPJ, WBFQ]
     * give [我的维保, 维保申请]. A code listed twice adds the same entry twice, and an empty list gives an
     * empty grid.
     */
    private List<HomeMenuInfo> loadModels(){

        List<HomeMenuInfo> infos = new ArrayList<>();
        HomeMenuInfo menuInfo1 = new HomeMenuInfo() ;
        menuInfo1.setMenuId("1");
        menuInfo1.setMenuName("维保申请");
        menuInfo1.setMenuIndex("1");
        menuInfo1.setMenuIcon("icon_sy_wbfq");
        menuInfo1.setMenuUrl("com.dorromex.gst.module.main.maintenance.launch.MainTenanceLaunchActivity");

        HomeMenuInfo menuInfo2 = new HomeMenuInfo() ;
        menuInfo2.setMenuId("2");
        menuInfo2.setMenuName("维保派单");
        menuInfo2.setMenuIndex("2");
        menuInfo2.setMenuIcon("icon_sy_wbpd");
        menuInfo2.setMenuUrl("com.dorromex.gst.module.main.maintenance.MaintenanceActivity");
        //handle维保处理
        HomeMenuInfo menuInfo3 = new HomeMenuInfo() ;
        menuInfo3.setMenuId("3");
        menuInfo3.setMenuName("维保处理");
        menuInfo3.setMenuIndex("3");
        menuInfo3.setMenuIcon("icon_sy_wbpd");
        menuInfo3.setMenuUrl("com.dorromex.gst.module.main.maintenance.MaintenanceActivity");

        HomeMenuInfo menuInfo4 = new HomeMenuInfo() ;
        menuInfo4.setMenuId("4");
        menuInfo4.setMenuName("我的维保");
        menuInfo4.setMenuIndex("4");
        menuInfo4.setMenuIcon("icon_sy_cx");
        menuInfo4.setMenuUrl("com.dorromex.gst.module.main.maintenance.comment.list.MaintenanceCommentListActivity");
        HomeMenuInfo menuInfo5 = new HomeMenuInfo() ;
        menuInfo5.setMenuId("6");
        menuInfo5.setMenuName("消息中心");
        menuInfo5.setMenuIndex("6");
        menuInfo5.setMenuIcon("icon_sy_tz");
        menuInfo5.setMenuUrl("");

        // The loop below reads privList directly, so the session must supply a non-null list.
        List<PrivilegeInfo> privList = SessionManager.getAppSession().getPrivList() ;
        String privCode = null ;
        for (PrivilegeInfo privilegeInfo : privList){
            privCode = privilegeInfo.getPrivCode() ;
            /* WBPJ	我的维保
             * WBFQ	维保申请
             * WBPD	维保派单
             * WBCL	维保处理
             * CKXX	消息中心*/
            if("WBFQ".equals(privCode)){
                infos.add(menuInfo1) ;
            }else if("WBPD".equals(privCode)){
                infos.add(menuInfo2) ;
            }else if("WBCL".equals(privCode)){
                infos.add(menuInfo3) ;
            }else if("WBPJ".equals(privCode)){
                infos.add(menuInfo4) ;
            }else if("CKXX".equals(privCode)){
            }
        }

        return infos ;
    }

    /**
     * Returns two fixed entries, each an anonymous subclass of RecommendInfo whose initializer
     * block calls the setters. Arrays.asList returns a fixed-size list backed by the array.
     */
    private List<RecommendInfo> loadRecommends(){
        List<RecommendInfo> recommendInfos = Arrays.asList(new RecommendInfo() {
                                                               {
                                                                   setTitle("关于做好安全消防工作消防知识");
                                                                   setComments("学习实训手册");
                                                                   setDate("2018/05/01 12:00:00");
                                                                   setUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1529505761&di=840efa0fc99a30048ae3581218faa633&imgtype=jpg&er=1&src=http%3A%2F%2Fimgsrc.baidu.com%2Fimgad%2Fpic%2Fitem%2Fcefc1e178a82b901b4780d2e798da9773812efd3.jpg");
                                                               }
                                                           },
                new RecommendInfo() {
                    {
                        setTitle("关于消防演习知识");
                        setComments("学习实训技能");
                        setDate("2018/05/05 12:00:00");
                        setUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1528825613006&di=402a5a16c7ae789b73d41a10ba42d47c&imgtype=0&src=http%3A%2F%2Fwww.czxww.cn%2FUploadFiles%2FArticle%2F2015%2F9%2F113428.jpeg");
                    }
                });

        return recommendInfos ;
    }

    /**
     * Listens for the app's message action and fetches the counters again when it asks for a
     * refresh.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try{
                    if ("com.dorromex.gst.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                        // Refresh defaults to false, so a broadcast without it is ignored. When it
                        // is true, only the ALL and HOME targets fetch the counters again, and
                        // other targets do nothing.
                        boolean refresh = intent.getBooleanExtra("Refresh", false);
                        String target = intent.getStringExtra(MyJPushReceiverHelper.NOTIFY_TARGET) ;
                        if(refresh){
                            if(MyJPushReceiverHelper.ALL.equals(target)){
                                getCountData();
                            }else if(MyJPushReceiverHelper.HOME.equals(target)){
                                getCountData();
                            }
                        }
                    }
                }catch (Exception e){

                }
            }
        };
        IntentFilter filter = new IntentFilter();
        // Priority 1000 puts this receiver early when this action is sent as an ordered broadcast.
        filter.setPriority(1000);
        filter.addAction("com.dorromex.gst.MESSAGE_RECEIVED_ACTION");
        getContext().registerReceiver(mMessageReceiver,filter);
    }
}
