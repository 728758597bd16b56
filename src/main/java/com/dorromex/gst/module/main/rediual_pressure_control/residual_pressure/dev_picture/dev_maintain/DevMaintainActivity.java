/*
 * Shows a paged, searchable list of device maintenance inspection records and reloads it on
 * pull-to-refresh, load-more, search or an OK result from another screen. Each load goes through
 * getListData, which builds a JSON body from the search text, session identity, project code and
 * system type, and hands it to the presenter. The presenter answers through listCallback or
 * stateError. pageNum and totalCount are shared between the refresh listener and those callbacks:
 * the listener picks the page, the success callback decides whether rows replace or extend the
 * list, and the error callback rolls the page back.
 */
package com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_maintain;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.dorromex.gst.model.main.inspection.ProjectInfo;
import com.dorromex.gst.receiver.MyJPushReceiverHelper;
import com.dorromex.gst.utils.ParamHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class DevMaintainActivity extends BaseActivity<DevMaintainePresenter> implements DevMaintainContract.View {

    private static final String       TAG                = "DevMaintainActivity";
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView  recyclerView;
    @BindView(R.id.tv_dataLoadTips)
    TextView tv_dataLoadTips;
    @BindView(R.id.searchBtn)
    Button searchBtn;
    @BindView(R.id.searchEt)
    EditText searchEt;
    private DevMaintainAdapter adapter;
    private Activity activity;

    /**
     * Page numbers start at 1. onRefresh resets this to 1, onLoadMore advances it, and stateError
     * steps it back after a failure.
     */
    private int pageNum = 1;
    /**
     * Sent as a string together with pageNum, so each request asks for at most five rows.
     */
    private int pageSize = 5;

    /**
     * Row total reported by the last list response; onLoadMore stops paging once the adapter holds
     * this many rows. Example: with totalCount 12, pages 1 and 2 give 10 rows, so page 3 is
     * fetched. After its 2 rows, 12 >= 12 and no further request is made.
     */
    private int totalCount;
    /**
     * Read from the intent and may be null; getListData then uses the session's net unit code as
     * projCode.
     */
    private ProjectInfo projectInfo;
    private String sysType;

    private static final int REQUEST_CODE_SEND = 1;
    private static final int REQUEST_CODE_REPLY = 2;


    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        activity = this;
        setTitle("设备维保检测列表");
        // Both extras may be missing; getListData handles a null ProjectInfo and a null or empty
        // SystemType.
        projectInfo = (ProjectInfo) getIntent().getSerializableExtra("ProjectInfo");
        sysType = getIntent().getStringExtra("SystemType");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new DevMaintainAdapter(R.layout.item_dev_miantain);
        adapter.setType(sysType);
        recyclerView.setAdapter(adapter);

        // Listeners are attached before autoRefresh, so the first automatic refresh reaches
        // onRefresh and loads page 1.
        initEvents();

        mRefreshLayout.autoRefresh();
    }

    private void initEvents() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears any earlier no-more-data state so that load-more works again after a
                // reload.
                refreshLayout.setNoMoreData(false);
                pageNum = 1;
                getListData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Compares against totalCount from the latest response, so no request is sent once
                // every reported row is shown.
                if (adapter.getData().size() >= totalCount) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }else {
                    pageNum++;
                    getListData();
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.w("onItemClick");
                AlertInfo alertInfo = (AlertInfo) adapter.getItem(position);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });


        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // autoRefresh goes through onRefresh, so a search always restarts at page 1 with
                // the current text of searchEt.
                recyclerView.scrollToPosition(0);
                mRefreshLayout.autoRefresh();
            }
        });
    }
    //获取接口数据
    private void getListData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageSize", "" + pageSize);
        map.put("pageNum", "" + pageNum);
        map.put("staffId", SessionManager.getAppSession().getStaffId());
        map.put("orgId", SessionManager.getAppSession().getOrgId());
        map.put("roleCode", SessionManager.getAppSession().getRoleCode());
        // Read on every request, so load-more also uses whatever text is in the box at that
        // moment, even if it was not submitted with the search button.
        map.put("qryTitel", searchEt.getText().toString());

        if(projectInfo != null){
            map.put("projCode", projectInfo.getProjCode());
        }else{
            map.put("projCode", SessionManager.getAppSession().getNetUnitCode());
        }

        // Only the value "pressure" selects a system table. A null, empty or any other SystemType
        // sends an empty sysType.
        if (!TextUtils.isEmpty(sysType)) {
            if ("pressure".equals(sysType)) {
                map.put("sysType", "residualPressureControlTabel");
            } else {
                map.put("sysType", "");
            }
        } else {
            map.put("sysType", "");
        }
        RequestBody body = ParamHelper.buildJSONParam(map);
        getPresenter().getListData(body);
    }

    private void getKpiData(String devId) {
        Map<String, Object> map = new HashMap<>();
        map.put("staffId", SessionManager.getAppSession().getStaffId());
        map.put("orgId", SessionManager.getAppSession().getOrgId());
        map.put("roleCode", SessionManager.getAppSession().getRoleCode());
        map.put("devId", devId);
        map.put("unit", "DAY");
        RequestBody body = ParamHelper.buildJSONParam(map);
        getPresenter().getKpiData(body, devId);
    }

    @Override
    public void stateError() {
        // Ends both spinners whichever request failed. Stepping pageNum back makes the next
        // load-more ask again for the page that failed, and page 1 is never lowered.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void listCallback(boolean isResultResponse, JsonObject data) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // The response must contain totalCount. JsonObject.get returns null for a missing member,
        // so getAsInt would then throw.
        totalCount = data.get("totalCount").getAsInt();
        JsonArray jsonArray = data.getAsJsonArray("data");
        if(jsonArray != null && jsonArray.size() > 0) {
            tv_dataLoadTips.setVisibility(View.GONE);
            Gson gson = new Gson();
            List<AlertInfo> alertInfoList = gson.fromJson(jsonArray.toString(), new TypeToken<List<AlertInfo>>() {}.getType());
            // Page 1 replaces the current rows and turns load-more back on. Later pages are
            // appended.
            if(pageNum == 1) {
                adapter.getData().clear();
                mRefreshLayout.setEnableLoadMore(true);
            }
            adapter.addData(alertInfoList);
        }else{
            // An empty first page clears the list and shows the no-data tip. An empty later page
            // only turns load-more off.
            if(pageNum == 1) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                mRefreshLayout.setEnableLoadMore(false);
                tv_dataLoadTips.setVisibility(View.VISIBLE);
            }else{
                mRefreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void kpiCallback(JsonObject data, String devId) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked, so any screen started from here that finishes with
        // RESULT_OK triggers a reload and a HOME broadcast.
        switch (resultCode) {
            case RESULT_OK: {
                mRefreshLayout.autoRefresh();
                MyJPushReceiverHelper.sendBroadcast(this, MyJPushReceiverHelper.HOME);
                break;
            }
            default:
                break;
        }

    }

    private List<AlertInfo> loadModels() {
        List<AlertInfo> models = new ArrayList<>();
        AlertInfo model1 = new AlertInfo();
        model1.setType("residualPressureControlTabel");
        models.add(model1);
        AlertInfo model2 = new AlertInfo();
        model2.setType("residualPressureControlTabel");
        models.add(model2);
        AlertInfo model3 = new AlertInfo();
        model3.setType("residualPressureControlTabel");
        models.add(model3);
        AlertInfo model4 = new AlertInfo();
        model4.setType("residualPressureControlTabel");
        models.add(model4);
        return models;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_dev_maintain;
    }



}
