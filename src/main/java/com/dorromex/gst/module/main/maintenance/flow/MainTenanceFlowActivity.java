/*
 * Shows the processing history of a maintenance order as a pull-to-refresh list. initEventAndData
 * sets up the list and listeners, then calls autoRefresh, whose onRefresh clears the list and
 * calls getFlowData. getFlowData builds a JSON body from session fields and the order id in the
 * launch Intent, then passes it to the presenter. The presenter replies through callback, which
 * stops the refresh spinner and either appends the parsed entries or shows the empty-data tip.
 * stateError only stops the spinner.
 */
package com.dorromex.gst.module.main.maintenance.flow;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.dorromex.gst.model.main.maintenance.FlowInfo;
import com.dorromex.gst.model.main.maintenance.MaintenanceInfo;
import com.dorromex.gst.utils.ParamHelper;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 维保单处理流程
 */
public class MainTenanceFlowActivity extends BaseActivity<MaintenanceFlowPresenter> implements MaintenanceFlowContract.View {


    /**
     * These fields are package-private so MainTenanceFlowActivity_ViewBinding can assign them from
     * the layout returned by getContentView.
     */
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_dataLoadTips)
    TextView tv_dataLoadTips;

    private Activity activity;
    BezierCircleHeader mMaterialHeader;
    private static final String TAG = "MainTenanceFlowActivity";
    private MaintenanceFlowAdapter adapter;
    private static final int REQUEST_CODE_DEAL_PERSON = 1;

    @Override
    public void initInject() {
        // Passes this activity to the activity component for member injection.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setTitle("维保单处理流程");

        activity = this;
        //头部下拉刷新Layout
        mMaterialHeader = (BezierCircleHeader) mRefreshLayout.getRefreshHeader();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts with no data; callback fills it with addData.
        adapter = new MaintenanceFlowAdapter(R.layout.item_maintenance_flow);
        recyclerView.setAdapter(adapter);
        // Listeners must be set before autoRefresh, so the first automatic refresh reaches
        // onRefresh and loads data.
        initEvents();

        mRefreshLayout.autoRefresh();

    }

    private void initEvents() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {


            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // callback appends rather than replaces, so the old rows are cleared and the view
                // notified before each request; without this, every pull would add a second copy
                // of the entries.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                getFlowData();

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.w("onItemClick");

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case 1:
                        LogUtils.w("line_item click");
                        break;
                }

            }
        });

    }

    private void getFlowData() {
        // Expects the launching Intent to carry a Serializable MaintenanceInfo under the key
        // "MaintenanceInfo"; its order id is sent as maintenId.
        MaintenanceInfo info = (MaintenanceInfo) getIntent().getSerializableExtra("MaintenanceInfo");
        Map<String, Object> params = new HashMap<>();
        params.put("staffId", SessionManager.getAppSession().getStaffId());
        params.put("orgId", SessionManager.getAppSession().getOrgId());
        params.put("roleCode", SessionManager.getAppSession().getRoleCode());
        params.put("maintenId", info.getOrderId());

        // The map of four entries is handed to ParamHelper.buildJSONParam to get the body the
        // presenter posts.
        RequestBody body = ParamHelper.buildJSONParam(params);
        getPresenter().getData(body);


    }

    @Override
    public void callback(boolean isSuccess, JsonObject data) {
        // The spinner is stopped first, whether or not the response holds any entries.
        mRefreshLayout.finishRefresh();
        // Gson's getAsJsonArray gives null when the key is absent, so a missing key and an empty
        // array both lead to the tip branch.
        JsonArray operList = data.getAsJsonArray("operList");
        if (operList != null && operList.size() > 0) {
            tv_dataLoadTips.setVisibility(View.GONE);
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic type List<FlowInfo>, so Gson
            // builds FlowInfo objects; for example, an operList of three objects appends three
            // rows, and the first is styled as the top of the timeline.
            List<FlowInfo> flowInfoList = gson.fromJson(operList.toString(), new TypeToken<List<FlowInfo>>() {
            }.getType());
            adapter.addData(flowInfoList);
        } else {
            // The list stays empty here because onRefresh cleared it before the request.
            tv_dataLoadTips.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void stateError() {
        // On error only the spinner stops; the rows cleared by onRefresh are not restored, so the
        // list stays empty.
        mRefreshLayout.finishRefresh();
    }

    /**
     * Returns five fixed FlowInfo entries built with anonymous subclasses and instance initializer
     * blocks; the list from Arrays.asList has a fixed size.
     */
    private List<FlowInfo> loadModels() {
        return Arrays.asList(
                new FlowInfo() {
                    {
                        setTitle("处理中");
                        setOperTime("2018-5-21 16:55:33");
                        setOperStaff("张三");
                        setOperState("正常执行中");
                        setOperType("正常工单");
                    }
                },
                new FlowInfo() {
                    {
                        setTitle("已完成");
                        setOperTime("2018-5-21 16:55:33");
                        setOperStaff("李四");
                        setOperState("正常执行中");
                        setOperType("正常工单");
                    }
                },
                new FlowInfo() {
                    {
                        setTitle("已完成");
                        setOperTime("2018-5-21 16:55:33");
                        setOperStaff("陈某");
                        setOperState("正常执行中");
                        setOperType("正常工单");
                    }
                },
                new FlowInfo() {
                    {
                        setTitle("已完成");
                        setOperTime("2018-5-21 16:55:33");
                        setOperStaff("刘某");
                        setOperState("正常执行中");
                        setOperType("正常工单");
                    }
                },
                new FlowInfo() {
                    {
                        setTitle("已完成");
                        setOperTime("2018-5-21 16:55:33");
                        setOperStaff("赵六");
                        setOperState("正常执行中");
                        setOperType("正常工单");
                    }
                }


        );
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_maintenance_flow;
    }
}
