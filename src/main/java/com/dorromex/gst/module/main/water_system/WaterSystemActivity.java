/*
 * Shows a paged, searchable list of water-system devices. The "SystemType" intent extra chooses
 * the screen title and the sysType filter sent to the server. Pull-to-refresh resets to page 1,
 * and load-more advances pageNum. Both go through getListData, which builds a JSON body from
 * session values, the search text and the project code, and passes it to the presenter. The
 * presenter answers with listCallback on success or stateError on failure. These two methods share
 * pageNum and totalCount with the refresh listener, so that paging state and the adapter's
 * contents stay consistent.
 */
package com.dorromex.gst.module.main.water_system;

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
import com.dorromex.gst.model.main.inspection.ProjectInfo;
import com.dorromex.gst.model.main.water_system.WaterSystemInfo;
import com.dorromex.gst.receiver.MyJPushReceiverHelper;
import com.dorromex.gst.utils.ParamHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class WaterSystemActivity extends BaseActivity<WaterSystemPresenter> implements WaterSystemContract.View {


    private static final String TAG = "WaterSystemActivity";

    private static final int REQUEST_CODE_SEND = 1;
    private static final int REQUEST_CODE_REPLY = 2;

    private Activity activity;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.tv_dataLoadTips)
    TextView tv_dataLoadTips;

    @BindView(R.id.searchEt)
    EditText searchEt;

    @BindView(R.id.searchBtn)
    Button searchBtn;


    private WaterSystemAdapter adapter;


    /**
     * 1-based page index sent with each request. It is reset to 1 on refresh, incremented before a
     * load-more, and rolled back by stateError when a load-more fails.
     */
    private int pageNum = 1;
    /**
     * Rows requested per page. With totalCount 12, pages 1 to 3 bring 5, 5 and 2 rows.
     */
    private int pageSize = 5;
    /**
     * Server-reported total row count, taken from the last successful reply. onLoadMore compares
     * the adapter's size against it.
     */
    private int totalCount;

    private ProjectInfo projectInfo;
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
        setTitle("水系统");
        // projectInfo may be null. getListData then falls back to the session's net-unit code for
        // projCode.
        projectInfo = (ProjectInfo) getIntent().getSerializableExtra("ProjectInfo");
        sysType = getIntent().getStringExtra("SystemType");
        // Only the two known SystemType values change the title. Any other value keeps the default
        // title, and the adapter still receives the raw value.
        if (!TextUtils.isEmpty(sysType)) {
            if ("waterATabel".equals(sysType)) {
                setTitle("液压系统");
            } else if ("waterBTabel".equals(sysType)) {
                setTitle("液位设备");
            }
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new WaterSystemAdapter(R.layout.item_water_system);
        adapter.setType(sysType);
        recyclerView.setAdapter(adapter);
        initEvents();
        // Triggers the refresh listener registered in initEvents, so the first page loads through
        // the same path as a pull-to-refresh. For this reason initEvents must run before this
        // call.
        mRefreshLayout.autoRefresh();
    }


    private void initEvents() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Clears any earlier "no more data" state, so load-more can work again after a
                // refresh.
                refreshlayout.setNoMoreData(false);
                pageNum = 1;
                getListData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Stops paging once every row is shown. With pageSize 5 and totalCount 12, the
                // adapter holds 12 rows after page 3, so the next load-more ends here without a
                // request.
                if (adapter.getData().size() >= totalCount) {
                    refreshlayout.finishLoadMoreWithNoMoreData();
                } else {
                    pageNum++;
                    getListData();

                }

            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.w("onItemClick");
                WaterSystemInfo taskInfo = (WaterSystemInfo) adapter.getItem(position);

            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                WaterSystemInfo taskInfo = (WaterSystemInfo) adapter.getItem(position);

            }
        });

        // A search reruns the list from page 1 with the current text in searchEt, because a
        // refresh always resets pageNum. Scrolling to the top first keeps the new first page in
        // view.
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.scrollToPosition(0);
                mRefreshLayout.autoRefresh();
            }
        });
    }


    private void getListData() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", "" + pageSize);
        params.put("pageNum", "" + pageNum);
        // The identity fields come from the current app session on every request. They are not
        // cached.
        params.put("staffId", SessionManager.getAppSession().getStaffId());
        params.put("orgId", SessionManager.getAppSession().getOrgId());
        params.put("roleCode", SessionManager.getAppSession().getRoleCode());
        params.put("qryTitel", searchEt.getText().toString());
        if (projectInfo != null) {
            params.put("projCode", projectInfo.getProjCode());
        } else {
            params.put("projCode", SessionManager.getAppSession().getNetUnitCode());
        }
        // The two SystemType values map to the server filters "waterPressure" and "waterLevel". An
        // empty or missing type sends an empty filter. Any other non-empty value sends no sysType
        // key at all.
        if (!TextUtils.isEmpty(sysType)) {
            if ("waterATabel".equals(sysType)) {
                params.put("sysType", "waterPressure");
            } else if ("waterBTabel".equals(sysType)) {
                params.put("sysType", "waterLevel");
            }
        } else {
            params.put("sysType", "");
        }
        RequestBody requestBody = ParamHelper.buildJSONParam(params);
        getPresenter().getListData(requestBody);
    }


    private void getKpiData(String devId) {
        Map<String, Object> params = new HashMap<>();
        params.put("staffId", SessionManager.getAppSession().getStaffId());
        params.put("orgId", SessionManager.getAppSession().getOrgId());
        params.put("roleCode", SessionManager.getAppSession().getRoleCode());
        params.put("devId", devId);
        params.put("unit", "DAY");

        RequestBody requestBody = ParamHelper.buildJSONParam(params);
        getPresenter().getKpiData(requestBody, devId);
    }


    @Override
    public void stateError() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Undoes the increment from onLoadMore. If loading page 3 fails, pageNum returns to 2, and
        // the next load-more asks for page 3 again. Page 1 is never lowered.
        if (pageNum > 1) {
            pageNum--;
        }
    }


    @Override
    public void listCallback(boolean success, JsonObject value) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Read before the data array, so the load-more check uses the latest total even when this
        // page is empty.
        totalCount = value.get("totalCount").getAsInt();
        JsonArray array = value.getAsJsonArray("data");

        if (array != null && array.size() > 0) {
            tv_dataLoadTips.setVisibility(View.GONE);
            List<WaterSystemInfo> listJson = new Gson().fromJson(array.toString(), new TypeToken<List<WaterSystemInfo>>() {
            }.getType());
            // The first page replaces the list instead of appending to it. It also re-enables
            // load-more in case an earlier empty reply turned it off.
            if (pageNum == 1) {
                adapter.getData().clear();
                mRefreshLayout.setEnableLoadMore(true);
            }
            adapter.addData(listJson);

        } else {
            // An empty first page clears the list and shows the empty-data tip. An empty later
            // page only turns off load-more and keeps the rows already shown.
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
    public void kpiCallback(JsonObject value, String id) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any screen started for a result that returns RESULT_OK reloads the list and broadcasts
        // the HOME action through MyJPushReceiverHelper.
        if (resultCode == Activity.RESULT_OK) {
            mRefreshLayout.autoRefresh();
            MyJPushReceiverHelper.sendBroadcast(this, MyJPushReceiverHelper.HOME);
        }
    }

    private List<WaterSystemInfo> loadModels() {
        List<WaterSystemInfo> list = new ArrayList<>();
        WaterSystemInfo model = new WaterSystemInfo();
        model.setType("waterLevel");
        list.add(model);
        WaterSystemInfo model2 = new WaterSystemInfo();
        model2.setType("waterGage");
        list.add(model2);
        WaterSystemInfo model3 = new WaterSystemInfo();
        model3.setType("waterLevel");
        list.add(model3);
        WaterSystemInfo model4 = new WaterSystemInfo();
        model4.setType("waterLevel");
        list.add(model4);
        return list;
    }


}
