/*
 * Shows a paged, searchable list of NB devices. The refresh layout drives paging, getData builds a
 * JSON request from the session, the search text and an optional project, and the presenter hands
 * the reply to callback or stateError. pageNum and totalCount are shared between the listeners and
 * these callbacks. pageNum must be set before getData runs, because when a reply arrives the
 * current pageNum decides whether it replaces the list or is appended to it. Tapping a row opens
 * the detail screen for that device.
 */
package com.dorromex.gst.module.main.nbiot;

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
import com.dorromex.gst.model.main.inspection.ProjectInfo;
import com.dorromex.gst.model.main.nbiot.NBIoTDeviceInfo;
import com.dorromex.gst.module.main.nbiot.detail.NBIoTDeviceDetailActivity;
import com.dorromex.gst.utils.ParamHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class NBIoTDeviceActivity extends BaseActivity<NBIoTDevicePresenter> implements NBIoTDeviceContract.View {

    private static final String TAG = "NBIoTDeviceActivity";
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
     * Total device count from the last reply; load-more stops once the adapter holds at least this
     * many rows.
     */
    private int totalCount;
    /**
     * 1-based page sent with the next request; page 1 replaces the list, any later page is
     * appended.
     */
    private int pageNum = 1;
    /**
     * Rows per page. With 5 and a total of 12, pages 1 to 3 bring 5, 5 and 2 rows; the next
     * load-more then finds 12 >= 12 and stops.
     */
    private int pageSize = 5;
    private NBIoTDeviceAdapter adapter;
    /**
     * Optional project from the starting intent; when present, its code narrows the query.
     */
    private ProjectInfo projectInfo;

    private Activity activity;

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        activity = this;
        setTitle("设备列表");
        projectInfo = (ProjectInfo) getIntent().getSerializableExtra("ProjectInfo");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new NBIoTDeviceAdapter(R.layout.item_nbiot_device);
        recyclerView.setAdapter(adapter);
        initEvents();
        // Runs after initEvents so the refresh listener is already set, and the first load goes
        // through onRefresh with page 1.
        mRefreshLayout.autoRefresh();
    }

    private void initEvents() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the no-more-data state a previous load-more may have left, so paging can
                // resume after a reload.
                refreshLayout.setNoMoreData(false);
                pageNum = 1;
                getData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Compares the rows already shown with the server total instead of counting pages,
                // so a short last page still ends paging.
                if (adapter.getData().size() >= totalCount) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    pageNum++;
                    getData();
                }
            }
        });

        //RecyclerView item点击监听事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.w("onItemClick");
                // The device at the tapped position is passed whole, as a serializable extra under
                // the key NBIoTDeviceInfo.
                NBIoTDeviceInfo model = (NBIoTDeviceInfo) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("NBIoTDeviceInfo",model);
                to(NBIoTDeviceDetailActivity.class,bundle);
            }
        });

        //RecyclerView item子控件(如icon)点击监听事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                NBIoTDeviceInfo model = (NBIoTDeviceInfo) adapter.getItem(position);
            }
        });

        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to the top and reloads through onRefresh, which resets pageNum to 1;
                // getData then reads the current search text.
                recyclerView.scrollToPosition(0);
                mRefreshLayout.autoRefresh();
            }
        });

    }



    //查询NB设备列表
    private void getData() {
        // Every value is sent as a string, including the page numbers. The search box is read on
        // each request, so a load-more keeps the same filter only if the box is unchanged.
        Map<String, String> params = new HashMap<>();
        params.put("pageSize",""+ pageSize);
        params.put("pageNum",""+ pageNum);
        params.put("staffId", SessionManager.getAppSession().getStaffId());
        params.put("orgId",SessionManager.getAppSession().getOrgId());
        params.put("roleCode",SessionManager.getAppSession().getRoleCode());
        params.put("qryTitel",searchEt.getText().toString());
        params.put("devType","NB");

        // Without a project, projCode is left out entirely rather than sent empty.
        if(projectInfo!=null){
            params.put("projCode",projectInfo.getProjCode());
        }

        RequestBody requestBody = ParamHelper.buildJSONParam(params);
        getPresenter().getData(requestBody);
    }

    @Override
    public void stateError() {
        // Both indicators are stopped because the failed request may have come from either a
        // refresh or a load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // A failed load-more goes back to the last loaded page, so the next load-more asks for it again.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void callback(boolean isRefresh, JsonObject object) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Read before the empty check, so even an empty page updates the total that onLoadMore
        // compares against.
        totalCount = object.get("totalCount").getAsInt();
        JsonArray jsonArray = object.getAsJsonArray("orderList");
        // A missing or empty list on page 1 clears old rows and shows the empty tip. On a later
        // page it only turns load-more off and keeps the rows already shown.
        if(jsonArray==null || jsonArray.size()<=0){
            if (pageNum == 1) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                mRefreshLayout.setEnableLoadMore(false);
                tv_dataLoadTips.setVisibility(View.VISIBLE);
            }else{
                mRefreshLayout.setEnableLoadMore(false);
            }
            return;
        }

        // Hides the empty tip that an earlier empty reply may have shown.
        tv_dataLoadTips.setVisibility(View.GONE);
        Gson gson = new Gson();
        // The TypeToken keeps the element type, so Gson builds NBIoTDeviceInfo objects rather than
        // generic maps.
        Type listType = new TypeToken<List<NBIoTDeviceInfo>>() {
        }.getType();
        List<NBIoTDeviceInfo> msgList = gson.fromJson(jsonArray.toString(), listType);
        // isRefresh is not consulted; pageNum decides between replacing and appending. Page 1 also
        // turns load-more back on after an earlier empty reply disabled it.
        if (pageNum == 1) {
            adapter.getData().clear();
            mRefreshLayout.setEnableLoadMore(true);
        }
        // addData appends and notifies the adapter, so on page 1 only the new rows remain after
        // the clear above.
        adapter.addData(msgList);
    }




    private List<NBIoTDeviceInfo> loadModels() {
        List<NBIoTDeviceInfo> models = new ArrayList<NBIoTDeviceInfo>();
        models.add(new NBIoTDeviceInfo());
        models.add(new NBIoTDeviceInfo());
        models.add(new NBIoTDeviceInfo());
        models.add(new NBIoTDeviceInfo());
        return models;
    }

    @Override
    protected int getContentView() {
        // This layout must contain all five views bound by id in NBIoTDeviceActivity_ViewBinding.
        return R.layout.activity_nbiot_device;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
