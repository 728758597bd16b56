/*
 * Shows one residual-pressure device taken from the launching intent: its name, code, a fixed type
 * label and a status picture, above a single-page ViewPager. initEventAndData reads the AlertInfo
 * and source extras and then runs initViews, initEvent and initData in that order. initViews
 * builds the one fragment and tab from source. initData fills the text and picks the image from
 * the alert type. Presenter replies come back through callback, contactsCallback and
 * sendIsReadCallBack.
 */
package com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.BaseActivity;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.model.TabEntity;
import com.dorromex.gst.model.main.alert.AlertInfo;
import com.dorromex.gst.model.selectdialog.GroupBean;
import com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_pic.DevDetaiPlaneGraphFragment;
import com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_video.DevDetaiVideoFragment;
import com.dorromex.gst.utils.ParamHelper;
import com.dorromex.gst.widget.CustomViewPager;
import com.dorromex.gst.widget.iosdialog.dialogsamples.extra.PhoneConfirmDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class DeviceDetailActivity extends BaseActivity<DeviceDetailPresenter> implements DeviceDetailContract.View {

    private static final String TAG = "DeviceDetailActivity";

    @BindView(R.id.tv_dev_name)
    TextView tv_dev_name;
    @BindView(R.id.tv_dev_code)
    TextView tv_dev_code;
    @BindView(R.id.tv_dev_type)
    TextView tv_dev_type;

    @BindView(R.id.vp)
    CustomViewPager mViewPager;

    @BindView(R.id.topTab)
    CommonTabLayout mTabLayout;

    /**
     * There is one title, so the tab strip and the pager each hold exactly one entry; the icon
     * arrays have two entries, but only index 0 is read.
     */
    private String[] mTitles = {"平面图"};
    private int[] mIconUnselectIds = {
            R.mipmap.ic_launcher, R.mipmap.ic_launcher};
    private int[] mIconSelectIds = {
            R.mipmap.ic_launcher, R.mipmap.ic_launcher};
    private ArrayList<Fragment> mFragments;
    private ArrayList<CustomTabEntity> mTabEntities;

    private AlertInfo alertInfo;
    private FragmentActivity activity;

    private String source;
    PhoneConfirmDialog phoneConfirmDialog;
    List<GroupBean> phoneGroupList;
    List<List> phoneChildList;

    @BindView(R.id.iv_dev_info)
    ImageView imageView;

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_dev_detail_info;
    }

    @Override
    protected void initEventAndData() {
        LogUtils.w("TAG refresh");
        // initViews calls source.equals and initData reads alertInfo fields, so the intent must
        // carry both extras before those steps run.
        alertInfo = (AlertInfo)getIntent().getSerializableExtra("AlertInfo");
        source = (String)getIntent().getSerializableExtra("source");
        Gson gson = new Gson();
        String staffId = SessionManager.getInstance().getSession().getStaffId();
        initViews();
        initEvent();
        initData();
    }

    private void initViews(){
        setTitle("设备详情");
        activity = this;
        AlertInfo info = alertInfo;
        mFragments = new ArrayList<>();
        mTabEntities = new ArrayList<>();
        // source decides the single page. The value yuyadevicevideo renames the tab and selects
        // the video fragment; any other value keeps the first title and uses the plane-graph
        // fragment.
        if(source.equals("yuyadevicevideo")){
            mTitles[0] = "视频";
        }
        // Tab entities are built from mTitles, so the tab count equals the title count, and both
        // icon arrays must be at least that long.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }

        if(source.equals("yuyadevicevideo")){
            DevDetaiVideoFragment fragment = DevDetaiVideoFragment.newInstance(alertInfo);
            mFragments.add(fragment);
        }else{
            DevDetaiPlaneGraphFragment fragment = DevDetaiPlaneGraphFragment.newInstance(alertInfo);
            mFragments.add(fragment);
        }

        // mFragments is filled above, before the adapter is set, because the adapter's getCount
        // and getItem read the list directly.
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        mTabLayout.setTabData(mTabEntities);
        // With one fragment this passes 1 - 1 = 0, which ViewPager treats as below its minimum and
        // replaces with its default of 1.
        mViewPager.setOffscreenPageLimit(mFragments.size()-1);

        mViewPager.setSlidingEnable(false);
    }

    /**
     * Keeps the tab and the pager in step both ways: picking a tab moves the pager, and a page
     * change selects the tab. Reselecting a tab does nothing.
     */
    private void initEvent(){
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //获取警情联系人
    private void getContactsData(String alertId){
        // The loading indicator is shown first, and contactsCallback hides it when the reply
        // arrives. The body holds the session's staff, org and role together with the alert id,
        // built into JSON by ParamHelper.
        showLoading();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("staffId", SessionManager.getAppSession().getStaffId());
        paramMap.put("orgId", SessionManager.getAppSession().getOrgId());
        paramMap.put("roleCode", SessionManager.getAppSession().getRoleCode());
        paramMap.put("alertId",alertId);
        RequestBody requestBody = ParamHelper.buildJSONParam(paramMap);
        getPresenter().getContacts(requestBody);
    }

    private void initData(){//tv_dev_name tv_dev_code tv_dev_type
        // The name and code come from alertInfo, while tv_dev_type always gets the fixed
        // residual-pressure detector label rather than a value from the alert.
        tv_dev_name.setText(alertInfo.getDevName());
        tv_dev_code.setText(alertInfo.getDevCode());
        tv_dev_type.setText("余压探测器");
        String alertType = alertInfo.getAlertType();
        // With no alert type, the image keeps whatever the layout sets. The warning and fire-alarm
        // types show the abnormal picture, the fault type shows the fault picture, and any other
        // non-null type shows the normal one.
        if(alertType!=null){
            if(alertType.equals("警告")||alertType.equals("火警")){
                imageView.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.yuya_abnormal));
            }else if(alertType.equals("故障")){
                imageView.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.yuya_fault));
            }else{
                imageView.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.yuya_normal));
            }
        }
    }
    //警情处理成功
    @Override
    public void callback(JsonObject map) {
        // The reply's flag is read as a string and must equal "true"; any other value shows the
        // server-error toast. On success a tip is shown, the thread sleeps 300 ms and the screen
        // closes.
        if (map.get("flag").getAsString().equals("true")) {
            showTip("警情处理成功！");
            try {
                Thread.sleep(300);
                finish();
            } catch (InterruptedException e) {
                // Only an interrupted sleep lands here, and then the screen stays open.
                toast("服务器异常，请稍后再试！");
            }
        } else {
            toast("服务器异常，请稍后再试！");
        }
    }

    @Override
    public void contactsCallback(JsonObject map) {
        // Ends the loading state that getContactsData started.
        hiddenLoading();
        map.getAsJsonArray("phoneList");
    }

    @Override
    public void sendIsReadCallBack(JsonObject map) {
        String str = map.get("success").getAsString();


    }


    /**
     * Serves the fragments in mFragments by position. FragmentPagerAdapter keeps each created
     * fragment in the fragment manager, so getItem is only asked for a page the manager does not
     * already hold.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }

    @Override
    public void onBackPressed() {
        // The superclass handles back first; then the line is printed to standard output and
        // finish is called.
        super.onBackPressed();
        System.out.println("按下了back键   onBackPressed()");
        finish();
    }
}
