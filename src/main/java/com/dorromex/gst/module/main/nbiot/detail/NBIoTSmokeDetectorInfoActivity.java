/*
 * Shows one NB-IoT smoke detector's details and a small action menu, and sends its server calls
 * through the injected presenter. initEventAndData reads the device from the launching intent and
 * picks abnormal or normal styling from its first-display flag. In the abnormal case it requests
 * the summary first, and summaryInfoCallback or stateError then builds the menu; in the normal
 * case it builds the menu at once. The summary's last alert time sets timeSpanCount, which the
 * mute item's countdown uses up, and curReqType records the pending request so stateError can tell
 * a failed summary from other failures. Mute and unlock post the device ID and staff ID, then
 * report success in a dialog.
 */
package com.dorromex.gst.module.main.nbiot.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.BaseActivity;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.model.main.home.HomeMenuInfo;
import com.dorromex.gst.model.main.nbiot.NBIoTDeviceThirdLevelInfo;
import com.dorromex.gst.module.main.nbiot.map_location.CommonMapLocationActivity;
import com.dorromex.gst.utils.DialogHelper;
import com.dorromex.gst.utils.GsonUtils;
import com.dorromex.gst.utils.ParamHelper;
import com.dorromex.gst.widget.MyWebView;
import com.dorromex.gst.widget.NbiotModifyDeviceInfoPopWindow;
import com.dorromex.gst.widget.ResourcesUtils;
import com.dorromex.gst.widget.y_divideritemdecoration.GridViewDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * NBIoT设备的烟感探测器界面
 */
public class NBIoTSmokeDetectorInfoActivity extends BaseActivity<NBIoTSmokeDetectorInfoPresenter> implements NBIoTSmokeDetectorInfoContract.View {
    private static final String TAG = "NBIoTSmokeDetectorInfoActivity";
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_setting)
    ImageView iv_setting;
    @BindView(R.id.iv_alarm_bg)
    ImageView iv_alarm_bg;
    @BindView(R.id.tv_device_name)
    TextView tv_device_name;
    @BindView(R.id.tv_device_type)
    TextView tv_device_type;
    @BindView(R.id.tv_device_address)
    TextView tv_device_address;
    @BindView(R.id.tv_cur_state)
    TextView tv_cur_state;
    @BindView(R.id.tv_battery_power)
    TextView tv_battery_power;
    @BindView(R.id.tv_signal_strength)
    TextView tv_signal_strength;
    @BindView(R.id.tv_cleanliness)
    TextView tv_cleanliness;
    @BindView(R.id.tv_smokescope)
    TextView tv_smokescope;
    @BindView(R.id.rv_menu)
    RecyclerView menuRecyclerView;
    @BindView(R.id.webView)
    MyWebView mWebView;
    private BaseQuickAdapter menuAdapter;
    private Activity activity;
    private NBIoTDeviceThirdLevelInfo thirdLevelInfo;
    /**
     * Only chooses colours, namely the red grid dividers and the red web page background; the
     * abnormal or normal title comes from thirdLevelInfo instead.
     */
    private boolean isAlarmNotification;//是否为报警推送过来的
    private NbiotModifyDeviceInfoPopWindow deviceInfoPopWindow;
    /**
     * Set to "getSummaryInfo" while the summary request is out and cleared when it returns or
     * fails, so stateError builds the menu only for that request.
     */
    private String curReqType;
    /**
     * Stays 0 unless the summary reports an alert within the last 300 seconds; at 0 the mute
     * countdown finishes at once and the item turns grey.
     */
    private long timeSpanCount=0;//剩余消音时长(秒)
    /**
     * Holds the latest mute countdown the adapter created, so onDestroy can cancel it and stop
     * ticks from reaching views that are gone.
     */
    private CountDownTimer muteCountTimer;
    private static final int REQUEST_CODE_SEND = 1;
    private static final int REQUEST_CODE_REPLY = 2;

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_nbiot_smoke_detector_info;
    }

    @Override
    protected void initEventAndData() {
        activity = this;
        // Defaults to false when the extra is absent.
        isAlarmNotification = getIntent().getBooleanExtra("IsAlarmNotification", false);
        // Every later step dereferences this object, so callers must put a
        // NBIoTDeviceThirdLevelInfo under this key.
        thirdLevelInfo = (NBIoTDeviceThirdLevelInfo) getIntent().getSerializableExtra("NBIoTDeviceThirdLevelInfo");
        // Any value other than -1 is treated as abnormal: red title and image, and the menu waits
        // for the summary so the mute window is known before the countdown starts.
        if(thirdLevelInfo.getFirstDisplay()!=-1){
            iv_alarm_bg.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.img_sbyc));
            collapsingToolbarLayout.setCollapsedTitleTextColor(getResources().getColor(R.color.appRedColor));
            collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(R.color.appRedColor));
            collapsingToolbarLayout.setTitle("异常");
            getNbSummaryInfo();//得到设备摘要信息
        }else{
            iv_alarm_bg.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.img_sbzc));
            collapsingToolbarLayout.setCollapsedTitleTextColor(getResources().getColor(R.color.appGreenColor));
            collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(R.color.appGreenColor));
            collapsingToolbarLayout.setTitle("正常");
            // Normal devices skip the summary request, so timeSpanCount stays 0 and the mute item
            // is drawn grey.
            initMenuView();
        }
        initPopView();
        initEvents();
        initBaseDatas();
    }
    /**
     * 初始化基础数据
     */
    private void initBaseDatas() {
        tv_device_name.setText(thirdLevelInfo.getDevName());
        tv_device_type.setText(thirdLevelInfo.getDevTypeName());
        tv_device_address.setText(thirdLevelInfo.getDevDesc());
        tv_cur_state.setText(thirdLevelInfo.getState());
        // Each of the four readings falls back to "无" when its string is null or empty, since
        // TextUtils.isEmpty covers both.
        if(TextUtils.isEmpty(thirdLevelInfo.getVoltageV())){
            tv_battery_power.setText("无");
        }else{
            tv_battery_power.setText(thirdLevelInfo.getVoltageV());
        }
        if(TextUtils.isEmpty(thirdLevelInfo.getSignalV())){
            tv_signal_strength.setText("无");
        }else{
            tv_signal_strength.setText(thirdLevelInfo.getSignalV());
        }
        if(TextUtils.isEmpty(thirdLevelInfo.getDirtyV())){
            tv_cleanliness.setText("无");
        }else{
            tv_cleanliness.setText(thirdLevelInfo.getDirtyV());
        }
        if(TextUtils.isEmpty(thirdLevelInfo.getSmokeV())){
            tv_smokescope.setText("无");
        }else{
            tv_smokescope.setText(thirdLevelInfo.getSmokeV());
        }
    }

    //初始化菜单的view
    private void initMenuView() {
        // The enclosing layout does the scrolling, and the grid does not take focus in touch mode.
        menuRecyclerView.setNestedScrollingEnabled(false);
        menuRecyclerView.setFocusableInTouchMode(false);
        menuRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        menuRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //列表分割线
        if (isAlarmNotification) {
            menuRecyclerView.addItemDecoration(new GridViewDividerItemDecoration(activity, 3, 0.5f, R.color.tab_divide_red));
        } else {
            menuRecyclerView.addItemDecoration(new GridViewDividerItemDecoration(activity, 3, 0.5f, R.color.tab_divide_dark));
        }
        menuAdapter = new BaseQuickAdapter<HomeMenuInfo, BaseViewHolder>(R.layout.item_nbiot_smoke_detector_menu) {
            // One countdown per adapter; each rebind of the mute item cancels the previous one
            // before starting another, so two timers never write to the same row.
            TimeCount timeCounter;

            @Override
            protected void convert(BaseViewHolder helper, HomeMenuInfo item) {
                helper.setText(R.id.tv_menu_name, item.getMenuName());
                ImageView iv_menu_icon=((ImageView) helper.getView(R.id.iv_menu_icon));
                TextView tv_menu_name=((TextView) helper.getView(R.id.tv_menu_name));
                TextView countView=((TextView) helper.getView(R.id.tv_count));
                // Hidden by default and shown only for the mute item on an abnormal device; the
                // click handler checks this visibility before it allows muting.
                countView.setVisibility(View.GONE);
                //由于消音项要判断是否允许
                if("sbxy".equals(item.getMenuCode())){//设备消音
                    if(thirdLevelInfo.getFirstDisplay()!=-1){//频闪（异常的时候，可以进行消音）
                        countView.setVisibility(View.VISIBLE);
                        tv_menu_name.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        iv_menu_icon.setImageResource(ResourcesUtils.getMipmapId(mContext,item.getMenuIcon()));
                        if(timeCounter!=null){
                            timeCounter.cancel();
                        }
                        // Runs for the remaining mute seconds with a one-second tick, e.g.
                        // timeSpanCount 180 gives 180000 ms and counts down from about 180秒; with
                        // 0 it finishes straight away.
                        timeCounter=new TimeCount(timeSpanCount*1000,1000,helper);
                        muteCountTimer=timeCounter;
                        timeCounter.start();
                    }else{//灰色（正常的时候，不可以进行消音）
                        tv_menu_name.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
                        iv_menu_icon.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.icon_xy_gray));
                    }
                }else{
                    tv_menu_name.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    iv_menu_icon.setImageResource(ResourcesUtils.getMipmapId(mContext,item.getMenuIcon()));
                }
            }
            // Countdown tied to one row's icon, name and counter views, which the three-argument
            // constructor looks up once from the holder.
            class TimeCount extends CountDownTimer {
                private ImageView iv_menu_icon;
                private TextView tv_menu_name;
                private TextView countView;
                public TimeCount(long millisInFuture, long countDownInterval) {
                    super(millisInFuture, countDownInterval);
                }

                public TimeCount(long millisInFuture, long countDownInterval,BaseViewHolder helper) {
                    super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
                    iv_menu_icon=((ImageView) helper.getView(R.id.iv_menu_icon));
                    tv_menu_name=((TextView) helper.getView(R.id.tv_menu_name));
                    countView=((TextView) helper.getView(R.id.tv_count));
                }
                @Override
                public void onFinish() {//计时完毕时触发
                    tv_menu_name.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
                    iv_menu_icon.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.icon_xy_gray));
                    countView.setVisibility(View.GONE);
                }

                @Override
                public void onTick(long millisUntilFinished) {//计时过程显示
                    // Whole seconds are truncated, e.g. 4999 ms shows 4秒.
                    countView.setText((millisUntilFinished / 1000)+"秒");
                }
            }
        };
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    HomeMenuInfo menuInfo = (HomeMenuInfo) adapter.getData().get(position);
                    if ("sbxy".equals(menuInfo.getMenuCode())) {//设备消音
                        TextView countView=((TextView) view.findViewById(R.id.tv_count));
                        // Muting is sent only while the countdown is visible, that is, the device
                        // is abnormal and the window has not run out.
                        if(countView.getVisibility()==View.VISIBLE){//频闪
                            clearVoice();
                        }
                    } else if ("jcsd".equals(menuInfo.getMenuCode())) {//解除锁定
                        releaseNB();
                    } else if ("sbwz".equals(menuInfo.getMenuCode())) {//设备位置
                        Bundle bundle = new Bundle();
                        bundle.putString("Longitude", thirdLevelInfo.getLng());
                        bundle.putString("Latitude", thirdLevelInfo.getLat());
                        to(CommonMapLocationActivity.class, bundle);
                    } else {
                        // Other items open the activity whose class name is stored in menuUrl, by
                        // reflection; an unknown name throws, is caught below, and the tap does
                        // nothing.
                        if (menuInfo != null && !TextUtils.isEmpty(menuInfo.getMenuUrl())) {
                            Class o = Class.forName(menuInfo.getMenuUrl());
                            Intent intent = new Intent(activity, o);
                            // The target receives the device under "NBIoTDeviceInfo", a different
                            // key from the one this screen reads.
                            intent.putExtra("NBIoTDeviceInfo", thirdLevelInfo);
                            activity.startActivity(intent);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        menuRecyclerView.setAdapter(menuAdapter);
        // loadModels always yields three items, which fill one row of the three-column grid.
        menuAdapter.addData(loadModels());
    }

    /**
     * 初始化popView
     */
    private void initPopView() {
        deviceInfoPopWindow = new NbiotModifyDeviceInfoPopWindow(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {//更改
                deviceInfoPopWindow.dismiss();
                String deviceName = deviceInfoPopWindow.getDeviceName();
                String deviceAddress = deviceInfoPopWindow.getDeviceAddress();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {//取消
                deviceInfoPopWindow.dismiss();
            }
        });
    }

    private void initEvents() {
        // After each finished page load, the page's changeBackground JavaScript function is called
        // so its background matches the alarm or normal colour.
        mWebView.setOnPageFinishCallBack(new MyWebView.OnPageFinishCallBack() {
            @Override
            public void onPageFinish() {//页面加载完成
                if(isAlarmNotification){
                    mWebView.loadUrl("javascript:changeBackground('#cc3736')");
                }else{
                    mWebView.loadUrl("javascript:changeBackground('#202328')");
                }
            }
        });
        iv_setting.setOnClickListener(new View.OnClickListener() {//设置
            @Override
            public void onClick(View v) {
                deviceInfoPopWindow.showAsDropDown(v, -SizeUtils.dp2px(10), 0,5);
            }
        });
    }

    /**
     * 设备消音
     */
    private void clearVoice() {
        showLoading();
        // Body is a JSON object holding devId and operStaff; clearVoiceCallback or stateError
        // hides the loader shown here.
        Map<String, Object> param = new HashMap<>();
        param.put("devId", thirdLevelInfo.getDevId());
        param.put("operStaff", SessionManager.getAppSession().getStaffId());
        RequestBody requestBody = ParamHelper.buildJSONParam(param);
        getPresenter().clearVoice(requestBody);
    }
    /**
     * 设备消音的回调
     */
    @Override
    public void clearVoiceCallback(JsonObject result) {
        // The reply body is not inspected; reaching this callback is taken as success.
        hiddenLoading();
        DialogHelper.showNormalDialog(this, "消音成功");
    }

    /**
     * 解除锁定
     */
    private void releaseNB() {
        showLoading();
        // Same body shape as the mute request, sent to the unlock endpoint instead.
        Map<String, Object> param = new HashMap<>();
        param.put("devId", thirdLevelInfo.getDevId());
        param.put("operStaff", SessionManager.getAppSession().getStaffId());
        RequestBody requestBody = ParamHelper.buildJSONParam(param);
        getPresenter().releaseNB(requestBody);
    }
    /**
     * 解除锁定的回调
     */
    @Override
    public void releaseNBCallback(JsonObject result) {
        hiddenLoading();
        DialogHelper.showNormalDialog(this, "解除成功");
    }
    /**
     * 获取设备摘要信息
     */
    private void getNbSummaryInfo() {
        showLoading();
        // Marked before the request so stateError can tell that the summary failed.
        this.curReqType="getSummaryInfo";
        Map<String, Object> param = new HashMap<>();
        // Unlike mute and unlock, the summary also sends the organisation ID.
        param.put("staffId", SessionManager.getAppSession().getStaffId());
        param.put("orgId", SessionManager.getAppSession().getOrgId());
        param.put("devId", thirdLevelInfo.getDevId());
        RequestBody requestBody = ParamHelper.buildJSONParam(param);
        getPresenter().getSummaryInfo(requestBody);
    }

    @Override
    public void stateError() {
        hiddenLoading();
        // Only a failed summary builds the menu, with timeSpanCount still 0; mute and unlock
        // failures only drop the loader.
        if("getSummaryInfo".equals(this.curReqType)){
            this.curReqType="";
            initMenuView();
        }
    }
    /**
     * 设备摘要信息的回调
     * @param result
     */
    @Override
    public void summaryInfoCallback(boolean isSuccess,JsonObject result) {
        try {
            this.curReqType="";
            hiddenLoading();
            // The Gson tree is converted through JSON text into an org.json object, so optString
            // returns an empty string for a missing key.
            JSONObject jsonObject = new JSONObject(GsonUtils.toJson(result));
            String frAlertTime=jsonObject.optString("lastFrAlertTime");
            if(!TextUtils.isEmpty(frAlertTime)){
                // A past alert gives a negative span in seconds, e.g. an alert 120 s ago gives
                // -120, so timeSpanCount becomes 300-120=180; one 400 s ago fails the range check
                // and leaves it at 0.
                long span= TimeUtils.getTimeSpanByNow(frAlertTime,TimeConstants.SEC);
                //最近一次报警在300秒内时，计算剩余可消音的秒数
                if(span<0&&span>=-300){
                    timeSpanCount= 300-Math.abs(span);
                }
            }
            // The menu is built only after parsing succeeds, since an exception jumps past this
            // call.
            initMenuView();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //加载数据
    private List<HomeMenuInfo> loadModels() {
        // Builds the fixed menu of mute, alarm history and one role-dependent item, so the list
        // always has three entries; menu codes, not IDs, drive the click handling.
        List<HomeMenuInfo> models = new ArrayList<>();
        HomeMenuInfo menu1 = new HomeMenuInfo();
        menu1.setMenuId("1");
        menu1.setMenuCode("sbxy");
        menu1.setMenuName("设备消音");
        menu1.setMenuCount("");
        menu1.setMenuIndex("1");
        menu1.setMenuIcon("icon_jy");
        menu1.setMenuUrl("");
        HomeMenuInfo menu3 = new HomeMenuInfo();
        menu3.setMenuId("3");
        menu3.setMenuCode("lsjq");
        menu3.setMenuName("历史警情");
        menu3.setMenuCount("");
        menu3.setMenuIndex("3");
        menu3.setMenuIcon("icon_ls");
        menu3.setMenuUrl("com.dorromex.gst.module.main.nbiot.detail.FireAlarmHistoryActivity");
        HomeMenuInfo menu4 = new HomeMenuInfo();
        menu4.setMenuId("3");
        menu4.setMenuCode("jcsd");
        menu4.setMenuName("解除锁定");
        menu4.setMenuCount("");
        menu4.setMenuIndex("3");
        menu4.setMenuIcon("icon_js");
        menu4.setMenuUrl("");
        HomeMenuInfo menu5 = new HomeMenuInfo();
        menu5.setMenuId("4");
        menu5.setMenuCode("sbwz");
        menu5.setMenuName("设备位置");
        menu5.setMenuCount("");
        menu5.setMenuIndex("4");
        menu5.setMenuIcon("icon_top_dz");
        menu5.setMenuUrl("");
        models.add(menu1);
        models.add(menu3);
        if("NB_APP_USER".equals(SessionManager.getAppSession().getRoleCode())){//该角色显示解除锁定，其余显示设备位置
            models.add(menu4);
        }else{
            models.add(menu5);
        }
        return models;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    protected void onDestroy() {
        if(muteCountTimer!=null){
            muteCountTimer.cancel();
        }
        super.onDestroy();
    }
}
