/*
 * Shows a paged, searchable alarm history list for one device and opens a detail screen for a
 * tapped row. initEventAndData reads the device from the intent, wires the list and listeners,
 * then starts a refresh. The refresh and load-more listeners set pageNum and call getData, which
 * sends a JSON body through the presenter. The presenter answers with callback on success or
 * stateError on failure. callback reads pageNum when the reply arrives to choose between replacing
 * and appending rows, so it relies on the value set before the request went out.
 */
package com.dorromex.gst.module.main.nbiot.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.BaseActivity;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.model.main.alert.AlertInfo;
import com.dorromex.gst.model.main.nbiot.NBIoTDeviceThirdLevelInfo;
import com.dorromex.gst.utils.ParamHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class FireAlarmHistoryActivity extends BaseActivity<FireAlarmHistoryPresenter> implements FireAlarmHistoryContract.View {


    private static final String TAG = "FireAlarmHistoryActivity";
    private static final int REQUEST_CODE_SEND = 1;
    private static final int REQUEST_CODE_REPLY = 2;
    @BindView(R.id.tv_dataLoadTips)
    TextView tv_dataLoadTips;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.searchBtn)
    Button searchBtn;
    @BindView(R.id.searchEt)
    EditText searchEt;

    private Activity activity;
    private FireAlarmHistoryAdapter adapter;
    /**
     * 1-based page index that onRefresh resets to 1 and onLoadMore increments.
     */
    private int pageNum = 1;
    /**
     * Rows per request. With 5 per page and totalCount 12, pages 1 to 3 are fetched, and after the
     * third the list holds 12 rows, so the next load-more stops without a request.
     */
    private int pageSize = 5;
    /**
     * Row total from the latest reply, which onLoadMore compares with the rows already held.
     */
    private int totalCount;

    /**
     * Device whose alarms are listed. getData reads its devId on every request, so it must be
     * non-null.
     */
    private NBIoTDeviceThirdLevelInfo nbiotDeviceInfo;


    /**
     * Injects this activity's fields through the activity component, which supplies the presenter
     * that getData calls.
     */
    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        activity = this;
        setTitle("火警历史");
        // A missing extra leaves the field null, and the first getData then throws on getDevId.
        nbiotDeviceInfo = (NBIoTDeviceThirdLevelInfo) getIntent().getSerializableExtra("NBIoTDeviceInfo");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new FireAlarmHistoryAdapter(R.layout.item_fire_alarm_history);
        recyclerView.setAdapter(adapter);
        initEvents();

        // Triggers onRefresh and so the first request. initEvents runs just before so that the
        // listener is in place.
        mRefreshLayout.autoRefresh();
    }

    private void initEvents() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears a no-more-data state left by earlier paging, so paging can resume after a
                // new refresh or search.
                refreshLayout.setNoMoreData(false);
                pageNum = 1;
                getData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // If the held rows already reach totalCount, no request is sent. Otherwise the
                // next page is requested.
                if (adapter.getData().size() >= totalCount) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    pageNum++;
                    getData();
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.w("onItemClick");
                // The row's AlertInfo is passed under the key that FireAlarmHistoryDetailActivity
                // reads.
                AlertInfo alertInfo = (AlertInfo) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("FireAlarmHistoryInfo", alertInfo);
                to(FireAlarmHistoryDetailActivity.class, bundle);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });


        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A search restarts from page 1 through the refresh listener, and getData reads
                // the current search text as qryTitle.
                recyclerView.scrollToPosition(0);
                mRefreshLayout.autoRefresh();
            }
        });
    }

    /**
     * Builds the request from the paging fields, the session's staff, org and role, the search
     * text and the device id, then hands it to the presenter.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageSize", "" + pageSize);
        map.put("pageNum", "" + pageNum);
        map.put("staffId", SessionManager.getAppSession().getStaffId());
        map.put("orgId", SessionManager.getAppSession().getOrgId());
        map.put("roleCode", SessionManager.getAppSession().getRoleCode());


        map.put("dealState", "10F");

        map.put("dealType", "");
        map.put("alarmClass", "");
        map.put("alarmType", "");
        map.put("qryTitle", searchEt.getText().toString());

        map.put("devId", nbiotDeviceInfo.getDevId());

        map.put("isApp", "isApp");

        RequestBody body = ParamHelper.buildJSONParam(map);
        getPresenter().getData(body);
    }

    @Override
    public void stateError() {
        // On failure the refresh and load-more indicators stop and the list is left unchanged. A
        // failed load-more steps pageNum back so the next pull asks for the same page.
        if (mRefreshLayout.isLoading() && pageNum > 1) {
            pageNum--;
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void callback(boolean isSuccess, JsonObject data) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        // totalCount is updated on every reply, including empty pages, so onLoadMore always checks
        // against the newest count.
        totalCount = data.get("totalCount").getAsInt();
        JsonArray alertList = data.getAsJsonArray("alertList");
        if (alertList != null && alertList.size() > 0) {
            tv_dataLoadTips.setVisibility(View.GONE);
            Gson gson = new Gson();
            String json = alertList.toString();

            Type jsonType = new TypeToken<List<AlertInfo>>() {
            }.getType();
            List<AlertInfo> mod = gson.fromJson(json, jsonType);

            // On page 1 the old rows are dropped before appending, so a refresh or search replaces
            // the list, while later pages add to the end.
            if (pageNum == 1) {
                adapter.getData().clear();
                // Load-more is turned back on here because an earlier empty reply may have
                // disabled it.
                mRefreshLayout.setEnableLoadMore(true);
            }
            adapter.addData(mod);
        } else {
            // An empty page 1 clears the list and shows the empty-data tip. An empty later page
            // only turns off load-more and keeps the rows already shown.
            if (pageNum == 1) {
                adapter.getData().clear();
                // Clearing getData() directly does not notify the adapter, so this call redraws
                // the emptied list.
                adapter.notifyDataSetChanged();
                mRefreshLayout.setEnableLoadMore(false);
                tv_dataLoadTips.setVisibility(View.VISIBLE);
            } else {
                mRefreshLayout.setEnableLoadMore(false);
            }
        }

    }

    private List<AlertInfo> loadModels() {
        List<AlertInfo> list = new ArrayList<>();
        list.add(new AlertInfo());
        list.add(new AlertInfo());
        list.add(new AlertInfo());
        list.add(new AlertInfo());
        list.add(new AlertInfo());
        return list;
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_fire_alarm_history;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
