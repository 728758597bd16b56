/*
 * Shows a paged, searchable list of maintenance orders and lets the user open the comment screen
 * or the detail screen for a row. Pull-to-refresh and the search button reset to page 1, and
 * load-more moves to the next page; each of these then calls getData, which sends a request
 * through the presenter. The presenter answers through callback, which either replaces the list
 * (page 1) or appends to it, and stops load-more once the list reaches totalCount. stateError
 * undoes a failed page step. pageNum is shared by the listeners, the request and the callback, so
 * it must hold the requested page until the response is handled.
 */
package com.dorromex.gst.module.main.maintenance.comment.list;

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
import com.dorromex.gst.model.main.maintenance.MaintenanceInfo;
import com.dorromex.gst.module.main.maintenance.comment.MainTenanceCommentActivity;
import com.dorromex.gst.module.main.maintenance.detail.MaintenanceDetailActivity;
import com.dorromex.gst.receiver.MyJPushReceiverHelper;
import com.dorromex.gst.utils.ParamHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 设备维护单
 */
public class MaintenanceCommentListActivity extends BaseActivity<MaintenanceCommentListPresenter>
        implements MaintenanceCommentListContract.View {
    @BindView(R.id.tv_dataLoadTips)
    TextView tv_dataLoadTips;

    private Activity activity;
    private final static String TAG = MaintenanceCommentListActivity.class.getSimpleName();

    private MaintenanceCommentListAdapter mAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.searchBtn)
    Button searchBtn;
    @BindView(R.id.searchEt)
    EditText searchEt;

    /**
     * 1-based page index. getData sends it, and callback reads it again when the response arrives
     * to choose between replacing and appending.
     */
    private int pageNum = 1;//初始化加载数
    /**
     * Page size sent with each request. With 12 orders in total, pages 1 and 2 bring 10 rows and
     * page 3 brings the last 2.
     */
    private int pageSize = 5;//每页加载条数
    /**
     * Total order count reported by the server. callback compares the adapter size against it to
     * decide when no more pages exist.
     */
    private int totalCount;//总条数
    /**
     * Only the comment screen is started for a result here. A successful return reloads the list.
     */
    private static final int REQUEST_CODE_COMMENT = 1;

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Kept so the anonymous listeners below can start activities and send the broadcast.
        activity = this;
        setTitle("我的维保单");

        //初始化Recycler
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new MaintenanceCommentListAdapter(R.layout.item_maintenance_comment_list);
        recyclerView.setAdapter(mAdapter);

        initEvents();
        // Triggers the onRefresh listener, so the first page loads as soon as the screen opens.
        mRefreshLayout.autoRefresh();
    }

    private void initEvents() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears a no-more-data state left by a previous list, so a fresh list can page
                // again.
                refreshLayout.setNoMoreData(false);//恢复没有更多数据的原始状态
                pageNum = 1;
                getData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before getData because the request reads pageNum. stateError steps
                // it back if the request fails.
                pageNum++;
                getData();
            }
        });


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.w("onItemClick");
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows hold MaintenanceInfo objects, so the item is cast directly.
                MaintenanceInfo maintenanceInfo = (MaintenanceInfo) adapter.getItem(position);
                // oper_line is the only child view the adapter registers for clicks.
                if (view.getId() == R.id.oper_line) {
                    // The state codes match the labels the adapter shows. Rows in any other state
                    // have a hidden label and do nothing here.
                    if ("10F".equals(maintenanceInfo.getOrderState())) {
                        //"10F", "待评价"
                        LogUtils.w("oper click");
                        Intent intent = new Intent(activity, MainTenanceCommentActivity.class);
                        intent.putExtra("MaintenanceInfo", maintenanceInfo);
                        // Started for a result so that onActivityResult can reload the list after
                        // a comment is submitted.
                        activity.startActivityForResult(intent, REQUEST_CODE_COMMENT);
                    } else if ("1VF".equals(maintenanceInfo.getOrderState())) {
                        //"1VF", "已评价",
                        Intent intent = new Intent(activity, MaintenanceDetailActivity.class);
                        intent.putExtra("MaintenanceInfo", maintenanceInfo);
                        activity.startActivity(intent);

                    }
                }
            }
        });

        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // autoRefresh runs onRefresh, which resets pageNum to 1 and makes getData read the
                // current search text.
                recyclerView.scrollToPosition(0);
                mRefreshLayout.autoRefresh();
            }
        });
    }

    /**
     * Builds the request body from paging, session and search values. Every value is sent as a
     * string.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        //单页加载数
        map.put("pageSize", pageSize + "");
        map.put("pageNum", pageNum + "");
        map.put("staffId", SessionManager.getAppSession().getStaffId());
        map.put("orgId", SessionManager.getAppSession().getOrgId());
        map.put("roleCode", SessionManager.getAppSession().getRoleCode());
        // An empty search field sends an empty query string.
        map.put("qryTitel", searchEt.getText().toString());//查询内容

        map.put("maintenPageType", "001");//维保单页面类型

        RequestBody requestBody = ParamHelper.buildJSONParam(map);

        getPresenter().getData(requestBody);
    }

    @Override
    public void stateError() {
        // Both indicators are finished because the failing request may have come from either a
        // refresh or a load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Steps back so the next load-more asks for the same page again. Page 1 is never lowered.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void callback(boolean isSuccess, JsonObject result) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        // Expects the response to carry totalCount. Gson returns null for a missing key, so
        // getAsInt would then fail.
        totalCount = result.get("totalCount").getAsInt();
        JsonArray messageList = result.getAsJsonArray("orderList");
        // getAsJsonArray returns null when orderList is absent, and that case takes the no-data
        // branch.
        if (messageList != null && messageList.size() > 0) {
            //有数据
            tv_dataLoadTips.setVisibility(View.GONE);

            Gson gson = new Gson();
            List<MaintenanceInfo> models = gson.fromJson(messageList.toString(), new TypeToken<List<MaintenanceInfo>>() {
            }.getType());

            // Page 1 replaces the list. The backing list is cleared directly, and addData below
            // then notifies the adapter.
            if (pageNum == 1) {
                mAdapter.getData().clear();
                // Re-enables load-more, which an earlier empty first page may have turned off.
                mRefreshLayout.setEnableLoadMore(true);
            }

            mAdapter.addData(models);

            // Example with totalCount 7: page 1 gives 5 rows (5 < 7, keep paging), then page 2
            // gives 2 rows (7 >= 7), so load-more stops.
            if (mAdapter.getData().size() >= totalCount) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            //无数据
            if (pageNum == 1) {
                mAdapter.getData().clear();
                // Clearing the backing list directly does not notify the RecyclerView, so this
                // call is needed to empty the screen.
                mAdapter.notifyDataSetChanged();

                mRefreshLayout.setEnableLoadMore(false);//禁止加载更多

                tv_dataLoadTips.setVisibility(View.VISIBLE);
            } else {
                // An empty later page turns off load-more. pageNum stays at that empty page and is
                // reset by the next refresh.
                mRefreshLayout.setEnableLoadMore(false);//禁止加载更多
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked, so any OK result refreshes the list and sends the home
        // broadcast.
        if (resultCode == Activity.RESULT_OK) {
            mRefreshLayout.autoRefresh();
            MyJPushReceiverHelper.sendBroadcast(activity, MyJPushReceiverHelper.HOME);
        }
    }

    /**
     * Builds two fixed sample orders using initializer blocks in anonymous subclasses. orderState
     * is not set on either, so the adapter would hide their operation label.
     */
    private List<MaintenanceInfo> loadModels() {

        return Arrays.asList(
                new MaintenanceInfo() {
                    {
                        setOrderCode("任务单号：WB-180403-001");
                        setOrderTilte("开发区加油站烟感报警器故障维修");
                        setDevName("烟感报警器YG-001");
                        setDevType("YG-001");
                        setFaultType("YG-001 设备不亮灯");
                        setCreateTime("2018/5/4 12:00:00");
                        setProjAddress("秦皇岛东城区长安街139号开发区加油站");
                    }
                },
                new MaintenanceInfo() {
                    {
                        setOrderCode("任务单号：WB-180403-002");
                        setOrderTilte("开发区加油站烟感报警器故障维修");
                        setDevName("烟感报警器YG-002");
                        setDevType("YG-002");
                        setFaultType("YG-002 设备不亮灯");
                        setCreateTime("2018/5/10 16:00:00");
                        setProjAddress("秦皇岛东城区长安街120号开发区加油站");
                    }
                }
        );
    }

    @Override
    protected int getContentView() {
        // Layout that must contain every id bound by the binding class.
        return R.layout.activity_maintenance_comment_list;
    }

}
