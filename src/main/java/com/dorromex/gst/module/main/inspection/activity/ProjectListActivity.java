/*
 * Shows the projects of one system category, taken from the SystemOverviewInfo intent extra, and
 * opens a screen chosen by that category when a project is tapped. The automatic refresh on start,
 * a pull-to-refresh and the search button all end in getData. For most types getData posts a JSON
 * query to the presenter, built from the session's staff, org and role ids plus the search text.
 * For aiPowerTable it fills the list locally instead. The presenter answers through callback or
 * stateError, and both close the refresh indicators.
 */
package com.dorromex.gst.module.main.inspection.activity;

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
import com.dorromex.gst.model.main.home.SystemOverviewInfo;
import com.dorromex.gst.model.main.inspection.ProjectInfo;
import com.dorromex.gst.module.main.alert.AlertActivity;
import com.dorromex.gst.module.main.camera.activity.CameraListActivity;
import com.dorromex.gst.module.main.inspection.adapter.ProjectListAdapter;
import com.dorromex.gst.module.main.inspection.contract.ProjectListContract;
import com.dorromex.gst.module.main.inspection.presenter.ProjectListPresenter;
import com.dorromex.gst.module.main.intelligent_electricity.IntelligentElectricityActivity;
import com.dorromex.gst.module.main.nbiot.NBIoTDeviceSecondLevelActivity;
import com.dorromex.gst.module.main.rediual_pressure_control.ResidualPressureControlActivity;
import com.dorromex.gst.module.main.water_system.WaterSystemActivity;
import com.dorromex.gst.utils.ParamHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ProjectListActivity extends BaseActivity<ProjectListPresenter> implements ProjectListContract.View {


    private static final String TAG = ProjectListActivity.class.getSimpleName();
    private static final int REQUEST_CODE_REPLY = 0x02;
    private static final int REQUEST_CODE_SEND = 0x01;
    private Activity activity;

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

    private ProjectListAdapter adapter;
    private SystemOverviewInfo systemOverviewInfo;

    /**
     * Page counter for the request; onRefresh resets it to 1, and callback treats 1 as a first
     * page whose rows replace the list rather than extend it.
     */
    private int pageNum = 1;
    private int pageSize = 5;
    private int totalCount;//总记录数

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_project_list;
    }

    @Override
    protected void initEventAndData() {
        activity = this;

        setTitle("工程列表");


        // Read before any listener is installed; getData, callback and handleItemClick all call
        // getType on it, so a missing extra makes the first refresh throw a NullPointerException.
        systemOverviewInfo = (SystemOverviewInfo) getIntent().getSerializableExtra("SystemOverviewInfo");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new ProjectListAdapter(R.layout.item_project);
        adapter.setSystemOverviewInfo(systemOverviewInfo);
        recyclerView.setAdapter(adapter);

        // Listeners are installed before autoRefresh so the refresh it starts reaches onRefresh
        // and loads the first page.
        initEvents();
        mRefreshLayout.autoRefresh();
    }

    /**
     * 初始化响应事件
     */
    private void initEvents() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page, so callback clears the old rows
                // before adding the new ones.
                pageNum = 1;
                getData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Loading more only closes the footer indicator and sends no request, so the list
                // holds exactly what the last refresh returned.
                mRefreshLayout.finishLoadMore();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.w("onItemClick");
                ProjectInfo item = (ProjectInfo) adapter.getItem(position);
                handleItemClick(item);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ProjectInfo item = (ProjectInfo) adapter.getItem(position);
            }
        });
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Searching scrolls to the top and triggers a refresh; getData reads the search
                // box when the refresh fires, so the query uses the text present at that moment.
                recyclerView.scrollToPosition(0);
                mRefreshLayout.autoRefresh();
            }
        });
    }

    //handle item click
    private void handleItemClick(ProjectInfo data) {
        // The tapped ProjectInfo is passed under the key ProjectInfo and the type picks the target
        // screen; a type matching no branch makes the tap do nothing, and the water and pressure
        // branches also add a SystemType string.
        Bundle bundle = new Bundle();
        bundle.putSerializable("ProjectInfo", data);
        if ("cameraTable".equals(systemOverviewInfo.getType())) {
            to(CameraListActivity.class, bundle);
        } else if ("aiPowerTable".equals(systemOverviewInfo.getType())) {
            to(IntelligentElectricityActivity.class, bundle);
        } else if ("devNBTable".equals(systemOverviewInfo.getType())) {
            to(NBIoTDeviceSecondLevelActivity.class, bundle);
        } else if ("waterBTabel".equals(systemOverviewInfo.getType())) {
            bundle.putString("SystemType", "waterBTabel");
            to(WaterSystemActivity.class, bundle);
        } else if ("waterATabel".equals(systemOverviewInfo.getType())) {
            bundle.putString("SystemType", "waterATabel");
            to(WaterSystemActivity.class, bundle);
        } else if ("pressure".equals(systemOverviewInfo.getType())) {
            bundle.putString("SystemType", "waterATabel");
            to(ResidualPressureControlActivity.class, bundle);
        } else if ("chkTable".equals(systemOverviewInfo.getType())) {
            to(InspectionActivity.class, bundle);
        } else if ("warnTable".equals(systemOverviewInfo.getType())) {
            to(AlertActivity.class, bundle);
        }
    }

    private void getData() {
        // For aiPowerTable no request is made: the indicator is closed and two fixed entries from
        // loadModels replace the list. Every other type is sent as qryType, with the search box
        // text as qryContent, which is an empty string when the box is empty.
        if (!"aiPowerTable".equals(systemOverviewInfo.getType())) {
            Map<String, Object> params = new HashMap<>();
            params.put("staffId", SessionManager.getAppSession().getStaffId()); //员工Id
            params.put("orgId", SessionManager.getAppSession().getOrgId()); //机构Id
            params.put("roleCode", SessionManager.getAppSession().getRoleCode());//角色
            params.put("qryContent", searchEt.getText().toString());// 查询内容
            params.put("qryType", systemOverviewInfo.getType());

            RequestBody body = ParamHelper.buildJSONParam(params);
            getPresenter().getData(body);
        } else {
            mRefreshLayout.finishRefresh();
            List<ProjectInfo> data = loadModels();
            adapter.setNewData(data);
        }


    }


    @Override
    public void stateError() {
        // Called when a request fails; closing both indicators keeps the spinner from staying on
        // screen, and the rows already shown stay as they were.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void callback(boolean isRefresh, JsonObject jsonObject) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        // Gson returns null when projList is absent, so a missing key and an empty array both take
        // the no-data branch below.
        JsonArray jsonArray = jsonObject.getAsJsonArray("projList");
        if (jsonArray != null && jsonArray.size() > 0) {
            tv_dataLoadTips.setVisibility(View.GONE);
            Gson gson = new Gson();
            List<ProjectInfo> data = gson.fromJson(jsonArray.toString(), new TypeToken<List<ProjectInfo>>() {
            }.getType());
            if ("pressure".equals(systemOverviewInfo.getType())) {
            }

            // On the first page the old rows are dropped before appending, so a refresh replaces
            // the list, and load-more is re-enabled because rows exist.
            if (pageNum == 1) {
                adapter.getData().clear();
                mRefreshLayout.setEnableLoadMore(true);
            }
            adapter.addData(data);
        } else {
            // An empty first page clears and redraws the list, disables load-more and shows the
            // no-data tip; on a later page only load-more is disabled.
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

    /**
     * Builds two fixed sample projects whose counts are strings; getData uses them only for the
     * aiPowerTable type.
     */
    private List<ProjectInfo> loadModels() {
        List<ProjectInfo> models = new ArrayList<>();
        ProjectInfo model1 = new ProjectInfo();
        model1.setTotal("1380");
        model1.setFire("1370");
        model1.setAlarm("10");
        model1.setFault("380");
        model1.setFullName("示例大厦一");
        model1.setAddress("示例市示例区示例路1号");
        models.add(model1);

        ProjectInfo model2 = new ProjectInfo();
        model2.setTotal("1380");
        model2.setFire("1000");
        model2.setAlarm("380");
        model2.setFault("380");
        model2.setFullName("示例大厦二");
        model2.setAddress("示例市示例区示例路2号");
        models.add(model2);

        return models;
    }


    /**
     * Results from screens started here are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

}
