/*
 * Shows a paged, searchable list of cameras and opens a monitoring screen for a tapped camera.
 * Pull-to-refresh, the search button and the automatic refresh at start all reset to page 1 and
 * call getData; load-more advances the page instead. getData posts session, search and project
 * parameters through the presenter. The presenter answers with callback on success or stateError
 * on failure, and both stop the refresh layout's spinner. pageNum, totalCount and the adapter's
 * list are shared between these steps: callback replaces the list on page 1 and appends to it on
 * later pages.
 */
package com.dorromex.gst.module.main.camera.activity;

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
import com.dorromex.gst.model.main.camera.CameraInfo;
import com.dorromex.gst.model.main.inspection.ProjectInfo;
import com.dorromex.gst.module.main.camera.adapter.CameraListAdapter;
import com.dorromex.gst.module.main.camera.contract.CameraListContract;
import com.dorromex.gst.module.main.camera.presenter.CameraListPresenter;
import com.dorromex.gst.utils.ParamHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class CameraListActivity extends BaseActivity<CameraListPresenter> implements CameraListContract.View {


    private static final String TAG = CameraListActivity.class.getSimpleName();

    private Activity activity;

    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.searchEt)
    EditText searchEt;

    @BindView(R.id.searchBtn)
    Button searchBtn;

    @BindView(R.id.tv_dataLoadTips)
    TextView tv_dataLoadTips;

    /**
     * One-based page index sent with each request. onRefresh resets it to 1, and stateError rolls
     * it back when a load-more fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * Total number of matching cameras from the last response. onLoadMore compares it with the
     * number of loaded rows to decide whether another page exists.
     */
    private int totalCount;

    private CameraListAdapter adapter;

    /**
     * Optional project passed in under the "ProjectInfo" extra. When it is null, getData uses the
     * session's net unit code as the project filter.
     */
    private ProjectInfo projectInfo;

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_camera_list;
    }

    @Override
    protected void initEventAndData() {
        this.activity = this;

        setTitle("摄像头列表");
        projectInfo = (ProjectInfo) getIntent().getSerializableExtra("ProjectInfo");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new CameraListAdapter(R.layout.item_camera_list);
        recyclerView.setAdapter(adapter);

        initEvents();

        // Starting a refresh here triggers the listener's onRefresh, so the first page is fetched
        // the same way as a manual pull.
        mRefreshLayout.autoRefresh();
    }


    private void initEvents() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears any earlier no-more-data state so load-more works again after a new
                // refresh or search.
                refreshLayout.setNoMoreData(false);
                pageNum = 1;
                getData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with totalCount 25 and pageSize 10, pages 1 to 3 bring the adapter to
                // 25 rows, so the next pull ends with no-more-data instead of requesting page 4.
                if (adapter.getData().size() >= totalCount) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // The page is incremented before the request so that callback sees pageNum > 1
                    // and appends. stateError undoes this increment if the request fails.
                    pageNum++;
                    getData();
                }
            }
        });

        // item 点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.w("onItemClick");


                CameraInfo cameraInfo = (CameraInfo) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("CameraInfo", cameraInfo);
                // Whole-row taps open CameraMonitorActivity, which reads the camera from the
                // "CameraInfo" extra. Child-view taps below open the WebView screen with the same
                // extra.
                to(CameraMonitorActivity.class, bundle);
            }
        });
        // item 中具体 view 的点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CameraInfo cameraInfo = (CameraInfo) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("CameraInfo", cameraInfo);
                to(CameraMonitorByWebViewActivity.class, bundle);
            }
        });

        // 搜索按钮点击事件
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls to the top before refreshing so the reloaded first page, filtered by the
                // current search text, is in view.
                recyclerView.scrollToPosition(0);
                mRefreshLayout.autoRefresh();
            }
        });

    }


    private void getData() {
        Map<String, Object> params = new HashMap<>();
        // Paging values are sent as strings. For example, the third pull sends pageNum "3" and
        // pageSize "10".
        params.put("pageSize", pageSize + "");
        params.put("pageNum", pageNum + "");

        params.put("staffId", SessionManager.getAppSession().getStaffId());//人员ID
        params.put("orgId", SessionManager.getAppSession().getOrgId());//组织ID
        params.put("roleCode", SessionManager.getAppSession().getRoleCode());//角色code

        // The search text is read on every request, including load-more pages.
        params.put("qryTitel", searchEt.getText().toString());//摄像头名称模糊搜索
        params.put("devType", "camera");//摄像头
        if (projectInfo != null) {
            params.put("projCode", projectInfo.getProjCode());
        } else {
            params.put("projCode", SessionManager.getAppSession().getNetUnitCode());//项目code
        }

        RequestBody body = ParamHelper.buildJSONParam(params);
        // The reply comes back through callback on success or through stateError on failure.
        getPresenter().getData(body);
    }

    @Override
    public void stateError() {
        // Ends whichever of refresh or load-more is running, because this method serves both.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Rolls back the increment made in onLoadMore, so the next pull requests the same page
        // again. Page 1 is never decremented.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void callback(boolean isSuccess, JsonObject result) {

        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        // totalCount is updated on every reply, including one with an empty page.
        totalCount = result.get("totalCount").getAsInt();
        JsonArray jsonArray = result.getAsJsonArray("orderList");
        if (jsonArray != null && jsonArray.size() > 0) {
            tv_dataLoadTips.setVisibility(View.GONE);
            Gson gson = new Gson();
            List<CameraInfo> cameraInfos = gson.fromJson(jsonArray.toString(), new TypeToken<List<CameraInfo>>() {
            }.getType());
            // On page 1 the old rows are cleared before addData, so a refresh replaces the list
            // instead of appending to it. Load-more is re-enabled here in case an earlier empty
            // result turned it off.
            if (pageNum == 1) {
                adapter.getData().clear();
                mRefreshLayout.setEnableLoadMore(true);
            }
            adapter.addData(cameraInfos);
        } else {
            // An empty first page clears the list, redraws it, disables load-more and shows the
            // no-data tip. An empty later page only disables load-more.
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

    private List<CameraInfo> loadModels() {
        List<CameraInfo> videoInfos = new ArrayList<>();
        videoInfos.add(new CameraInfo());
        videoInfos.add(new CameraInfo());
        videoInfos.add(new CameraInfo());
        videoInfos.add(new CameraInfo());
        return videoInfos;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    private static final int REQUEST_CODE_SEND = 1;
    private static final int REQUEST_CODE_REPLY = 2;
}
