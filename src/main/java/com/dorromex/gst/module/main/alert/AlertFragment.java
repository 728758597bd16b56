/*
 * Builds the alert screen as a tab bar over a ViewPager with up to two pages, one for un-dealt
 * alerts and one for dealing alerts, chosen by the session's privilege codes. The order of steps
 * matters: privileges are read first, then the pages and tabs are built from them, then listeners
 * keep the tab bar and pager in step and ask the page now shown to reload. Two broadcast receivers
 * are registered on the host activity while the fragment lives. The refresh receiver parses a
 * pushed alert and sends it to the page that matches its operation state. Both receivers are
 * unregistered in onDestroy.
 */
package com.dorromex.gst.module.main.alert;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.SimpleFragment;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.model.TabEntity;
import com.dorromex.gst.model.main.alert.AlertInfo;
import com.dorromex.gst.model.staff.PrivilegeInfo;
import com.dorromex.gst.module.main.alert.dealing.AlertDealingFragment;
import com.dorromex.gst.module.main.alert.undeal.AlertUnDealFragment;
import com.dorromex.gst.receiver.MyJPushReceiverHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 告警
 */
public class AlertFragment extends SimpleFragment {
    private static final String TAG = "AlertFragment";

    public static final String BROADCAST_OPEN_TARGET_ACTION = "com.dorromex.gst.OPEN_TARGET_ACTION";
    private MessageReceiver mMessageReceiver;
    private BroadcastReceiver mMessageRefreshReceiver;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.topTab)
    CommonTabLayout mTabLayout;
    @BindView(R.id.vp)
    ViewPager mViewPager;

    private FragmentActivity activity;

    private ArrayList<Fragment> mFragments;
    private ArrayList<CustomTabEntity> mTabEntities;
    private String[] mTitles = {"未处理", "已处理"};
    private int[] mIconUnselectIds = {
            R.mipmap.ic_launcher, R.mipmap.ic_launcher};
    private int[] mIconSelectIds = {
            R.mipmap.ic_launcher, R.mipmap.ic_launcher};

    /**
     * Both flags start false and are only ever set to true, so one matching privilege code is
     * enough to enable a page.
     */
    boolean hasUnDeal = false;
    boolean hasDealing = false;

    @Override
    protected void initEventAndData() {
        LogUtils.w("TAG refresh");
        initPrivilege();
        initViews();
        initEvent();
        initData();

        registerMessageReceiver();
        registerMessageRefreshReceiver();
    }

    /**
     * Each code sets one of the two flags and unknown codes are ignored. An empty privilege list
     * leaves both flags false, and then no tabs or pages are built.
     */
    private void initPrivilege() {
        List<PrivilegeInfo> privList = SessionManager.getAppSession().getPrivList();
        for (PrivilegeInfo privilegeInfo : privList) {
            String privCode = privilegeInfo.getPrivCode();
            if ("WQRJQ".equals(privCode)) {
                hasUnDeal = true;
            } else if ("YQRBJ".equals(privCode)) {
                hasDealing = true;
            } else if ("WQRGZCS".equals(privCode)) {
                hasUnDeal = true;
            } else if ("YQRGZCS".equals(privCode)) {
                hasDealing = true;
            } else if ("WQRGZSC".equals(privCode)) {
                hasUnDeal = true;
            } else if ("YQRGZSC".equals(privCode)) {
                hasDealing = true;
            }
        }
    }

    private void initViews() {
        activity = getActivity();

        tvTitle.setText(getResources().getString(R.string.tab_alert));
        Bundle arguments = getArguments();
        // The back arrow appears only when the host passed FromWhere as "AlertActivity"; in any
        // other case it stays as the layout defines it.
        if (arguments != null && "AlertActivity".equals(arguments.getString("FromWhere", ""))) {
            iv_back.setVisibility(View.VISIBLE);
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }

        mFragments = new ArrayList<>();
        mTabEntities = new ArrayList<>();

        AlertUnDealFragment alertUnDealFragment = new AlertUnDealFragment();
        AlertDealingFragment alertDealingFragment = new AlertDealingFragment();
        // Both child pages get the same Bundle this fragment received, so they see the same
        // ProjectInfo and FromWhere values.
        if (arguments != null) {
            alertUnDealFragment.setArguments(arguments);
            alertDealingFragment.setArguments(arguments);
        }
        List<String> list = new ArrayList<>();

        // The tab titles and pages are added in the same order, so tab index i always matches
        // mFragments index i. For example, with only the dealing privilege there is one tab, and
        // the dealing page sits at index 0.
        if (hasUnDeal && hasDealing) {
            list.add("未处理");
            list.add("已处理");

            mFragments.add(alertUnDealFragment);
            mFragments.add(alertDealingFragment);
        } else if (!hasUnDeal && hasDealing) {
            list.add("已处理");

            mFragments.add(alertDealingFragment);
        } else if (hasUnDeal && !hasDealing) {
            list.add("未处理");

            mFragments.add(alertUnDealFragment);
        }

        for (int i = 0; i < list.size(); i++) {
            mTabEntities.add(new TabEntity(list.get(i), R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }
        // With no tabs the pager gets no adapter and the tab bar is hidden, which leaves an empty
        // screen.
        if (mTabEntities.size() > 0) {
            mViewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
            mTabLayout.setTabData(mTabEntities);
        } else {
            mTabLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Tab taps move the pager, and pager swipes move the tab bar. Either way refreshData runs for
     * the new position, so the page shown reloads each time it is selected.
     */
    private void initEvent() {
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
                refreshData(position);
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
                refreshData(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The cast depends on the position: index 0 must hold the un-dealt page and index 1 the
     * dealing page, which is the layout built when both privileges are present. Any other position
     * does nothing.
     */
    private void refreshData(int position) {
        if (position == 0) {
            AlertUnDealFragment alertUnDealFragment = (AlertUnDealFragment) mFragments.get(position);
            alertUnDealFragment.updateData();
        } else if (position == 1) {
            AlertDealingFragment alertDealingFragment = (AlertDealingFragment) mFragments.get(position);
            alertDealingFragment.updateData();
        }
    }

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BROADCAST_OPEN_TARGET_ACTION);
        getActivity().registerReceiver(mMessageReceiver, filter);
    }

    /**
     * Only MESSAGE_RECEIVED_ACTION broadcasts with Refresh set to true and a notify target equal
     * to ALL go further. The alert JSON is parsed, and its operation state decides the target
     * page: "10I" goes to the un-dealt page and "10F" to the dealing page, each only if that page
     * is in mFragments. Any exception, such as malformed JSON, is caught and the broadcast is
     * ignored.
     */
    public void registerMessageRefreshReceiver() {
        mMessageRefreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    if ("com.dorromex.gst.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                        boolean refresh = intent.getBooleanExtra("Refresh", false);
                        String notifyTarget = intent.getStringExtra(MyJPushReceiverHelper.NOTIFY_TARGET);

                        if (refresh) {
                            if (MyJPushReceiverHelper.ALL.equals(notifyTarget)) {
                                Gson gson = new Gson();
                                String warnInfoJson = intent.getStringExtra(MyJPushReceiverHelper.WARNINFO);
                                if (warnInfoJson != null) {
                                    AlertInfo alertInfo = gson.fromJson(warnInfoJson, AlertInfo.class);
                                    String operState = alertInfo.getOperState();
                                    // A state that matches neither code, or a page the user lacks
                                    // the privilege for, means no page gets the intent.
                                    for (Fragment fragment : mFragments) {
                                        if ("10I".equals(operState) && fragment instanceof AlertUnDealFragment) { // 未处理
                                            ((AlertUnDealFragment) fragment).updateData(intent);
                                        } else if ("10F".equals(operState) && fragment instanceof AlertDealingFragment) {
                                            ((AlertDealingFragment) fragment).updateData(intent);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        // For ordered broadcasts the high priority makes this receiver run before receivers with
        // lower priority.
        filter.setPriority(1000);
        filter.addAction("com.dorromex.gst.MESSAGE_RECEIVED_ACTION");
        getActivity().registerReceiver(mMessageRefreshReceiver, filter);
    }

    /**
     * Both receivers are removed from the activity they were registered on before the fragment is
     * destroyed, so the activity holds no references to them afterwards.
     */
    @Override
    public void onDestroy() {
        getActivity().unregisterReceiver(mMessageReceiver);
        getActivity().unregisterReceiver(mMessageRefreshReceiver);
        super.onDestroy();
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                BROADCAST_OPEN_TARGET_ACTION.equals(intent.getAction());
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_alert_tab;
    }

    private void initData() {
    }

    /**
     * Reads mFragments directly, so the page count and order always match the tab list built in
     * initViews.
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

}
