/*
 * Shows a paged, searchable list of inspection records. A SmartRefreshLayout drives loading:
 * pull-to-refresh or the search button resets to page one, and load-more advances the page.
 * getData builds a JSON body from paging, session and search values and hands it to the presenter.
 * The presenter answers through callback, which replaces or appends rows and switches load-more on
 * or off, or through stateError, which rolls the page back. Tapping a row or one of its child
 * views opens a detail screen for that record.
 */
package com.dorromex.gst.module.main.inspection.activity;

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
import com.dorromex.gst.model.main.inspection.InspectionInfo;
import com.dorromex.gst.model.main.inspection.ProjectInfo;
import com.dorromex.gst.module.main.inspection.adapter.InspectionAdapter;
import com.dorromex.gst.module.main.inspection.contract.InspectionContract;
import com.dorromex.gst.module.main.inspection.presenter.InspectionPresenter;
import com.dorromex.gst.utils.ParamHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class InspectionActivity extends BaseActivity<InspectionPresenter> implements InspectionContract.View {
    private static final String TAG = "InspectionActivity";
    private static final int REQUEST_CODE_SEND = 1;//发送请求码
    private static final int REQUEST_CODE_REPLY = 2;//收回复请求码

    /**
     * Total record count from the latest response; onLoadMore compares the adapter's row count
     * against it.
     */
    private int totalCount;
    /**
     * One-based page index. It is reset to 1 on refresh, incremented before a load-more request,
     * and decremented again if that request fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_dataLoadTips)
    TextView tv_dataLoadTips;// 加载数据信息提示
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.searchEt)
    EditText searchEt;
    @BindView(R.id.searchBtn)
    Button searchBtn;

    private Activity activity;
    private InspectionAdapter adapter;
    private ProjectInfo projectInfo;

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_inspection;
    }

    @Override
    protected void initEventAndData() {
        activity = this;
        setTitle("巡检");
        // Null when the extra is absent; getData then sends no projCode key.
        projectInfo = (ProjectInfo) getIntent().getSerializableExtra("ProjectInfo");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new InspectionAdapter(R.layout.item_inspection);
        recyclerView.setAdapter(adapter);

        initEvents();
        // autoRefresh fires the onRefresh listener set in initEvents, so the first load takes the
        // same path as a pull-to-refresh. This is why initEvents must run first.
        mRefreshLayout.autoRefresh();
    }

    private void initEvents() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.setNoMoreData(false);//恢复没有更多数据的原始状态
                pageNum = 1;
                getData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Stops paging once every reported record is loaded. With pageSize 10 and
                // totalCount 25, three pages give 25 rows, so a fourth load-more ends with no more
                // data instead of sending a request.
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
                InspectionInfo pItem = (InspectionInfo) adapter.getItem(position);
                Intent intent = new Intent(activity,InspectionGraphDetailActivity.class);
                intent.putExtra("InspectionInfo", pItem);
                activity.startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                InspectionInfo pItem = (InspectionInfo) adapter.getItem(position);
                // A tap on the child with id line_check_process opens the flow detail; any other
                // child that reports clicks opens the graph detail, as a row tap does.
                Intent intent = new Intent(activity, view.getId() == R.id.line_check_process ? InspectionFlowDetailActivity.class : InspectionGraphDetailActivity.class);
                intent.putExtra("InspectionInfo", pItem);
                activity.startActivity(intent);
            }
        });
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to the top and triggers a refresh, which resets pageNum to 1 so getData
                // reads the search text afresh.
                recyclerView.scrollToPosition(0);
                mRefreshLayout.autoRefresh();
            }
        });
    }

    private void getData(){
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", pageSize + "");
        map.put("pageNum", pageNum + "");
        map.put("staffId", SessionManager.getAppSession().getStaffId());
        map.put("orgId", SessionManager.getAppSession().getOrgId());
        map.put("roleCode", SessionManager.getAppSession().getRoleCode());
        // The search text is read on every page request, so text edited between pages changes the
        // filter for later pages too.
        map.put("qryTitel", searchEt.getText().toString());
        if(projectInfo!=null) {
            map.put("projCode", projectInfo.getProjCode());
        }
        RequestBody jsonParam = ParamHelper.buildJSONParam(map);
        getPresenter().getData(jsonParam);
    }

    @Override
    public void stateError() {
        // Undoes onLoadMore's increment so the next load-more retries the same page; a failed
        // refresh leaves page one at 1.
        if (pageNum > 1) {
            pageNum--;
        }
        // Both finish calls are made because the error may answer either a refresh or a load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void callback(boolean isSucped, JsonObject pObject) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // totalCount is replaced on every response, including empty pages.
        totalCount = pObject.get("totalCount").getAsInt();
        JsonArray orderList = pObject.getAsJsonArray("orderList");
        if (orderList != null && orderList.size() > 0) {
            // The no-data tip is hidden whenever a page brings rows.
            tv_dataLoadTips.setVisibility(View.GONE);
            Gson gson = new Gson();
            List<InspectionInfo> dataList = gson.fromJson(orderList.toString(), new TypeToken<List<InspectionInfo>>() {
            }.getType());
            // Page one replaces the list and re-enables load-more, which an earlier empty result
            // may have switched off.
            if (pageNum == 1) {
                adapter.getData().clear();
                mRefreshLayout.setEnableLoadMore(true);
            }
            adapter.addData(dataList);
        } else {
            // An empty first page clears the list and shows the no-data tip. An empty later page
            // only disables load-more and keeps the rows already shown.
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

    private List<InspectionInfo> loadModels() {
        List<InspectionInfo> models = new ArrayList<>();
        models.add(new InspectionInfo());
        models.add(new InspectionInfo());
        models.add(new InspectionInfo());
        models.add(new InspectionInfo());
        return models;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

}
