/*
 * Hosts a two-page home screen: a tab bar over a non-swipeable pager holding a system overview
 * page and a real-time map page. After the views are built, it asks for location and storage
 * permissions; if granted, each location fix replaces the title with the current address as a
 * scrolling marquee. It also listens on the host activity for alert-push broadcasts, buffers the
 * parsed alerts and, through a shared Timer, refreshes the overview page once per burst instead of
 * once per push. onDestroy stops location updates and removes the receiver.
 */
package com.dorromex.gst.module.main.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.SimpleFragment;
import com.dorromex.gst.manager.LocationHelper;
import com.dorromex.gst.model.TabEntity;
import com.dorromex.gst.model.main.alert.AlertInfo;
import com.dorromex.gst.module.main.alert.dealing.AlertDealingFragment;
import com.dorromex.gst.module.main.alert.undeal.AlertUnDealFragment;
import com.dorromex.gst.module.main.home.realtime_map.RealTimeMapFragment;
import com.dorromex.gst.module.main.home.system_overview.SystemOverviewFragment;
import com.dorromex.gst.receiver.MyJPushReceiverHelper;
import com.dorromex.gst.widget.CustomViewPager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 讯息处理首页Fragment
 */
public class HomeFragment extends SimpleFragment {
    private static final String TAG = "HomeFragment";
    /**
     * Set in initViews and used by the tab listener to resolve colors, so the listener must not
     * fire before initViews has run.
     */
    private FragmentActivity activity;

    @BindView(R.id.vp)
    CustomViewPager mViewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.topTab)
    CommonTabLayout mTabLayout;

    /**
     * Pager pages in tab order: index 0 is the overview fragment and index 1 the map fragment; the
     * broadcast receiver relies on index 0 being the overview.
     */
    private ArrayList<Fragment> mFragments;
    private ArrayList<CustomTabEntity> mTabEntities;
    /**
     * The titles and both icon arrays are read with the same index in initViews, so all three must
     * have the same length.
     */
    private String[] mTitles = {"系统总览", "实时地图"};
    private int[] mIconUnselectIds = {
            R.mipmap.ic_launcher, R.mipmap.ic_launcher};
    private int[] mIconSelectIds = {
            R.mipmap.ic_launcher, R.mipmap.ic_launcher};
    boolean hasUnDeal = false;
    boolean hasDealing = false;
    private LocationHelper locationHelper;
    /**
     * Kept as a field so onDestroy can unregister the same instance that was registered.
     */
    private BroadcastReceiver mMessageRefreshReceiver;
    /**
     * Buffer of alerts parsed from pushes since the last overview refresh; only its size is read,
     * and it is cleared after each refresh.
     */
    private List<AlertInfo> alertInfos = new ArrayList<>();
    /**
     * Null whenever no refresh batch is pending; created by the first push of a burst and nulled
     * again after the flush.
     */
    private Timer timer = null;

    @Override
    protected int getContentView() {
        return R.layout.fragment_home_tab;
    }

    @Override
    protected void initEventAndData() {
        LogUtils.w("TAG refresh");
        // initViews must run first because the tab listener, the location callback and the
        // receiver all use the bound views or the fragment list it creates.
        initViews();
        initEvent();
        initLoacation();
        initData();
        registerMessageRefreshReceiver();
    }

    private void initViews() {
        // Placeholder title, replaced by the street address once the first location fix arrives.
        tvTitle.setText(getResources().getString(R.string.tab_alert));
        activity = getActivity();
        mFragments = new ArrayList<>();
        mTabEntities = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));

        }
        mFragments.add(new SystemOverviewFragment());
        mFragments.add(new RealTimeMapFragment());
        // With swiping off, pages change only through onTabSelect below, which keeps the tab
        // colors in step with the visible page.
        mViewPager.setSlidingEnable(false);
        // Child fragment manager, because the pages are nested inside this fragment rather than
        // the activity.
        mViewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        mTabLayout.setTabData(mTabEntities);
    }

    private void initEvent() {
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The overview tab gets the dark primary background with a dark divider; any other
                // tab, here the map, gets a white background with a light divider.
                if (position == 0) {
                    mTabLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                    mTabLayout.setDividerColor(ContextCompat.getColor(activity,R.color.tab_divide_dark));
                } else {
                    mTabLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                    mTabLayout.setDividerColor(ContextCompat.getColor(activity,R.color.tab_divide_light));
                }
                mViewPager.setCurrentItem(position);
            }


            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    private void initData() {
    }

    /**
     * 请求定位权限，开启定位
     */
    private void initLoacation() {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // request emits a single Boolean that is true only when all five permissions are granted,
        // so denying any one of them skips location entirely.
        rxPermissions.request(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        LogUtils.w("{accept}granted=" + granted);
                        if (granted) {
                            // 已经定位权限，可用获取当前的地理位置信息
                            locationHelper = LocationHelper.getInstance(getContext());
                            locationHelper.setBaiduLocatinListener(new LocationHelper.BaiduLocationListener() {
                                @Override
                                public void onLocationChanged(BDLocation location) {
                                    String position = location.getAddrStr();
                                    Drawable location_image = getResources().getDrawable(R.mipmap.location32);
                                    //这里通过getResources().getDisplayMetrics().widthPixels;拿到屏幕的宽度
                                    int screenWidth = getResources().getDisplayMetrics().widthPixels;
                                    // Caps the title at 70% of the screen width, e.g. 1080 px wide
                                    // gives a 756 px maximum, leaving room for the location icon
                                    // and margins.
                                    tvTitle.setMaxWidth((int) (screenWidth * 0.7));
                                    tvTitle.setCompoundDrawablePadding(5);
                                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(location_image, null, null, null);
                                    tvTitle.setText(position);
                                    tvTitle.setTextSize(14);
                                    // Called after the text is set, so a long address scrolls
                                    // instead of being cut off.
                                    setTextMarquee(tvTitle);
                                }
                            });
                            locationHelper.startLocation();
                        } else {
                            // 没有定位权限，做一些提示处理操作
                            Toast.makeText(getContext(), "位置权限获取失败，请在设置中打开授权", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /*
     *让TextView跑马灯效果
     */
    private void setTextMarquee(TextView mTitle) {
        if (mTitle != null) {
            // Assumes the title's parent is a RelativeLayout; any other parent type throws
            // ClassCastException here.
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) mTitle.getLayoutParams();
            //清除居中属性
            rlp.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
            //开始位置设置为20dp(和右边距对称)
            int start = SizeUtils.dp2px(20);
            // Takes effect only because centering was removed above; e.g. at a density of 3,
            // dp2px(20) gives 60 px.
            rlp.setMarginStart(start);
            mTitle.setLayoutParams(rlp);
            //设置跑马灯效果
            mTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            mTitle.setSingleLine(true);
            // A marquee only scrolls while the view is selected or focused, so the selected and
            // focus flags are what start the scrolling.
            mTitle.setSelected(true);
            mTitle.setFocusable(true);
            mTitle.setFocusableInTouchMode(true);
        }
    }

    private void refreshData(int position) {
        if (position == 0) {
            AlertUnDealFragment unDealFragment = (AlertUnDealFragment) mFragments.get(position);
            unDealFragment.updateData();
        } else if (position == 1) {
            AlertDealingFragment dealingFragment = (AlertDealingFragment) mFragments.get(position);
            dealingFragment.updateData();
        }
    }

    /**
     * Reads mFragments directly, so the pager shows exactly the two pages added in initViews, in
     * that order.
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

    public void registerMessageRefreshReceiver() {
        mMessageRefreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Lazily created, so the first push after a flush starts a fresh Timer.
                if (timer == null) {
                    timer = new Timer();
                }
                try {
                    Gson gson = new Gson();
                    // The alert arrives as a JSON string extra; without it nothing is buffered or
                    // scheduled, and a JSON parse failure falls to the empty catch below.
                    String string = intent.getStringExtra(MyJPushReceiverHelper.WARNINFO);
                    if (string != null) {
                        AlertInfo alertInfo = gson.fromJson(string, AlertInfo.class);
                        alertInfos.add(alertInfo);
                        // 收集一段时间内的推送后再统一刷新总览
                        timer.schedule(new TimerTask() {
                            // Each push schedules its own task with its own counter, all sharing
                            // one Timer.
                            int timeCount = 0;

                            @Override
                            public void run() {
                                timeCount++;
                                // With delay 0 and a 1000 ms period, a task runs at 0 s, 1 s and 2
                                // s, so timeCount reaches 3 and flushes about 2 s after its push;
                                // a burst of 10 or more buffered alerts flushes on the next tick
                                // of any task.
                                if (timeCount > 2 || alertInfos.size() >= 10) {
                                    SystemOverviewFragment fragment = (SystemOverviewFragment) mFragments.get(0);
                                    fragment.referData();
                                    alertInfos.clear();
                                    // Cancelling the Timer also stops every other pending task
                                    // from the same burst, so the overview is refreshed once per
                                    // burst.
                                    timer.cancel();
                                    timer = null;
                                }
                            }
                        }, 0, 1000);
                    }
                } catch (Exception e) {
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        // High priority only orders this receiver ahead of other receivers of the same ordered
        // broadcast.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction("com.dorromex.gst.MESSAGE_RECEIVED_ACTION");
        // The receiver is registered on the host activity, not on this fragment; onDestroy removes it.
        getActivity().registerReceiver(mMessageRefreshReceiver, filter);
    }


    @Override
    public void onDestroy() {
        // Null when the permissions were denied, since the helper is obtained only in the granted
        // branch.
        if (locationHelper != null) {
            locationHelper.stopLocation();
        }
        // Uses the host activity because the receiver was registered there.
        getActivity().unregisterReceiver(mMessageRefreshReceiver);
        super.onDestroy();
    }
}
