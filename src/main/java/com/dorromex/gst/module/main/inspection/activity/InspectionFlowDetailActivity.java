/*
 * Shows the checklist for one inspection order. Six fixed check items are built from string
 * resources, merged with progress saved in the local Realm database, and then marked finished from
 * the server's list of already-checked items. On start and on every pull-to-refresh, getData sends
 * the session's staff, org and role, plus the order id, to the presenter, which answers through
 * hadInspectDataCallback. Tapping an item opens InspectionReplyActivity for a result. When it
 * returns, the list is either re-synced from Realm or reloaded from the server.
 */
package com.dorromex.gst.module.main.inspection.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import com.dorromex.gst.model.main.inspection.CheckDeviceInfo;
import com.dorromex.gst.model.main.inspection.InspectionFlowInfo;
import com.dorromex.gst.model.main.inspection.InspectionInfo;
import com.dorromex.gst.module.main.inspection.adapter.InspectionFlowDetailAdapter;
import com.dorromex.gst.module.main.inspection.contract.InspectionFlowDetailContract;
import com.dorromex.gst.module.main.inspection.presenter.InspectionFlowDetailPresenter;
import com.dorromex.gst.utils.ParamHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class InspectionFlowDetailActivity extends BaseActivity<InspectionFlowDetailPresenter> implements InspectionFlowDetailContract.View {

    private final static String TAG = "InspectionFlowDetailActivity";
    @BindView(R.id.tv_dataLoadTips)
    TextView tv_dataLoadTips;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    private InspectionFlowDetailAdapter adapter;
    private Activity activity;
    private View headerView;
    private int totalCount;
    private int pageNum = 1;
    private int pageSize = 5;
    private TextView tv_header;
    /**
     * Must be set before loadModels runs, because buildModule and getData both read its order id.
     */
    private InspectionInfo inspectionInfo;
    /**
     * May be null, in which case buildModule leaves each item's device id at the model's default,
     * and the Realm lookup matches on that value.
     */
    private CheckDeviceInfo checkDeviceInfo;
    /**
     * Sent with the reply screen launch and matched again in onActivityResult.
     */
    private final static int REQUEST_CODE_REPLY = 1;

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_inspection_flow_detail;
    }

    @Override
    protected void initEventAndData() {
        activity = this;
        setTitle("巡检详情");
        inspectionInfo = (InspectionInfo) getIntent().getSerializableExtra("InspectionInfo");
        checkDeviceInfo = (CheckDeviceInfo) getIntent().getSerializableExtra("CheckDeviceInfo");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new InspectionFlowDetailAdapter(R.layout.item_inspection_flow_detail);
        headerView = LayoutInflater.from(this).inflate(R.layout.item_inspection_flow_detail_header, null);
        adapter.addHeaderView(headerView);
        recyclerView.setAdapter(adapter);
        // The local items are shown before any server call, so the list appears at once with
        // progress restored from Realm.
        adapter.addData(loadModels());
        initEvents();
        // Only pull-to-refresh is used; onLoadMore just closes the footer.
        mRefreshLayout.setEnableLoadMore(false);
        // Runs after initEvents has registered the listener, so this triggers onRefresh and thus
        // the first getData.
        mRefreshLayout.autoRefresh();
    }

    private void initEvents() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset on each refresh, though the request built in getData does not include it.
                pageNum = 1;
                getData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mRefreshLayout.finishLoadMore();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.w("onItemClick");
                // The clicked item goes to the reply screen as an extra; its result comes back
                // through onActivityResult.
                InspectionFlowInfo inspectionFlowInfo = (InspectionFlowInfo) adapter.getItem(position);
                Intent intent = new Intent(activity, InspectionReplyActivity.class);
                intent.putExtra("InspectionFlowInfo", inspectionFlowInfo);
                activity.startActivityForResult(intent, REQUEST_CODE_REPLY);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                InspectionFlowInfo inspectionFlowInfo = (InspectionFlowInfo) adapter.getItem(position);
            }
        });
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("staffId", SessionManager.getAppSession().getStaffId());
        map.put("orgId", SessionManager.getAppSession().getOrgId());
        map.put("roleCode", SessionManager.getAppSession().getRoleCode());
        map.put("orderId", inspectionInfo.getOrderId());
        RequestBody body = ParamHelper.buildJSONParam(map);
        getPresenter().getHadInspectedData(body);
    }

    @Override
    public void stateError() {
        // Both spinners are stopped so the layout leaves its loading state; the list keeps
        // whatever it showed.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void inspectDataCallback(boolean isSuccess, JsonObject resultData) {

    }

    @Override
    public void hadInspectDataCallback(boolean isSuccess, JsonObject resultData) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Gson returns null here when the key is absent. A missing or empty array leaves the list
        // and the tips view unchanged.
        JsonArray jsonArray = resultData.getAsJsonArray("chkedItemList");
        if (jsonArray != null && jsonArray.size() > 0) {
            tv_dataLoadTips.setVisibility(View.GONE);
            Gson gson = new Gson();
            List<InspectionFlowInfo> data = gson.fromJson(jsonArray.toString(), new TypeToken<List<InspectionFlowInfo>>() {
            }.getType());
            // For each server item, any adapter item with the same chkCode is replaced by the
            // server object, flagged "1". For example, a returned checkCode2 replaces that slot,
            // while a code matching no adapter item is dropped. Fields other than isFinish now
            // come from the server copy.
            for (int i = 0; i < data.size(); i++) {
                InspectionFlowInfo had = data.get(i);
                for (int j = 0; j < adapter.getData().size(); j++) {
                    InspectionFlowInfo flowInfo = adapter.getData().get(j);
                    if (had.getChkCode().equals(flowInfo.getChkCode())) {
                        had.setIsFinish("1");
                        adapter.getData().set(j,had);
                    }
                }
            }
            // set() on the backing list does not notify the adapter, so a full refresh is needed.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled reply leaves the list untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_REPLY:
                    boolean isSaveLocal = data.getBooleanExtra("IsSaveLocal", false);
                    if (isSaveLocal) {
                        // Items are updated in place from Realm, so a notify is enough. Otherwise
                        // autoRefresh reloads the finished state from the server through
                        // onRefresh.
                        synchronizeDataFromDB(adapter.getData());
                        adapter.notifyDataSetChanged();
                    } else {
                        mRefreshLayout.autoRefresh();
                    }
                    break;
            }
        }
    }

    /**
     * 构建数据实体
     */
    private List<InspectionFlowInfo> loadModels() {
        // Fixed order from item1 to item6, each starting unfinished until the merges below.
        List<InspectionFlowInfo> data = new ArrayList<>();
        data.add(buildModule(CheckItemCode.ITEM1, getResources().getString(R.string.string_inspection_item1)));
        data.add(buildModule(CheckItemCode.ITEM2, getResources().getString(R.string.string_inspection_item2)));
        data.add(buildModule(CheckItemCode.ITEM3, getResources().getString(R.string.string_inspection_item3)));
        data.add(buildModule(CheckItemCode.ITEM4, getResources().getString(R.string.string_inspection_item4)));
        data.add(buildModule(CheckItemCode.ITEM5, getResources().getString(R.string.string_inspection_item5)));
        data.add(buildModule(CheckItemCode.ITEM6, getResources().getString(R.string.string_inspection_item6)));
        // Merging before returning means the first display already reflects progress saved
        // locally.
        synchronizeDataFromDB(data);
        return data;
    }

    /**
     * These codes are compared with chkCode values from the server response and from the Realm
     * rows.
     */
    public class CheckItemCode {
        public final static String ITEM1 = "checkCode1";
        public final static String ITEM2 = "checkCode2";
        public final static String ITEM3 = "checkCode3";
        public final static String ITEM4 = "checkCode4";
        public final static String ITEM5 = "checkCode5";
        public final static String ITEM6 = "checkCode6";
        public final static String ITEMCODE = "ItemCode";
    }

    /**
     * Each item carries the order id and optional device id so the Realm lookup can find its saved
     * row.
     */
    private InspectionFlowInfo buildModule(String checkCode, String checkName) {
        InspectionFlowInfo itemInfo = new InspectionFlowInfo();
        itemInfo.setOrderId(inspectionInfo.getOrderId());
        itemInfo.setChkCode(checkCode);
        itemInfo.setChkName(checkName);
        itemInfo.setIsFinish("0");
        if(checkDeviceInfo!=null){
            itemInfo.setChkDevId(checkDeviceInfo.getDevId());
        }
        return itemInfo;
    }

    /**
     * 同步数据库中保存过的数据
     */
    private void synchronizeDataFromDB(List<InspectionFlowInfo> itemInfos) {
        // A fresh instance is opened per call and closed in finally, even if a query throws.
        Realm realm = Realm.getDefaultInstance();
        try {
            for (int i = 0; i < itemInfos.size(); i++) {
                InspectionFlowInfo data = itemInfos.get(i);
                // A row must match staff, order, device and check code. For the first match, only
                // isFinish and chkState are copied; other fields keep their built values.
                InspectionFlowInfo inspectionFlowInfo = realm.where(InspectionFlowInfo.class)
                        .equalTo("staffId", SessionManager.getAppSession().getStaffId())
                        .equalTo("orderId", data.getOrderId())
                        .equalTo("chkDevId", data.getChkDevId())
                        .equalTo("chkCode", data.getChkCode())
                        .findFirst();
                if (inspectionFlowInfo != null) {
                    data.setIsFinish(inspectionFlowInfo.getIsFinish());
                    data.setChkState(inspectionFlowInfo.getChkState());
                }
            }
        } finally {
            realm.close();
        }
    }
}
