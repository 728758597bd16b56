/*
 * Shows a paged list of electricity devices for the logged-in staff member, filtered by the search
 * text and by a ProjectInfo from the launching Intent when there is one. A pull to refresh or a
 * tap on search sets pageNum to 1 and calls getData, which builds a JSON body and hands it to the
 * presenter. The result comes back through callback, which ends the indicators, parses orderList
 * into IntelligentElectricityInfo models and fills the adapter. Tapping a row opens the detail
 * screen with that item. initEventAndData uses the bound views, so view binding has to be in place
 * before it runs.
 */
package com.dorromex.gst.module.main.intelligent_electricity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import com.dorromex.gst.model.main.intelligent.IntelligentElectricityInfo;
import com.dorromex.gst.module.main.camera.activity.CameraListActivity;
import com.dorromex.gst.module.main.intelligent_electricity.detail.IntelligentElectricityDetailActivity;
import com.dorromex.gst.utils.ParamHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 智慧用电
 */
public class IntelligentElectricityActivity extends BaseActivity<IntelligentElectricityPresenter>
        implements IntelligentElectricityContract.View {
    private static final String TAG = CameraListActivity.class.getSimpleName();
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_dataLoadTips)
    TextView tv_dataLoadTips;
    @BindView(R.id.searchBtn)
    Button searchBtn;
    @BindView(R.id.searchEt)
    EditText searchEt;

    private Activity activity;

    /**
     * This is the page that the next request asks for. Each refresh resets it to 1, and the value
     * 1 makes callback clear the old rows and turn load-more back on.
     */
    private int pageNum = 1;
    /**
     * This many rows are requested at a time and sent as the pageSize parameter.
     */
    private int pageSize = 5;

    /**
     * This holds the totalCount from the latest response and is overwritten on every callback.
     */
    private int totalCount;

    private IntelligentElectricityAdapter adapter;
    /**
     * The header is inflated once and reused. callback attaches it only while it has no parent, so
     * repeated first-page loads do not add it twice.
     */
    private View headerView;
    private TextView tv_header;

    private static final int REQUEST_CODE_SEND = 0x1;
    private static final int REQUEST_CODE_REPLY = 0x2;

    /**
     * 工程信息
     */
    private ProjectInfo projectInfo;

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        activity = this;
        setTitle("智慧用电");

        // This is null when the Intent carries no ProjectInfo, and getData then leaves projCode
        // out of the request.
        projectInfo = (ProjectInfo) getIntent().getSerializableExtra("ProjectInfo");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new IntelligentElectricityAdapter(R.layout.item_intelligent_electricity);
        // A null parent leaves the header detached until addHeaderView puts it into the list,
        // which is the state that the getParent check in callback tests.
        headerView = LayoutInflater.from(this).inflate(R.layout.item_intelligent_electricity_header, null);
        tv_header = (TextView) headerView.findViewById(R.id.tv_header);
        recyclerView.setAdapter(adapter);
        initEvents();
        // autoRefresh fires the refresh listener set in initEvents, so the first page loads when
        // the screen opens. initEvents must run before this line, or no listener is set.
        mRefreshLayout.autoRefresh();
    }

    private void initEvents() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshlayout) {
                // A refresh always starts again from the first page. For example, if pageNum was 3
                // it becomes 1, and callback will then replace the list rather than add to it.
                pageNum = 1;
                getData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // This only closes the load-more indicator. No further page is requested, so
                // pageNum does not change.
                mRefreshLayout.finishLoadMore();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                LogUtils.w("onItemClick");
                // The position i comes from the adapter, and the item is sent on as a Serializable
                // extra.
                IntelligentElectricityInfo item = (IntelligentElectricityInfo) baseQuickAdapter.getItem(i);
                Bundle bundle = new Bundle();
                bundle.putSerializable("IntelligentElectricityInfo", item);
                to(IntelligentElectricityDetailActivity.class, bundle);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                IntelligentElectricityInfo item = (IntelligentElectricityInfo) baseQuickAdapter.getItem(i);

            }
        });

        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolling to the top first means the reloaded first page is seen from its start.
                // The search text is read later, in getData.
                recyclerView.scrollToPosition(0);
                mRefreshLayout.autoRefresh();
            }
        });
    }

    /**
     * 获取智慧用电列表数据
     */
    private void getData() {
        // All values are strings, so numbers are joined with an empty string; pageSize 5 and
        // pageNum 1 become "5" and "1".
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("pageSize", pageSize + "");
        paramMap.put("pageNum", pageNum + "");

        paramMap.put("staffId", SessionManager.getAppSession().getStaffId());
        paramMap.put("orgId", SessionManager.getAppSession().getOrgId());
        paramMap.put("roleCode", SessionManager.getAppSession().getRoleCode());
        // Empty search text is still sent, as an empty qryTitel, rather than left out.
        paramMap.put("qryTitel", searchEt.getText().toString());

        /**
         * 设备类型
         */
        paramMap.put("devType", "17");
        if (projectInfo != null) {
            paramMap.put("projCode", projectInfo.getProjCode());
        }

        RequestBody body = ParamHelper.buildJSONParam(paramMap);
        getPresenter().getData(body);
    }

    @Override
    public void stateError() {
        // On failure both indicators are closed, so the list does not stay in a loading state.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void callback(boolean state, JsonObject jsonObject) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        totalCount = jsonObject.get("totalCount").getAsInt();
        JsonArray jsonArray = jsonObject.getAsJsonArray("orderList");
        // A missing orderList and an empty one both take the no-data branch.
        if (jsonArray != null && jsonArray.size() > 0) {
            tv_dataLoadTips.setVisibility(View.GONE);
            Type type = new TypeToken<List<IntelligentElectricityInfo>>() {
            }.getType();
            List<IntelligentElectricityInfo> modelList = new Gson().fromJson(jsonArray.toString(), type);
            // With pageNum 1 the old rows are cleared before addData, so a refresh replaces the
            // list. On any later page the rows are appended.
            if (pageNum == 1) {
                if (headerView.getParent() == null) adapter.addHeaderView(headerView);
                adapter.getData().clear();

                mRefreshLayout.setEnableLoadMore(true);
            }
            adapter.addData(modelList);
        } else {
            if (pageNum == 1) {  //第一页且无数据
                // Clearing getData() directly does not notify the adapter, so notifyDataSetChanged
                // is needed to redraw the now-empty list.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();

                mRefreshLayout.setEnableLoadMore(false);
                tv_dataLoadTips.setVisibility(View.VISIBLE);
            } else {
                // When a later page comes back empty, only load-more is turned off, and the rows
                // already shown stay.
                mRefreshLayout.setEnableLoadMore(false);
            }
        }
    }

    private List<IntelligentElectricityInfo> loadModels() {
        List<IntelligentElectricityInfo> mList = new ArrayList<>();

        mList.add(new IntelligentElectricityInfo());
        mList.add(new IntelligentElectricityInfo());
        mList.add(new IntelligentElectricityInfo());
        mList.add(new IntelligentElectricityInfo());

        return mList;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_intelligent_electricity;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
