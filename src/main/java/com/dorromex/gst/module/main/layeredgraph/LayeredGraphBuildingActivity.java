/*
 * Shows a paged, searchable list of buildings for the project passed in the launching intent, and
 * opens LayeredGraphBuildFloorActivity for a tapped building. On start, and on each search tap,
 * the refresh layout fires onRefresh, which resets pageNum to 1 and calls getData. onLoadMore
 * moves pageNum on by one unless the adapter already holds totalCount items. getData sends the
 * session ids, paging fields, search text and projectId to the presenter, which answers through
 * callback or, on failure, stateError. Those answers clear the rows for page 1 and append them for
 * later pages.
 */
package com.dorromex.gst.module.main.layeredgraph;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.BaseActivity;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.model.main.inspection.ProjectInfo;
import com.dorromex.gst.model.main.layergraph.LayeredGraphBuildInfo;
import com.dorromex.gst.utils.ParamHelper;
import com.dorromex.gst.utils.ViewUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class LayeredGraphBuildingActivity extends BaseActivity<LayeredGraphBuildingPresenter>
        implements LayeredGraphBuildingContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.searchEt)
    EditText searchEt;
    @BindView(R.id.searchBtn)
    Button searchBtn;
    @BindView(R.id.tv_dataLoadTips)
    TextView tv_dataLoadTips;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    private Activity activity;
    private final static String TAG = "LayeredGraphBuildingActivity";
    private static final int REQUEST_CODE_DEAL_PERSON = 0x01;
    private BaseQuickAdapter adapter;
    /**
     * One-based page index, sent as "page". onLoadMore raises it and stateError rolls it back when
     * that request fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Total number of rows from the last response's "count", used by onLoadMore to detect the last
     * page. It is 0 before the first response.
     */
    private int totalCount;
    /**
     * The project this list is filtered by. It is null when the intent lacks that extra.
     */
    private ProjectInfo projectInfo;

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setTitle("建筑物");
        activity = this;
        projectInfo=(ProjectInfo)getIntent().getSerializableExtra("ProjectInfo");
        // The adapter must exist before initEvents attaches listeners to it. The refresh listener
        // must be set before autoRefresh so the first refresh runs getData.
        initRecycleView();
        initEvents();
        mRefreshLayout.autoRefresh(); //第一次进入触发自动刷新
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_layered_graph_building;
    }

    private void initRecycleView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new BaseQuickAdapter<LayeredGraphBuildInfo, BaseViewHolder>(
                R.layout.item_layered_graph_building) {
            @Override
            protected void convert(BaseViewHolder helper, LayeredGraphBuildInfo item) {
                helper.setText(R.id.tv_name, item.getBuilName());
                RelativeLayout line_item = (RelativeLayout)helper.getView(R.id.line_item);
                if(helper.getLayoutPosition()!=getItemCount()-1){
                    ViewUtils.setViewMargin(line_item,true,0,0,10,0);
                }else{
                    ViewUtils.setViewMargin(line_item,true,0,0,10,0);
                }
            }
        };
        recyclerView.setAdapter(adapter);
    }

    private void initEvents() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //是否全部加载完毕
                refreshLayout.setNoMoreData(false);
                // Going back to page 1 makes callback replace the rows instead of appending to
                // them.
                pageNum = 1;
                getData();
            }
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with totalCount 12 and pageSize 10, page 1 holds 10 rows, so the next
                // pull asks for page 2. After that 12 rows are loaded and the pull after that ends
                // with no-more-data.
                if (adapter.getData().size() >= totalCount) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else
                {
                    pageNum = pageNum + 1;
                    getData();
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.w("onItemClick");
                LayeredGraphBuildInfo model = (LayeredGraphBuildInfo) adapter.getItem(position);
                Bundle bundle=new Bundle();
                // The key must equal the one LayeredGraphBuildFloorActivity reads when it starts.
                bundle.putSerializable("LayeredGraphBuildInfo",model);
                to(LayeredGraphBuildFloorActivity.class,bundle);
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
                // Scrolling to the top and auto-refreshing reloads page 1 with the current search
                // text.
                recyclerView.scrollToPosition(0);
                mRefreshLayout.autoRefresh();
            }
        });
    }
    /**
     * 获取数据
     */
    private void getData(){
        Map<String, String> map=new HashMap<String, String>();
        map.put("staffId", SessionManager.getAppSession().getStaffId());
        map.put("orgId", SessionManager.getAppSession().getOrgId());
        map.put("roleCode",SessionManager.getAppSession().getRoleCode());
        map.put("limit",pageSize+"");
        map.put("page",pageNum+"");
        map.put("buildingName",searchEt.getText().toString());
        if (projectInfo!=null){
            // A null project id is sent as an empty string, so the body always carries a projectId
            // key.
            map.put("projectId",projectInfo.getProjectId()!=null?projectInfo.getProjectId():"");
        }else
        {
            map.put("projectId","");
        }
        RequestBody requestBody= ParamHelper.buildJSONParam(map);
        getPresenter().getData(requestBody);
    }
    @Override
    public void stateError() {
        // Undoes the increment from onLoadMore so the same page is retried on the next pull. Both
        // finish calls stop whichever spinner is active.
        if (pageNum > 1) {
            pageNum = pageNum - 1;
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }
    @Override
    public void callback(boolean result, JsonObject jsonObject) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // If "count" is missing, get returns null and getAsInt throws before the list is touched.
        totalCount=jsonObject.get("count").getAsInt();
        JsonArray listData=jsonObject.getAsJsonArray("data");
        if (listData!=null&&listData.size()>0){
            tv_dataLoadTips.setVisibility(View.GONE);
            Gson gson=new Gson();
            List<LayeredGraphBuildInfo> listModel =gson.fromJson(listData.toString(),new TypeToken<List<LayeredGraphBuildInfo>>(){}.getType());
            // On a first page the old rows are cleared before addData, so a refresh replaces them.
            // Load-more is re-enabled because an earlier empty page may have switched it off.
            if (pageNum==1){
                adapter.getData().clear();
                mRefreshLayout.setEnableLoadMore(true);
            }
            adapter.addData(listModel);
        }else
        {
            // An empty first page clears the list and redraws it with notifyDataSetChanged, turns
            // load-more off and shows the tip. An empty later page only turns load-more off.
            if (pageNum==1){
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                mRefreshLayout.setEnableLoadMore(false);
                tv_dataLoadTips.setVisibility(View.VISIBLE);
            }else
            {
                mRefreshLayout.setEnableLoadMore(false);
            }
        }
    }

    private List<LayeredGraphBuildInfo> loadModels() {
        return Arrays.asList(new LayeredGraphBuildInfo() {
                             },
                new LayeredGraphBuildInfo() {
                },
                new LayeredGraphBuildInfo() {

                },
                new LayeredGraphBuildInfo() {
                });
    }

}
