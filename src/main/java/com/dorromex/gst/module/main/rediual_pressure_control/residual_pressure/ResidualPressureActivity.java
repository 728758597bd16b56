/*
 * Shows a paged, searchable list of residual-pressure monitoring devices. A pull-to-refresh or a
 * search resets pageNum to 1, and getListData sends the page, the session identity, the search
 * text and the project scope to the presenter. listCallback then replaces or extends the adapter's
 * rows and records totalCount, which onLoadMore uses to decide whether another page exists.
 * stateError rolls the page counter back so a failed load can be retried. When a ProjectInfo extra
 * is present at start, it narrows the query to that project.
 */
package com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure;

import android.app.Activity;
import android.content.Intent;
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
import com.dorromex.gst.model.main.inspection.ProjectInfo;
import com.dorromex.gst.model.main.residual_Pressure.ResidualPressureInfo;
import com.dorromex.gst.receiver.MyJPushReceiverHelper;
import com.dorromex.gst.utils.ParamHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ResidualPressureActivity extends BaseActivity<ResidualPressurePresenter> implements ResidualPressureContract.View {

    private static final int REQUEST_CODE_REPLY = 2;
    private static final int REQUEST_CODE_SEND = 1;
    private static final String TAG = "ResidualPressureActivity";

    private Activity activity;
    private ResidualPressureAdapter adapter;

    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_dataLoadTips)
    TextView tv_dataLoadTips;

    @BindView(R.id.searchEt)
    EditText searchEt;
    @BindView(R.id.searchBtn)
    Button searchBtn;

    /**
     * Page cursor counting from 1, advanced by onLoadMore and reset by onRefresh.
     */
    private int pageNum = 1;
    private int pageSize = 5;
    /**
     * Taken from each response and compared with the adapter's row count in onLoadMore.
     */
    private int totalCount;//分页加载到的总条目数

    /**
     * Null when the activity is started without a ProjectInfo extra; getListData then scopes the
     * query by the session's net unit code.
     */
    private ProjectInfo projectInfo;//从工程项目进来的变量

    private String sysType;


    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_water_system;
    }

    @Override
    protected void initEventAndData() {
        activity = this;
        setTitle("余压监控设备列表");
        projectInfo = (ProjectInfo) getIntent().getSerializableExtra("ProjectInfo");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new ResidualPressureAdapter(R.layout.item_residual_pressure_dev_adpter);
        adapter.setType(sysType);
        recyclerView.setAdapter(adapter);

        initEvents();
        // The refresh listener is registered in initEvents before this call, so the automatic
        // refresh reaches onRefresh and loads page 1.
        mRefreshLayout.autoRefresh();
    }

    private void initEvents() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the no-more-data mark left by an earlier exhausted load, so paging works
                // again after a refresh.
                refreshLayout.setNoMoreData(false);
                pageNum = 1;
                getListData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {//加载更多
                // Example with totalCount 12 and 5 rows per page: pages 1 and 2 leave 10 rows, so
                // page 3 is requested; it brings the count to 12, and the next load more stops
                // here.
                if (adapter.getData().size() >= totalCount) {
                    refreshLayout.finishLoadMoreWithNoMoreData();// 完成加载并标记没有更多数据
                    return;
                }
                pageNum++;
                getListData();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {//点击
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.w("onItemClick");
                ResidualPressureInfo vo = (ResidualPressureInfo) adapter.getItem(position);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {//点击列表项的子组件
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ResidualPressureInfo safetyInfo = (ResidualPressureInfo) adapter.getItem(position);

            }
        });

        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refreshing instead of querying directly resets pageNum to 1 through onRefresh,
                // so the search text applies from the first page.
                recyclerView.scrollToPosition(0);
                mRefreshLayout.autoRefresh();// 手动调用下拉刷新
            }
        });
    }

    private void getListData() {
        // Page number and size are sent as strings. The search field's text is read on every call,
        // including load-more pages.
        Map<String, Object> map = new HashMap<>();
        map.put("pageSize", "" + pageSize);
        map.put("pageNum", "" + pageNum);

        map.put("staffId", SessionManager.getAppSession().getStaffId());
        map.put("orgId", SessionManager.getAppSession().getOrgId());
        map.put("roleCode", SessionManager.getAppSession().getRoleCode());
        map.put("qryTitel", searchEt.getText().toString());
        // With a project, both panelId and projCode come from it; otherwise only projCode is sent,
        // taken from the session.
        if(this.projectInfo!=null){
            map.put("panelId", this.projectInfo.getControlId());
            map.put("projCode",this.projectInfo.getProjCode());
        }else {
            map.put("projCode",SessionManager.getAppSession().getNetUnitCode());
        }

        RequestBody requestBody = ParamHelper.buildJSONParam(map);
        getPresenter().getListData(requestBody);
    }

    /**
     * Requests daily KPI data for one device. The identifier is sent as devId and also handed to
     * the presenter for the callback.
     */
    private void getKpiData(String proj_code) {
        Map<String, Object> map = new HashMap<>();
        map.put("staffId", SessionManager.getAppSession().getStaffId());
        map.put("orgId", SessionManager.getAppSession().getOrgId());
        map.put("roleCode", SessionManager.getAppSession().getRoleCode());
        map.put("devId", proj_code);
        map.put("unit", "DAY");

        RequestBody requestBody = ParamHelper.buildJSONParam(map);
        getPresenter().getKpiData(requestBody, proj_code);
    }

    /**
     * Ends both spinners, since either may be running. It steps a load-more page back so the next
     * attempt asks for the same page; page 1 is never decremented.
     */
    @Override
    public void stateError() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void listCallback(boolean isRefresh, JsonObject resultData) {
        // Both spinners are finished because the same callback serves refresh and load more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // The response must carry a numeric totalCount and may carry an orderList array of device
        // rows.
        totalCount = resultData.get("totalCount").getAsInt();
        JsonArray orderList = resultData.getAsJsonArray("orderList");

        if (orderList != null && orderList.size() > 0) {
            tv_dataLoadTips.setVisibility(View.GONE);

            List<ResidualPressureInfo> list = new Gson().fromJson(orderList.toString(), new TypeToken<List<ResidualPressureInfo>>() {
            }.getType());

            // Page 1 replaces the old rows and turns load more back on, which an earlier empty
            // result may have switched off.
            if (pageNum == 1) {
                adapter.getData().clear();
                mRefreshLayout.setEnableLoadMore(true);
            }
            adapter.addData(list);
        } else {
            // An empty first page clears the list and shows the no-data tip; an empty later page
            // only stops further loading.
            if (pageNum == 1) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                mRefreshLayout.setEnableLoadMore(false); // 禁止加载
                tv_dataLoadTips.setVisibility(View.VISIBLE);
            } else {
                mRefreshLayout.setEnableLoadMore(false); // 禁止加载
            }
        }
    }

    @Override
    public void kpiCallback(JsonObject jsonObject, String proj_code) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code with RESULT_OK reloads from page 1 and broadcasts a HOME notice through
        // MyJPushReceiverHelper.
        if (resultCode == RESULT_OK) {
            mRefreshLayout.autoRefresh();
            MyJPushReceiverHelper.sendBroadcast(this, MyJPushReceiverHelper.HOME);
        }
    }

    /**
     * Builds a fixed list of four rows that have only their type set.
     */
    private List<ResidualPressureInfo> loadModels() {
        List<ResidualPressureInfo> data = new ArrayList<>();
        ResidualPressureInfo m = new ResidualPressureInfo();
        m.setType("waterLevel");
        data.add(m);

        ResidualPressureInfo n = new ResidualPressureInfo();
        n.setType("waterGage");
        data.add(n);

        ResidualPressureInfo o = new ResidualPressureInfo();
        o.setType("waterLevel");
        data.add(o);

        ResidualPressureInfo p = new ResidualPressureInfo();
        p.setType("waterLevel");
        data.add(p);

        return data;
    }

}
