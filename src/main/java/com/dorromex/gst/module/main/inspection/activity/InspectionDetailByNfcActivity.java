/*
 * Shows one inspection record on two swipeable pages, base information and check items, under a
 * tab bar. It reads the InspectionInfo and CheckDeviceInfo extras from the launching intent and
 * passes both to the two fragments. Listeners keep the tab bar and the ViewPager on the same page
 * in both directions. The history button opens a history screen with the same extras plus the base
 * information held by the first fragment.
 */
package com.dorromex.gst.module.main.inspection.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.SimpleActivity;
import com.dorromex.gst.model.TabEntity;
import com.dorromex.gst.model.main.inspection.CheckDeviceInfo;
import com.dorromex.gst.model.main.inspection.InspectionInfo;
import com.dorromex.gst.module.main.alert.dealing.AlertDealingFragment;
import com.dorromex.gst.module.main.alert.undeal.AlertUnDealFragment;
import com.dorromex.gst.module.main.inspection.fragment.InspectionDetailBaseInfoFragment;
import com.dorromex.gst.module.main.inspection.fragment.InspectionItemFragment;
import com.dorromex.gst.widget.CustomViewPager;

import java.io.Serializable;
import java.util.ArrayList;

public class InspectionDetailByNfcActivity extends SimpleActivity {

    private static final String TAG = "InspectionDetailByNfcActivity";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_checkItemName)
    TextView tv_checkItemName;

    @BindView(R.id.vp)
    CustomViewPager mViewPager;

    @BindView(R.id.topTab)
    CommonTabLayout mTabLayout;

    @BindView(R.id.btn_check_history)
    Button btn_check_history;

    private FragmentActivity activity;

    private InspectionInfo inspectionInfo;
    private CheckDeviceInfo checkDeviceInfo;

    private ArrayList<CustomTabEntity> mTabEntities;
    private ArrayList<Fragment> mFragments;
    /**
     * The setup loop indexes mIconSelectIds and mIconUnselectIds by the same position as the
     * titles, so the icon arrays must be at least as long as this one.
     */
    private String[] mTitles = {"基本信息", "检查项"};

    private int[] mIconUnselectIds = {
            R.mipmap.ic_launcher, R.mipmap.ic_launcher};
    private int[] mIconSelectIds = {
            R.mipmap.ic_launcher, R.mipmap.ic_launcher};

    @Override
    protected int getContentView() {
        return R.layout.activity_inspection_detail_by_nfc;
    }

    @Override
    protected void initEventAndData() {
        activity = this;

        tvTitle.setText("巡检详情");

        inspectionInfo = (InspectionInfo) getIntent().getSerializableExtra("InspectionInfo");
        // Either extra is null if absent, and that null is passed on unchanged to the fragments
        // and the history screen.
        checkDeviceInfo = (CheckDeviceInfo) getIntent().getSerializableExtra("CheckDeviceInfo");

        initViews();
        initEvent();
        initData();
    }

    private void initViews() {
        mFragments = new ArrayList<>();
        mTabEntities = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        InspectionDetailBaseInfoFragment fragment1 = new InspectionDetailBaseInfoFragment();
        InspectionItemFragment fragment2 = new InspectionItemFragment();
        // One Bundle object is given to both fragments, so both receive the same record and device
        // under the same keys.
        Bundle bundle = new Bundle();
        bundle.putSerializable("InspectionInfo", inspectionInfo);
        bundle.putSerializable("CheckDeviceInfo", checkDeviceInfo);
        fragment1.setArguments(bundle);
        fragment2.setArguments(bundle);
        // Insertion order is page order: index 0 is the base info page, which the history button
        // relies on.
        mFragments.add(fragment1);
        mFragments.add(fragment2);


        mViewPager.setSlidingEnable(true);
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));

        // Tab entries follow mTitles in the same order as mFragments, so tab position i matches
        // page position i.
        mTabLayout.setTabData(mTabEntities);

    }

    private void initEvent() {
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab taps move the pager, and the page listener below moves the tab for swipes,
                // keeping both in step.
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        btn_check_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads page 0 as InspectionDetailBaseInfoFragment. Its getBaseInfo result is cast
                // to Serializable to travel as an intent extra, so the object must be Serializable
                // at runtime or the cast throws.
                InspectionDetailBaseInfoFragment fragment = (InspectionDetailBaseInfoFragment)mFragments.get(0);
                Intent intent = new Intent(activity, InspectionHistoryActivity.class);
                intent.putExtra("InspectionInfo", inspectionInfo);
                intent.putExtra("CheckDeviceInfo", checkDeviceInfo);
                intent.putExtra("BaseInfo",(Serializable) fragment.getBaseInfo());
                activity.startActivity(intent);
            }
        });

    }

    private void initData() {
    }


    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count follows mFragments, which initViews fills before it sets this
            // adapter.
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    private void refreshData(int currentPosition) {
        if (currentPosition == 0) {
            ((AlertUnDealFragment) mFragments.get(currentPosition)).updateData();
        } else if (currentPosition == 1) {
            ((AlertDealingFragment) mFragments.get(currentPosition)).updateData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 设置检查项名称
     * @param itemName 检查项名称
     */
    public void setItemName(String itemName){
        tv_checkItemName.setText(itemName);
    }
}
