/*
 * Shows a paged, searchable list of device inspection records with pull-to-refresh and load-more.
 * initEventAndData reads the ProjectInfo and SystemType extras, sets up the adapter, registers the
 * listeners and starts an automatic refresh. Each refresh or load-more calls getListData, which
 * builds a JSON body from the session, the search text, the project and the system type and hands
 * it to the presenter. The presenter answers through listCallback on success or stateError on
 * failure, and both of these close the refresh and load-more animations. pageNum, totalCount and
 * the adapter's data are the paging state that these methods share.
 */
package com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_inspection;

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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Implements the View callbacks that DevInspectionPresenter calls when a request finishes.
 */
public class DevInspectionActivity extends BaseActivity<DevInspectionPresenter> implements DevInspectionContract.View {

    private static final String TAG = "DevInspectionActivity";
    private static final int REQUEST_CODE_SEND = 0x001;
    private static final int REQUEST_CODE_REPLY = 0x002;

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
    @BindView(R.id.tv_yuya_inspection_point)
    TextView inpectionPoint;
    @BindView(R.id.tv_yuya_dev_name_inspection)
    TextView devNameInpection;
    @BindView(R.id.tv_yuya_dev_code_inspection)
    TextView devCodeInpection;
    private DevInspectionAdapter adapter;
    private Activity activity;
    /**
     * Rows asked for per page, and the 1-based page to request; both are sent as strings in the
     * request body.
     */
    private int pageSize = 5;
    private int pageNum = 1;
    /**
     * Total rows the server reports for the current query. listCallback sets it and onLoadMore
     * compares it with the number of rows already loaded.
     */
    private int totalCount;
    private ProjectInfo projectInfo;

    /**
     * Read from the SystemType extra; only the value pressure changes the request, as getListData
     * shows.
     */
    private String sysType;   //子类型

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        activity = this;
        setTitle("设备巡检检测列表");
        // This is null when the extra is absent, and getListData then uses the session's net unit
        // code as the project code.
        projectInfo = (ProjectInfo) getIntent().getSerializableExtra("ProjectInfo"); //获取数据
        sysType = getIntent().getStringExtra("SystemType");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new DevInspectionAdapter(R.layout.item_dev_inspection);
        // The adapter gets the same system type before any data arrives.
        adapter.setType(sysType);
        recyclerView.setAdapter(adapter);
        // The listeners are registered before autoRefresh, so the automatic refresh reaches
        // onRefresh and loads page 1.
        initEvents();
        mRefreshLayout.autoRefresh();
    }

    private void initEvents() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.setNoMoreData(false);//恢复上拉状态
                // Going back to page 1 makes listCallback clear the old rows before it adds the
                // new ones.
                pageNum = 1;
                getListData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Loading stops once every reported row is in the list. With pageSize 5 and
                // totalCount 12, pages 1 to 3 bring 5, 5 and 2 rows, and the next pull finds 12 >=
                // 12.
                if (adapter.getData().size() >= totalCount) {
                    refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                } else {
                    // pageNum goes up before the request is sent. If the request fails, stateError
                    // lowers it again, so the next pull asks for the same page.
                    pageNum++;
                    getListData();
                }
            }
        });
        //给每项条目添加点击事件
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
                // A search scrolls to the top and starts a refresh, which resets to page 1.
                // getListData reads the search box text at that moment.
                recyclerView.scrollToPosition(0);
                mRefreshLayout.autoRefresh();
            }
        });

    }

    /**
     * Builds the list request from the paging values, the session's staff, org and role, the
     * search text as qryTitel, a project code and a system type. It then turns the map into a JSON
     * body for the presenter.
     */
    private void getListData() {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("pageSize", pageSize + "");
        hashMap.put("pageNum", pageNum + "");
        hashMap.put("staffId", SessionManager.getAppSession().getStaffId());
        hashMap.put("orgId", SessionManager.getAppSession().getOrgId());
        hashMap.put("roleCode", SessionManager.getAppSession().getRoleCode());
        hashMap.put("qryTitel", searchEt.getText().toString());
        // The project code comes from the ProjectInfo extra when there is one, otherwise from the
        // session's net unit code.
        if (projectInfo != null) {
            hashMap.put("projCode", projectInfo.getProjCode());
        } else {
            hashMap.put("projCode", SessionManager.getAppSession().getNetUnitCode());
        }
        // Only the sysType pressure maps to residualPressureControlTabel; any other value, empty
        // or null, sends an empty string.
        if (!TextUtils.isEmpty(sysType)) {
            if ("pressure".equals(sysType)) {
                hashMap.put("sysType", "residualPressureControlTabel");
            } else {
                hashMap.put("sysType", "");
            }
        } else {
            hashMap.put("sysType", "");
        }
        RequestBody body = ParamHelper.buildJSONParam(hashMap);
        getPresenter().getListData(body);
    }

    /**
     * Asks the presenter for one device's KPI data per day. devId travels with the request so that
     * kpiCallback knows which device the answer belongs to.
     */
    private void getKpiData(String devId) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("staffId", SessionManager.getAppSession().getStaffId());
        hashMap.put("orgId", SessionManager.getAppSession().getOrgId());
        hashMap.put("roleCode", SessionManager.getAppSession().getRoleCode());
        hashMap.put("devId", devId);
        hashMap.put("unit", "DAY");
        RequestBody body = ParamHelper.buildJSONParam(hashMap);
        getPresenter().getKpiData(body, devId);
    }

    @Override
    public void stateError() {
        // Undoes the page increment from onLoadMore so the failed page is asked for again; page 1
        // is never lowered.
        if (pageNum > 1) {
            pageNum--;
        }
        // Both animations are closed because the failure can come from either a refresh or a
        // load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void listCallback(boolean isSuccess, JsonObject data) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        // totalCount is read again on every page, so onLoadMore compares against the latest server
        // count.
        totalCount = data.get("totalCount").getAsInt();
        JsonArray dataArray = data.getAsJsonArray("data");
        if (dataArray != null && dataArray.size() > 0) {
            tv_dataLoadTips.setVisibility(View.GONE);
            Gson gson = new Gson();
            Type type = new TypeToken<List<AlertInfo>>() {
            }.getType();
            // The JSON array is parsed into AlertInfo rows through a TypeToken, which keeps the
            // List element type for Gson.
            List<AlertInfo> mData = gson.fromJson(dataArray.toString(), type);
            // On page 1 the old rows are dropped before the new ones are added. Load-more is
            // switched back on here, since an earlier empty result may have switched it off.
            if (pageNum == 1) {
                adapter.getData().clear();
                mRefreshLayout.setEnableLoadMore(true);
            }
            adapter.addData(mData);

        } else {
            // An empty first page clears the list, shows the no-data tip and switches off
            // load-more. An empty later page only switches off load-more.
            if (pageNum == 1) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                mRefreshLayout.setEnableLoadMore(false);
                tv_dataLoadTips.setVisibility(View.VISIBLE);
            } else {
                mRefreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void kpiCallback(JsonObject data, String devId) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result that comes back as RESULT_OK reloads the list from page 1 and sends the HOME
        // broadcast through MyJPushReceiverHelper. Other results change nothing.
        if (resultCode == RESULT_OK) {
            mRefreshLayout.autoRefresh();
            MyJPushReceiverHelper.sendBroadcast(this, MyJPushReceiverHelper.HOME);
        }
    }

    private List<AlertInfo> loadModels() {
        List<AlertInfo> data = new ArrayList<>();
        AlertInfo alertInfo = new AlertInfo();
        alertInfo.setType("residualPressureControlTabel");
        data.add(alertInfo);
        alertInfo = new AlertInfo();
        alertInfo.setType("residualPressureControlTabel");
        data.add(alertInfo);
        alertInfo = new AlertInfo();
        alertInfo.setType("residualPressureControlTabel");
        data.add(alertInfo);
        alertInfo = new AlertInfo();
        alertInfo.setType("residualPressureControlTabel");
        data.add(alertInfo);
        return data;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_dev_inspection;
    }

}
