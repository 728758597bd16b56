/*
 * Lists the layers of one building in a paged, pull-to-refresh list with a name search.
 * initEventAndData reads the building from the intent, sets up the adapter and listeners, then
 * starts a refresh. Refresh, load-more and search all reach getData, which builds a request from
 * session fields, paging state and the search text and sends it to the presenter. callback merges
 * the returned page into the adapter, and stateError undoes a failed page step. Tapping a row
 * opens the detail screen for that layer.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dorromex.gst.model.main.layergraph.LayeredGraphBuildInfo;
import com.dorromex.gst.model.main.layergraph.LayeredGraphInfo;
import com.dorromex.gst.utils.ParamHelper;
import com.dorromex.gst.utils.ViewUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 分层图
 */
public class LayeredGraphListActivity extends BaseActivity<LayeredGraphListPresenter>
        implements LayeredGraphListContract.View {

    private static final String TAG = "LayeredGraphListActivity";
    /**
     * The same layer image path that LayeredGraphDetailActivity builds its page URL from.
     */
    public static final String GRAPH_URL = "/gstcore/buildingManager/qryBuildingLayerImgContainSvg.layerId?layerId=";
    private static final int REQUEST_CODE_DEAL_PERSON = 1;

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


    private Activity activity;

    private BaseQuickAdapter adapter;
    /**
     * The building whose layers are listed. It may be null, and then getData sends an empty
     * buildId.
     */
    private LayeredGraphBuildInfo floorInfo;

    /**
     * A 1-based page index sent as "page". Refresh resets it to 1 and load-more raises it by one.
     * stateError lowers it again if that request fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * The total number of rows the server reports under "count". Load-more stops once the adapter
     * holds this many.
     */
    private int totalCount;

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_layered_graph_list;
    }

    @Override
    protected void initEventAndData() {
        setTitle("分层图");
        activity = this;

        // The extra key must match what the building list puts in the intent; if it is missing,
        // floorInfo stays null.
        floorInfo = (LayeredGraphBuildInfo) getIntent().getSerializableExtra("LayeredGraphBuildInfo");

        initRecycleView();
        initEvents();

        // This starts the first load through the refresh listener, so initEvents must have run
        // before this call.
        mRefreshLayout.autoRefresh();
    }

    private void initRecycleView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new BaseQuickAdapter<LayeredGraphInfo, BaseViewHolder>(R.layout.item_layered_graph) {

            @Override
            protected void convert(BaseViewHolder helper, LayeredGraphInfo item) {
                // Each row shows the layer name and its parent layer name, and the graph image
                // view is hidden in every row.
                helper.setText(R.id.tv_name, item.getLayerName())
                        .setText(R.id.tv_net_unit, item.getParentLayerName())
                ;
                LinearLayout itemLine = (LinearLayout) helper.getView(R.id.line_item);
                if (helper.getLayoutPosition() != (getItemCount() - 1)) {
                    ViewUtils.setViewMargin(itemLine, true, 0, 0, 10, 0);
                } else {
                    ViewUtils.setViewMargin(itemLine, true, 0, 0, 10, 0);
                }

                ImageView ivGraph = (ImageView) helper.getView(R.id.iv_graph);
                ivGraph.setVisibility(View.GONE);
            }

        };
        recyclerView.setAdapter(adapter);

    }


    private void initEvents() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the no-more-data state lets load-more work again after an earlier run
                // reached the end.
                refreshLayout.setNoMoreData(false);
                pageNum = 1;
                getData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with count 23 and pageSize 10, pages 1 to 3 bring 10, 10 and 3 rows.
                // Once 23 rows are held, the next pull ends with no more data instead of asking
                // for page 4.
                if(adapter.getData().size() >= totalCount){
                    refreshLayout.finishLoadMoreWithNoMoreData();     //已全部加载，没有更多数据
                }else{
                    pageNum++;
                    getData();
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.w("onItemClick");
                //打开分层图详情
                LayeredGraphInfo info = (LayeredGraphInfo) adapter.getItem(position);
                Bundle bundle = new Bundle();
                // LayeredGraphDetailActivity reads this extra under the same key, so the two must
                // stay in sync.
                bundle.putSerializable("LayeredGraphInfo", info);
                to(LayeredGraphDetailActivity.class, bundle);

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
                // Jumping to the top, then refreshing, resets pageNum to 1, so the current search
                // text is applied from the first page.
                recyclerView.scrollToPosition(0);
                mRefreshLayout.autoRefresh();
            }
        });


    }


    private void getData() {
        // ParamHelper.buildJSONParam turns this map into the request body. Paging values go as
        // strings, for example limit "10" and page "2".
        Map params = new HashMap<>();
        params.put("staffId", SessionManager.getAppSession().getStaffId());
        params.put("orgId", SessionManager.getAppSession().getOrgId());
        params.put("roleCode", SessionManager.getAppSession().getRoleCode());
        params.put("limit", "" + pageSize);
        params.put("page", "" + pageNum);
        // An empty search box still sends layerName, as an empty string.
        params.put("layerName", searchEt.getText().toString());

        if(floorInfo != null){
            params.put("buildId", floorInfo.getBuildId());
        }else{
            params.put("buildId", "");
        }


        // The presenter's reply comes back through callback, and a failure comes back through
        // stateError.
        RequestBody body = ParamHelper.buildJSONParam(params);
        getPresenter().getData(body);
    }

    @Override
    public void stateError() {
        // A failed load-more undoes its pageNum++, so the next pull asks for the same page again;
        // page 1 never drops below 1. Both finish calls stop whichever indicator is running.
        if (pageNum > 1) {
            pageNum--;
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void callback(boolean isSuccess, JsonObject jsonObject) {
        // Both indicators stop first, whatever the reply contains.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        // totalCount is updated on every reply, so the load-more check always uses the latest
        // total.
        totalCount = jsonObject.get("count").getAsInt();

        JsonArray jsonArray = jsonObject.getAsJsonArray("data");
        if (jsonArray != null && jsonArray.size() > 0) {
            tv_dataLoadTips.setVisibility(View.GONE);
            List<LayeredGraphInfo> list = new Gson().fromJson(jsonArray.toString()
                    , new TypeToken<List<LayeredGraphInfo>>() {
                    }.getType());

            // The first page replaces the list and turns load-more back on; later pages are
            // appended after the rows already held.
            if (pageNum == 1) {
                adapter.getData().clear();
                mRefreshLayout.setEnableLoadMore(true);
            }
            adapter.addData(list);
        } else {
            // An empty first page clears the list, shows the empty-data hint and turns load-more
            // off. An empty later page only turns load-more off and keeps the rows already shown.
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

    private List<LayeredGraphInfo> loadModels() {
        List<LayeredGraphInfo> list = Arrays.asList(new LayeredGraphInfo() {
        }, new LayeredGraphInfo() {
        }, new LayeredGraphInfo() {
        }, new LayeredGraphInfo() {
        });
        return list;
    }


}
