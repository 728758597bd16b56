/*
 * Shows a paged, searchable list of residual pressure controllers for a project and opens the
 * detail screen for a tapped row. The refresh layout drives paging: a refresh resets pageNum to 1
 * and a load-more increments it. Both then call getListData, which builds a JSON body from the
 * session, the search text and the project code and asks the presenter for that page. The
 * presenter answers through listCallback, which replaces or appends adapter data, or through
 * stateError, which stops the spinners and undoes the page step. pageNum and totalCount are the
 * shared state that keep these steps in line.
 */
package com.dorromex.gst.module.main.rediual_pressure_control;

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
import com.dorromex.gst.model.main.residual_Pressure.ResidualPressureControlInfo;
import com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.ResidualPressureActivity;
import com.dorromex.gst.receiver.MyJPushReceiverHelper;
import com.dorromex.gst.utils.ParamHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ResidualPressureControlActivity extends BaseActivity<ResidualPressureControlPresenter> implements ResidualPressureControlContract.View {

    private static final String TAG = "ResidualPressureControlActivity";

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

    /**
     * Project passed in under the "ProjectInfo" extra; it may be null, in which case getListData
     * sends the session's net unit code as the project code.
     */
    private ProjectInfo projectInfo;

    private ResidualPressureControlAdapter adapter;

    /**
     * 1-based page index sent to the server. Only the refresh handler resets it, and only
     * stateError steps it back.
     */
    private int pageNum = 1;
    /**
     * Rows asked for per page; after three successful pages the adapter holds at most 15 rows.
     */
    private int pageSize = 5;
    /**
     * Server-reported row total, updated on every successful list response. onLoadMore compares
     * the adapter size with it to decide when paging stops.
     */
    private int totalCount;

    private String sysType;
    private Activity activity;

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        activity = this;
        setTitle("余压控制器列表");
        projectInfo = (ProjectInfo) getIntent().getSerializableExtra("ProjectInfo");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new ResidualPressureControlAdapter(R.layout.item_residual_pressure_control_adpter);
        adapter.setType(sysType);
        recyclerView.setAdapter(adapter);

        initEvents();
        // autoRefresh fires onRefresh, which loads page 1, so the listener set in initEvents must
        // already be in place.
        mRefreshLayout.autoRefresh();
    }

    private void initEvents() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears an earlier end-of-data state so that paging can resume, for example after
                // a new search.
                refreshLayout.setNoMoreData(false);
                pageNum = 1;
                getListData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with totalCount 12 and 10 rows loaded, page 3 is requested; with 12 or
                // more rows, paging stops without a request.
                if (adapter.getData().size() >= totalCount) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // stateError steps pageNum back if this page fails, so the next pull asks for it again.
                    pageNum++;
                    getListData();
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.w("onItemClick");
                // Sets controlId on the shared projectInfo object itself before passing it on, so
                // that object keeps the id of the last tapped controller.
                ResidualPressureControlInfo  info = (ResidualPressureControlInfo) adapter.getItem(position);
                Intent intent = new Intent(activity, ResidualPressureActivity.class);
                projectInfo.setControlId(info.getControlId());
                intent.putExtra("ProjectInfo", projectInfo);
                activity.startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                ResidualPressureControlInfo info = (ResidualPressureControlInfo) adapter.getItem(position);
                Intent intent = new Intent(activity, ResidualPressureActivity.class);

                // Child-view clicks send a fresh ProjectInfo that holds only the project code,
                // project id and controller id. The shared projectInfo is left unchanged, and a
                // missing project still opens the detail screen.
                ProjectInfo projectInfoLong = new ProjectInfo();
                if (projectInfo != null) {
                    projectInfoLong.setProjCode(projectInfo.getProjCode());
                    projectInfoLong.setProjectId(projectInfo.getProjectId());
                }
                projectInfoLong.setControlId(info.getControlId());

                intent.putExtra("ProjectInfo", projectInfoLong);
                activity.startActivity(intent);
            }
        });
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls to the top first so the refresh header is in view; autoRefresh then
                // reloads page 1 with the current search text.
                recyclerView.scrollToPosition(0);
                mRefreshLayout.autoRefresh();
            }
        });
    }



    private void getListData() {
        // Counts are sent as strings; an empty search box sends an empty qryTitel instead of
        // leaving it out.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pageSize", "" + pageSize);
        paramMap.put("pageNum", "" + pageNum);
        paramMap.put("staffId", SessionManager.getAppSession().getStaffId());
        paramMap.put("orgId", SessionManager.getAppSession().getOrgId());

        paramMap.put("roleCode", SessionManager.getAppSession().getRoleCode());

        //关键字名端
        paramMap.put("qryTitel", searchEt.getText().toString());

        // The project code comes from the passed project when there is one, otherwise from the
        // session.
        if (projectInfo !=null){
            paramMap.put("projCode", projectInfo.getProjCode());
        }else {
            paramMap.put("projCode", SessionManager.getAppSession().getNetUnitCode());
        }

        RequestBody body = ParamHelper.buildJSONParam(paramMap);
        getPresenter().getListData(body);
    }

    /**
     * Asks for day-level KPI data for one device. The device id goes into the body and is also
     * passed on separately, so kpiCallback can tell which device the response belongs to.
     */
    private void getKpiData(String devId) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("staffId", SessionManager.getAppSession().getStaffId());
        paramMap.put("orgId", SessionManager.getAppSession().getOrgId());
        paramMap.put("roleCode", SessionManager.getAppSession().getRoleCode());

        paramMap.put("devId", devId);
        paramMap.put("unit", "DAY");
        RequestBody body = ParamHelper.buildJSONParam(paramMap);
        getPresenter().getKpiData(body, devId);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_residual_ressure_control;
    }

    @Override
    public void stateError() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void listCallback(boolean isStart, JsonObject response) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Every response must carry totalCount; without it, get returns null and getAsInt throws.
        totalCount = response.get("totalCount").getAsInt();

        JsonArray jsonArray = response.getAsJsonArray("orderList");
        // A missing or empty orderList is treated as a page with no rows.
        if (jsonArray != null && jsonArray.size() > 0) {

            tv_dataLoadTips.setVisibility(View.GONE);

            Gson gson = new Gson();
            List<ResidualPressureControlInfo> orderBeanList = gson.fromJson(jsonArray.toString(), new TypeToken<List<ResidualPressureControlInfo>>() {
            }.getType());

            // Page 1 replaces the list and turns load-more back on, since an earlier empty result
            // may have turned it off.
            if (pageNum == 1) {
                adapter.getData().clear();
                mRefreshLayout.setEnableLoadMore(true);
            }
            adapter.addData(orderBeanList);

        } else {
            // An empty first page clears the list, turns off load-more and shows the empty-data
            // tip. An empty later page only turns off load-more and keeps the rows already shown.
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
    public void kpiCallback(JsonObject response, String devId) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any screen returning RESULT_OK, whatever the request code, triggers a reload and a HOME
        // broadcast.
        if (resultCode == RESULT_OK) {
            mRefreshLayout.autoRefresh();
            MyJPushReceiverHelper.sendBroadcast(this, MyJPushReceiverHelper.HOME);
        }
    }

    private List<ResidualPressureControlInfo> loadModels() {
        List<ResidualPressureControlInfo> list = new ArrayList<>();
        ResidualPressureControlInfo infoModel = new ResidualPressureControlInfo();
        infoModel.setType("residualPressureControlTabel");
        list.add(infoModel);
        ResidualPressureControlInfo infoModel2 = new ResidualPressureControlInfo();
        infoModel2.setType("residualPressureControlTabel");
        list.add(infoModel2);
        ResidualPressureControlInfo infoModel3 = new ResidualPressureControlInfo();
        infoModel3.setType("residualPressureControlTabel");
        list.add(infoModel3);
        ResidualPressureControlInfo infoModel4 = new ResidualPressureControlInfo();
        infoModel4.setType("residualPressureControlTabel");
        list.add(infoModel4);
        return list;
    }
}
