/*
 * Builds the main tabbed screen and keeps its push and message state current. initData picks the
 * pages from the session's role code and privilege list, removes the matching bottom-navigation
 * items, and binds the ViewPager so that menu items and pages line up by position. Push extras
 * from launch or onNewIntent are routed either to the message page or to an alert detail screen.
 * Messages fetched from the server are written into Realm, and an async Realm query drives the red
 * dot on the "mine" tab. The call order in initEventAndData matters: pages and notifyBadge must
 * exist before intents are handled, and the Realm field must be open before the remote fetch
 * writes through it. Several steps share WebFragment.sqlDB as a key-value store.
 */
package com.dorromex.gst.module.main;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.kidosc.pushlibrary.PushTargetManager;
import com.kidosc.pushlibrary.model.PushTargetEnum;
import com.kidosc.pushlibrary.model.ReceiverInfo;
import com.dorromex.gst.AppApplication;
import com.dorromex.gst.R;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.common.ui.SimpleActivity;
import com.dorromex.gst.databinding.ActivityMainTabBinding;
import com.dorromex.gst.module.main.project.HomeForMaintenanceFragment;
import com.dorromex.gst.module.main.project.HomeForMonitorCenterFragment;
import com.dorromex.gst.module.main.project.HomeForNormalFragment;
import com.dorromex.gst.manager.AppManager;
import com.dorromex.gst.manager.PreferenceManager;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.model.main.alert.AlertInfo;
import com.dorromex.gst.model.realm.NotificationMsg;
import com.dorromex.gst.model.staff.PrivilegeInfo;
import com.dorromex.gst.module.main.alert.AlertFragment;
import com.dorromex.gst.module.main.alert.detail.AlertDetailActivity;
import com.dorromex.gst.module.main.home.HomeForTerminalUserFragment;
import com.dorromex.gst.module.main.home.HomeFragment;
import com.dorromex.gst.module.main.message.NotificationActivity;
import com.dorromex.gst.module.main.message.detail.NotificationDetailForSmokeDeviceActivity;
import com.dorromex.gst.module.main.mine.MineFragment;
import com.dorromex.gst.module.main.project.projectinfo.ProjectInfoFragment;
import com.dorromex.gst.receiver.MyJPushReceiverHelper;
import com.dorromex.gst.receiver.PushReceiverHelper;
import com.dorromex.gst.utils.Constants;
import com.dorromex.gst.utils.ParamHelper;
import com.dorromex.gst.web.fragment.WebFragment;
import com.dorromex.gst.web.nfc.util.ToastUtils;
import com.dorromex.gst.web.offline.CheckOfflineInter;
import com.dorromex.gst.web.offline.OfflineDownLoadInterface;
import com.dorromex.gst.web.offline.OfflineUtils;
import com.wjj.easy.easyandroid.ui.EasyFragment;

import io.reactivex.functions.Consumer;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class MainTabActivity  extends SimpleActivity {
    private static final String TAG = "MainTabActivity";

    /**
     * Set in initEventAndData, and every other method uses it without a null check, so nothing
     * that touches views may run before that call.
     */
    private ActivityMainTabBinding bind;  //视图绑定——首页

    private VpAdapter adapter;
    /**
     * Page order sets tab positions: home first, then project, alert and message when present, and
     * mine always last. dealDataFormIntent and MessageReceiver both compute indexes from this
     * order.
     */
    private List<Fragment> fragments; // Viewpager的数据源

    /**
     * Starts at zero, so the first back press always exceeds the 2000 ms window in onBackPressed
     * and only shows the hint.
     */
    private long lastEnterBackTime;

    private TextView mTextMessage;
    private Badge notifyBadge;
    /**
     * Static, so a count raised by MessageReceiver carries into the next instance, whose initData
     * passes it to addBadgeAt.
     */
    private static int notifyNum;
    private MineFragment mineFragment;

    /**
     * True for two seconds after a first back key in onKeyDown; a second press inside that window
     * exits.
     */
    private boolean mIsExit;

    /**
     * Stays null unless the role code is in the list checked in initData; callers guard with a
     * null check or with indexOf, which returns -1.
     */
    private WebFragment mWebFragment; // 消息条目对应的Fragment

    private MessageReceiver mMessageReceiver; // 动态注册MessageReceiver


    @Override
    protected void initEventAndData() {
        // Layout is inflated here, so bind must be assigned before initViews and the other init
        // steps read its views.
        bind = DataBindingUtil.setContentView(this, R.layout.activity_main_tab);
        // The token request runs only when loginIn returns 1; any other value skips the upload.
        int loginStatus = PushTargetManager.getInstance().loginIn(this);
        if (loginStatus == 1) {
            getToken();
        }
        // 保持亮屏、锁屏时显示、点亮屏幕并解除键盘锁
        getWindow().addFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        // initViews configures the navigation, initData then builds fragments, isHasJQ and
        // notifyBadge, and getIntentData and addDBDataWatcher depend on all of these.
        // addDBDataWatcher opens the realm field before getRemoteNotifyDatas, whose callback
        // writes through it in synchronizeData.
        initViews();
        initData();
        initEvent();
        tipmessage();
        getIntentData();
        addDBDataWatcher();
        getRemoteNotifyDatas();
        downOffline();

    }
    /**
     * 给服务器一个华为的token值
     */
    private void getToken() {
        // The token is fetched on a plain background thread. An ApiException is only logged, and
        // then no token is sent.
        new Thread() {
            @Override
            public void run() {
                try {
                    // app_id is read from the AGConnect config by key. An empty token skips
                    // sendRegTokenToServer.
                    String app_id = AGConnectServicesConfig.fromContext(MainTabActivity.this).getString("client/app_id");
                    String token = HmsInstanceId.getInstance(MainTabActivity.this).getToken(app_id, "HCM");
                    Log.i(TAG, "get token: " + token);
                    // 传送token至服务器
                    if (!TextUtils.isEmpty(token)) {
                        sendRegTokenToServer(token);
                    }
                }catch (ApiException e){
                    e.printStackTrace();
                    Log.e(TAG, "get token failed, " + e);
                }
            }
        }.start();
    }
    /**
     * Runs on the thread started by getToken. It stores the token under deviceToken, updating the
     * row when one exists and inserting otherwise, and then re-registers it with the server.
     */
    private void sendRegTokenToServer(String token) {
        Log.i(TAG, "sending token to server. token:" + token);
        if (!TextUtils.isEmpty(token)) {
            // 存本地token
            boolean isTokenHave = WebFragment.sqlDB.getData("deviceToken")!=null;
            if(isTokenHave){
                WebFragment.sqlDB.updateData("deviceToken",token);
            }else{
                WebFragment.sqlDB.insertData("deviceToken",token);
            }
            // 告诉服务器
            ReceiverInfo pushInfo=new ReceiverInfo();
            pushInfo.setRegId(token);
            pushInfo.setPushTarget(PushTargetEnum.HUAWEI);
            try {
                // The old registration is deleted first, then a 300 ms pause, then the new one is
                // sent. If the sleep is interrupted, sendTokenToServer is skipped and only the
                // delete has gone out.
                PushReceiverHelper.getInstance().deleteTokenToServer(pushInfo);
                Thread.sleep(300);
                PushReceiverHelper.getInstance().sendTokenToServer(pushInfo);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
    // 断网下载离线包
    private void downOffline() {
        // initOffline reports through checkResult. Only a result of 1 starts a download with the
        // given URL and path; any other result does nothing.
        OfflineUtils.initOffline(new CheckOfflineInter() {
            @Override
            public void checkResult(int result,String urlStr,String downLoadPath) {
                if(1 == result) {
                    // The loading view is shown through runOnUiThread because checkResult gives no
                    // thread guarantee. loading comes from the superclass and is null-checked
                    // before its text is set.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            showLoading();
                            if(loading!=null){
                                loading.setText("下载中...");
                            }
                        }
                    });
                    OfflineUtils.downLoadOffline(urlStr,downLoadPath,new OfflineDownLoadInterface() {
                        @Override
                        public void downLaodSuccess() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // This inner runOnUiThread is called from the UI thread, so it
                                    // runs at once. The toast appears, and the one-second sleep
                                    // also happens on the UI thread before hiddenLoading.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtils.showLong("离线下载完成");
                                            Log.e("2222222222222","33333333333333");
                                            try {
                                                Thread.sleep(1000);
                                                hiddenLoading();
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            });
                        }

                        @Override
                        public void downLoadProgress(int progress) {
                            // Progress values are only logged; the loading text stays at its fixed
                            // download message.
                            Log.e(TAG,"progress: "+progress);
                        }
                    });

                }
            }
        });
    }

    /**
     * UI初始化
     */
    private void initViews() {
        // 去掉底部导航的动画和位移效果
        bind.bnve.enableAnimation(false);
        bind.bnve.enableShiftingMode(false);
        bind.bnve.enableItemShiftingMode(false);
        // Page swiping is turned off, so pages change only through the bottom navigation.
        bind.vp.setSlidingEnable(false);

        hideBackView();
    }

    /**
     * Set in initData when any privilege matches the alert codes. dealDataFormIntent reads it
     * later, so initData must run before intents are handled.
     */
    boolean isHasJQ = false;
    /**
     * 初始化数据
     */
    private void initData() {
        // Capacity 3 is only a starting size; the list can hold up to five pages.
        fragments = new ArrayList<>(3);
        PreferenceManager.getInstance().getAccount();
        // roleCode selects the home page, and any code not listed falls through to HomeFragment.
        // For example, "WBY" gives HomeForMaintenanceFragment.
        String roleCode = SessionManager.getAppSession().getRoleCode();
        EasyFragment homeFragment = null;
        if("NB_APP_USER".equals(roleCode)){
            homeFragment = new HomeForTerminalUserFragment();
        }else if("ZXXXGLY".equals(roleCode)){
            homeFragment = new HomeForMonitorCenterFragment();
        }else if("WBGL".equals(roleCode) || "WBY".equals(roleCode)){
            homeFragment = new HomeForMaintenanceFragment();
        }else if("PTYG".equals(roleCode) || "YWYG".equals(roleCode)){
            homeFragment = new HomeForNormalFragment();
        }else{
            homeFragment = new HomeFragment();
        }
        fragments.add(homeFragment);

        ProjectInfoFragment projectInfoFragment = new ProjectInfoFragment();
        // For NB_APP_USER the project menu item is removed and its fragment is never added. This
        // keeps menu items and pages matched one to one, and the created ProjectInfoFragment is
        // simply not used.
        if("NB_APP_USER".equals(roleCode)){
            bind.bnve.getMenu().removeItem(R.id.i_project);
        }else{
            fragments.add(projectInfoFragment);
        }

        AlertFragment alertFragment = new AlertFragment();
        List<PrivilegeInfo> list = SessionManager.getAppSession().getPrivList();

        // The loop breaks at the first matching privilege, so the alert page is added once even
        // when several codes match. For example, with [X, YQRBJ, WQRJQ] it stops at YQRBJ. With no
        // match, the alert menu item is removed.
        for (PrivilegeInfo privilegeInfo : list) {
            String privCode = privilegeInfo.getPrivCode();
            if("WQRJQ".equals(privCode) ||
                    "YQRBJ".equals(privCode) ||
                    "WQRGZCS".equals(privCode) ||
                    "YQRGZCS".equals(privCode) ||
                    "WQRGZSC".equals(privCode) ||
                    "YQRGZSC".equals(privCode)){
                fragments.add(alertFragment);
                isHasJQ = true;
                break;
            }
        }
        if(!isHasJQ){
            bind.bnve.getMenu().removeItem(R.id.i_alert);
        }


        // Only these role codes get the message page. Every other code loses the message menu item
        // and leaves mWebFragment null.
        if(roleCode.equals("XFGLR")||roleCode.equals("XJ_FZR")||
                roleCode.equals("XJ_ZXR")||roleCode.equals("WB_WBGL")
                ||roleCode.equals("WB_WBY")||roleCode.equals("WB_WBZG")
                //广州消防管理人员
                ||roleCode.equals("GZ_XFGLR")
        ){
            mWebFragment = new WebFragment();
            fragments.add(mWebFragment);
        }else {
            bind.bnve.getMenu().removeItem(R.id.i_message);
        }

        // mine 页面 用户信息等
        mineFragment = new MineFragment();
        // Mine is added in every case and always last, so it sits at index fragments.size()-1.
        fragments.add(mineFragment);

        adapter = new VpAdapter(getSupportFragmentManager(), fragments);
        bind.vp.setAdapter(adapter);
        // An offscreen limit of size-1 keeps every page alive once created. With five pages the
        // limit is 4.
        bind.vp.setOffscreenPageLimit(fragments.size()-1);
        //绑定
        bind.bnve.setupWithViewPager(bind.vp);
        // addBadgeAt ignores its position argument. notifyNum may already be above zero from an
        // earlier instance.
        addBadgeAt(0, notifyNum);
    }

    /**
     * 提示未查看的警情
     */
    public void tipmessage(){
        // Reads a JSON list stored under "voiceList" plus the staff id. A missing key shows
        // nothing, and a non-empty list shows the reminder toast. It runs at start and on every
        // tab selection.
        Gson gson = new Gson();
        String staffId = SessionManager.getInstance().getSession().getStaffId();
        String voiceListStr = WebFragment.sqlDB.getData("voiceList"+staffId);
        if(voiceListStr !=null){
            // Parsed as a list of string maps, of which only the size is used.
            List<Map<String,String>> voiceList = gson.fromJson(voiceListStr,
                    new TypeToken<List<Map<String, String>>>(){
                    }.getType());
            if(voiceList.size()>0){
                com.blankj.utilcode.util.ToastUtils.showLong("还有未查看的警情，请到“个人中心-未查看警情”界面查看");
            }
        }

    }
    /**
     * 事件处理
     */
    private void initEvent() {
        // Every branch ends in tipmessage, so the reminder repeats on any tab selection while the
        // stored list is non-empty. Returning true lets the tapped item show as selected.
        bind.bnve.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            private int previousPosition = -1;

            // 当选中子条目时回调， 参数 item 就是当前点击的条目
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                Log.d(TAG, item.getItemId()+" item was selected-------------------");
                switch (item.getItemId()) {
                    case R.id.i_alert:
                        // 警情条目
                        tipmessage();
                        break;
                    case R.id.i_home:
                        // 首页条目
                        tipmessage();
                        break;
                    case R.id.i_message:
                        // 消息页尚未创建视图时（如推送冷启动）不回调，页面创建后自行加载
                        if(mWebFragment!=null && mWebFragment.getView()!=null)
                            mWebFragment.doCallback();
                        // 消息条目
                        tipmessage();
                        break;
                    case R.id.i_mine:
                        // The mine page is refreshed on each selection of its tab, provided
                        // initData created it.
                        if(mineFragment!=null)
                            mineFragment.refesh();
                        // 个人中心条目
                        tipmessage();
                        break;
                    case R.id.i_project:
                        // 项目条目
                        tipmessage();
                        break;
                }
                return true;
            }
        });
    }

    /**
     * 为底部导航的“我的”条目添加Badge
     *
     * @param position    未使用
     * @param badgeNumber 提示数（消息数量，小圆点显示）
     */
    @SuppressLint("RestrictedApi")
    private Badge addBadgeAt(int position, int badgeNumber) {
        // Scans the navigation item views for the one whose title equals the tab_mine string. If
        // none matches, targetBniv stays null.
        BottomNavigationItemView bnivs[] = bind.bnve
                .getBottomNavigationItemViews();
        BottomNavigationItemView targetBniv = null;
        for (BottomNavigationItemView bniv : bnivs) {
            if (getResources().getString(R.string.tab_mine).equals(bniv.getItemData()
                    .getTitle())) {
                targetBniv = bniv;
                // 有消息 个人中心有红点
                Realm db = Realm.getDefaultInstance();
                String isHaveMes = String.valueOf(db.where(NotificationMsg.class).equalTo("target",
                        SessionManager.getAppSession().getStaffId()).findAll().size() > 0);
                db.close();
                if(WebFragment.sqlDB.getData("isHaveMes")!=null){
                    WebFragment.sqlDB.updateData("isHaveMes",isHaveMes);
                }else{
                    WebFragment.sqlDB.insertData("isHaveMes",isHaveMes);
                }
                break;
            }
        }
        // offsetX is measured from half of one tab's width using integer division. For example, on
        // a 1080-pixel screen with 4 pages it is 1080/4/2 = 135, minus dp2px(15).
        int offsetX = getResources().getDisplayMetrics().widthPixels / fragments.size() /2
                - SizeUtils.dp2px(15f);
        int offsetY = SizeUtils.dp2px(5f);
        // Kept in notifyBadge, which the Realm listener and MessageReceiver update later. There,
        // -1 shows a plain dot and 0 hides the badge.
        notifyBadge = new QBadgeView(this)
                .setBadgeNumber(badgeNumber) // 设置圆点上数字
                .setShowShadow(false) // 是否展示阴影
                .setGravityOffset(offsetX, offsetY, false) // 红点位置偏移
                .bindTarget(targetBniv) // 绑定到那个Item
                // 拖拽删除小红点
                .setOnDragStateChangedListener(
                        new Badge.OnDragStateChangedListener() {
                            @Override
                            public void onDragStateChanged(int dragState,
                                                           Badge badge, View targetView) {
                                // The removal toast appears only when a drag finishes with
                                // STATE_SUCCEED.
                                if (Badge.OnDragStateChangedListener.STATE_SUCCEED == dragState) {
                                    Toast.makeText(MainTabActivity.this,
                                            R.string.tips_badge_removed,
                                            Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
        return notifyBadge;
    }

    /**
     * Handles push extras the activity was started with. It relies on fragments and mWebFragment
     * from initData.
     */
    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            dealDataFormIntent(bundle, "1");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.d("onNewIntent");
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            dealDataFormIntent(bundle, "2");
        }
    }

    // 推送消息
    private void dealDataFormIntent(Bundle bundle, String from) {
        // Routes by TARGETTYPE. The WEIBAO type records a jump and switches tabs, the fire and
        // fault types open a detail screen, and any other type does nothing.
        String type = bundle.getString(MyJPushReceiverHelper.TARGETTYPE);
        if(MyJPushReceiverHelper.WEIBAO_TYPE.equals(type)){
            String weibaotype = bundle.getString(MyJPushReceiverHelper.WEIBAO_TYPE_STATE);
            // 格式：type|weibaotype
            if(WebFragment.sqlDB.getData("jumpType")!=null){
                WebFragment.sqlDB.updateData("jumpType",type+"|"+weibaotype);
            }else{
                WebFragment.sqlDB.insertData("jumpType",type+"|"+weibaotype);
            }
            // 不在消息条目时切换过去
            int msgIndex = fragments.indexOf(mWebFragment);
            if(msgIndex >= 0 && bind.vp.getCurrentItem()!=msgIndex){
                bind.bnve.setCurrentItem(msgIndex);
            }
        }else if(MyJPushReceiverHelper.HUOJING_TYPE.equals(type)
                || MyJPushReceiverHelper.FAULT_TYPE.equals(type)){
            // In either branch, warnInfo is parsed into AlertInfo. Class NBBJ opens the
            // smoke-device detail with the raw JSON and type, and any other class opens
            // AlertDetailActivity with the parsed object. A missing WARNINFO makes Gson return
            // null, and the exception that follows is caught and printed.
            if(isHasJQ){
                // 业务人员
                try {
                    // 增加智能火警跳转
                    String warnInfo = bundle.getString(MyJPushReceiverHelper.WARNINFO);
                    Gson gson = new Gson();
                    AlertInfo alertInfo = gson.fromJson(warnInfo, AlertInfo.class);
                    if("NBBJ".equals(alertInfo.getAlertClass())){
                        // 智能火警跳转
                        Intent i = new Intent(MainTabActivity.this,NotificationDetailForSmokeDeviceActivity.class);
                        i.putExtra(MyJPushReceiverHelper.WARNINFO,warnInfo);
                        i.putExtra(MyJPushReceiverHelper.TARGETTYPE,type);
                        MainTabActivity.this.startActivity(i);
                    }else{
                        Intent i = new Intent(MainTabActivity.this, AlertDetailActivity.class);
                        i.putExtra("AlertInfo", alertInfo);
                        MainTabActivity.this.startActivity(i);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                // 不是业务人员
                try {
                    // 增加智能火警跳转
                    String warnInfo = bundle.getString(MyJPushReceiverHelper.WARNINFO);
                    Gson gson = new Gson();
                    AlertInfo alertInfo = gson.fromJson(warnInfo, AlertInfo.class);
                    if("NBBJ".equals(alertInfo.getAlertClass())){
                        // 智能火警跳转
                        Intent i = new Intent(MainTabActivity.this,NotificationDetailForSmokeDeviceActivity.class);
                        i.putExtra(MyJPushReceiverHelper.WARNINFO,warnInfo);
                        i.putExtra(MyJPushReceiverHelper.TARGETTYPE,type);
                        MainTabActivity.this.startActivity(i);
                    }else{
                        Intent i = new Intent(MainTabActivity.this, AlertDetailActivity.class);
                        i.putExtra("AlertInfo", alertInfo);
                        MainTabActivity.this.startActivity(i);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Opened on the UI thread in addDBDataWatcher and closed in onDestroy. synchronizeData writes
     * through it, so it must be opened first.
     */
    Realm realm;
    /**
     * Held in a field so the async query and its listener stay referenced until onDestroy removes
     * them.
     */
    RealmResults results;

    /**
     * 远程拉取推送过来的消息，本地持久化
     */
    private void getRemoteNotifyDatas() {
        // The JSON request body holds only the staff id.
        Map<String, Object> params = new HashMap<>();

        params.put("staffId", SessionManager.getAppSession().getStaffId());

        RequestBody body = ParamHelper.buildJSONParam(params);

        AppApplication app = (AppApplication) Utils.getApp();
        // Both compose steps apply before subscribe. A failure reaches the second consumer and is
        // only logged.
        app.getAppComponent().getApiService()
                .getData(Constants.APP_SERVICE + Constants.URL_PUSH_NOTIFICATION,
                        body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) {
                        LogUtils.d(jsonObject.toString());
                        try {
                            // Each entry's msgContent is a JSON string parsed a second time into
                            // NotificationMsg. A missing or empty pushInfoList skips the sync, and
                            // any parse error drops the whole batch because the catch wraps the
                            // loop.
                            JsonArray jsonArray = jsonObject.getAsJsonArray("pushInfoList");
                            if (jsonArray != null && jsonArray.size() > 0) {
                                Gson gson = new Gson();
                                List<NotificationMsg> remoteList = new ArrayList<>();
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JsonObject inbuiltData = jsonArray.get(i)
                                            .getAsJsonObject();
                                    String msgContent = inbuiltData.get("msgContent")
                                            .getAsString();

                                    NotificationMsg notification = gson.fromJson(msgContent,
                                            NotificationMsg.class);

                                    remoteList.add(notification);
                                }

                                synchronizeData(remoteList);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.w(throwable.toString());
                    }
                });
    }

    /**
     * 同步本地数据
     *
     * @param remoteList
     */
    private void synchronizeData(List<NotificationMsg> remoteList) {
        // Runs one transaction per message through the realm opened in addDBDataWatcher.
        for (int i = 0; i < remoteList.size(); i++) {

            final NotificationMsg remoteMsg = remoteList.get(i);
            // 写
            realm.executeTransaction(realm -> {
                RealmResults<NotificationMsg> localResults;

                localResults = realm.where(NotificationMsg.class)
                        .equalTo("target", SessionManager.getAppSession().getStaffId())
                        .equalTo("id", remoteMsg.getId())
                        .findAll();

                // Only messages with no local row for this staff id and message id are written, so
                // stored messages keep their read flag. A repeated id in the same batch is written
                // once, because the later lookup runs after the first transaction has committed.
                if (localResults == null || localResults.size() <= 0) {
                    remoteMsg.setRead(false); // 远程获取的消息，默认是没有查看的，保持未读状态

                    // The target is set before the copy, so the new row matches the watcher's
                    // staff-id filter.
                    remoteMsg.setTarget(SessionManager.getAppSession().getStaffId());

                    realm.copyToRealmOrUpdate(remoteMsg);
                }
            });
        }
    }

    /**
     * 动态监听本地持久化消息的变化
     */
    private void addDBDataWatcher() {
        LogUtils.d("MainTab thread id: " + Thread.currentThread().getId());
        // 有未读消息时显示小红点
        realm = Realm.getDefaultInstance();
        // findAllAsync returns at once and loads later. The listener fires when the load finishes
        // and on each change, so the badge tracks unread rows for this staff id.
        results = realm.where(NotificationMsg.class).equalTo("target",
                SessionManager.getAppSession().getStaffId())
                .equalTo("isRead", false)
                .findAllAsync();

        results.addChangeListener(new RealmChangeListener<RealmResults>() {
            @Override
            public void onChange(RealmResults realmResults) {
                LogUtils.d("realm mainTabActivity 改变来了!");
                // Any unread row shows a dot rather than a count, and zero unread clears the
                // badge. notifyBadge must already exist, which initData ensures.
                if (realmResults.size() > 0) {
                    // 显示小红点
                    notifyBadge.setBadgeNumber(-1);
                } else {
                    notifyBadge.setBadgeNumber(0);
                }
            }
        });
    }

    /**
     * 应用内消息广播接收
     */
    public class MessageReceiver extends BroadcastReceiver {

        /**
         * Acts only on MESSAGE_RECEIVED_ACTION, and ignores it while NotificationActivity is on
         * top. Only a refresh aimed at ALL counts. Any exception is swallowed.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if ("com.dorromex.gst.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                    if ((ActivityUtils.getTopActivity() instanceof NotificationActivity)) {
                        return;
                    }

                    boolean isChange = intent.getBooleanExtra("Refresh", false);
                    String target = intent.getStringExtra(MyJPushReceiverHelper.NOTIFY_TARGET);

                    if (isChange && MyJPushReceiverHelper.ALL.equals(target)) {
                        // size()-2 is the page just before mine, for example index 3 when there
                        // are five pages. When not on it, notifyNum grows, and isShowNotifyTabDot
                        // decides between showing a dot and clearing the badge.
                        if (bind.vp.getCurrentItem() != fragments.size()-2) {
                            // 不在消息条目
                            notifyNum++;

                            boolean isShow = PreferenceManager.getInstance().isShowNotifyTabDot();
                            if(isShow){
                                notifyBadge.setBadgeNumber(-1);
                            }else{
                                notifyBadge.setBadgeNumber(0);
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }

        }
    }

    /**
     * Each call creates and registers a new receiver, replacing the reference held in
     * mMessageReceiver. Priority 1000 only affects ordered broadcasts.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);

        filter.addAction("com.dorromex.gst.MESSAGE_RECEIVED_ACTION");
        registerReceiver(mMessageReceiver, filter);
    }

    // 连按两次返回键退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key. A second press while mIsExit is set calls appExit. Otherwise the
        // hint is shown and mIsExit is armed, and a delayed runnable clears it after 2000 ms.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mIsExit) {
                AppManager.getInstance().appExit(MainTabActivity.this);
            } else {
                Toast.makeText(MainTabActivity.this, "再按一次退出", Toast.LENGTH_SHORT).show();
                mIsExit = true;
                // 利用handler延迟发送更改状态信息
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mIsExit = false;
                    }
                }, 2 * 1000);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Listeners are removed before the Realm closes. Both fields are null-checked in case
        // addDBDataWatcher never ran.
        if (results != null) {
            results.removeAllChangeListeners();
        }
        if (realm != null) {
            realm.close();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Uses the same two-press rule with a timestamp. A press more than 2000 ms after the last
        // one shows exit_app and records the time; a press within 2000 ms finishes and ends the
        // process with System.exit(0).
        if (System.currentTimeMillis() - lastEnterBackTime > 2000) {
            Toast.makeText(this, this.getResources().getString(R.string.exit_app),
                    Toast.LENGTH_LONG).show();
            lastEnterBackTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
            finish();
            System.exit(0);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_main_tab;
    }

    /**
     * Serves pages straight from the fragments list it is given, so its count and order follow
     * that list.
     */
    private static class VpAdapter extends FragmentPagerAdapter {
        private List<Fragment> data;

        public VpAdapter(FragmentManager fm,List<Fragment> data) {
            super(fm);
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Fragment getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Item ids come from each fragment's hashCode, so ids follow the fragment instances
            // rather than their positions.
            return data.get(position).hashCode();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager treat every page as changed whenever
            // notifyDataSetChanged is called.
            return POSITION_NONE;
        }
    }
}
