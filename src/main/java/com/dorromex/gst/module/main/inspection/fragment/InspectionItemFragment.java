/*
 * Shows the check items of one inspection-order device as a paged, pull-to-refresh list. Each
 * refresh or load-more posts a JSON request to the presenter. The request carries the session's
 * staff, org and role, plus the order id, device code and page. The item callback turns the
 * returned items into flow records and overlays any state saved locally in Realm. It then chains a
 * second request for already-inspected items, whose callback replaces matching rows and ends the
 * refresh. Tapping a row opens the reply screen; on return, that row is either resynced from the
 * local database or the whole list is reloaded.
 */
package com.dorromex.gst.module.main.inspection.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.dorromex.gst.common.ui.BaseFragment;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.model.main.inspection.CheckDeviceInfo;
import com.dorromex.gst.model.main.inspection.InspectionCheckItemInfo;
import com.dorromex.gst.model.main.inspection.InspectionFlowInfo;
import com.dorromex.gst.model.main.inspection.InspectionInfo;
import com.dorromex.gst.module.main.inspection.activity.InspectionReplyActivity;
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

/**
 * @desc: 巡检明细 检测项Tab页
 */
public class InspectionItemFragment extends BaseFragment<InspectionFlowDetailPresenter>
        implements InspectionFlowDetailContract.View {
    private static final String TAG = InspectionItemFragment.class.getSimpleName();

    /**
     * Links the row tap's startActivityForResult to the check in onActivityResult.
     */
    private static final int REQUEST_CODE_REPLY = 1;

    @BindView(R.id.tv_dataLoadTips)
    TextView tv_dataLoadTips;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    private InspectionFlowDetailAdapter adapter;
    private View headerView;
    private TextView tv_header;

    private InspectionInfo inspectionInfo;
    private CheckDeviceInfo checkDeviceInfo;

    /**
     * One-based page index, reset to 1 on refresh and incremented on load-more. The page size
     * stays fixed at 10.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Not a server total. inspectDataCallback derives it from the rows shown, adding one when the
     * last page was full so that load-more still asks for another page.
     */
    private int totalCount; // 巡检总条数

    /**
     * Set on row tap so onActivityResult can resync that row. It is a data index, so the header
     * count is added before notifying the adapter.
     */
    private int curSelectedItemIndex;
    private InspectionFlowInfo curSelectedItemInfo;

    private Activity activity;

    @Override
    protected int getContentView() {
        return R.layout.fragment_inspection_detail_checkitem;
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        activity = getActivity();
        Bundle bundle = getArguments();
        // A missing key yields null. inspectionInfo is dereferenced unguarded when building
        // requests, while checkDeviceInfo is null-checked only when copying its device id.
        inspectionInfo = (InspectionInfo) bundle.getSerializable("InspectionInfo");
        checkDeviceInfo = (CheckDeviceInfo) bundle.getSerializable("CheckDeviceInfo");

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new InspectionFlowDetailAdapter(R.layout.item_inspection_flow_detail);

        // The header is added before setAdapter, so it sits above every data row and shifts
        // adapter positions by one.
        headerView = LayoutInflater.from(activity).inflate(R.layout.layout_header_line, null);
        adapter.addHeaderView(headerView);

        recyclerView.setAdapter(adapter);

        initEvents();
        // Fires onRefresh, which loads the first page.
        mRefreshLayout.autoRefresh();
    }

    private void initEvents() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Clears the no-more-data flag that an earlier load-more may have set, so paging
                // works again after a refresh.
                refreshlayout.setNoMoreData(false);
                pageNum = 1;
                getInspectedData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Example: page 1 returns 10 rows, so totalCount is 11 and 10 < 11 requests page
                // 2. If page 2 returns 3 rows, totalCount becomes 13, equal to the size, so the
                // next pull stops here.
                if (adapter.getData().size() >= totalCount) {
                    refreshlayout.finishLoadMoreWithNoMoreData();
                    return;
                }

                pageNum++;
                getInspectedData();
            }

        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.w("onItemClick");
                curSelectedItemIndex = position;
                // The clicked record is kept so onActivityResult can update it in place.
                curSelectedItemInfo = (InspectionFlowInfo) adapter.getItem(position);
                Intent intent = new Intent(activity, InspectionReplyActivity.class);
                intent.putExtra("InspectionFlowInfo", curSelectedItemInfo);
                startActivityForResult(intent, REQUEST_CODE_REPLY);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                InspectionFlowInfo info = (InspectionFlowInfo) adapter.getItem(position);

            }
        });
    }

    /**
     * 获取待巡检列表数据
     */
    private void getInspectedData() {
        Map<String, Object> value = new HashMap<>();
        value.put("staffId", SessionManager.getAppSession().getStaffId());
        value.put("orgId", SessionManager.getAppSession().getOrgId());
        value.put("roleCode", SessionManager.getAppSession().getRoleCode());

        value.put("orderId", inspectionInfo.getOrderId());
        value.put("devCode", checkDeviceInfo.getDevCode());
        value.put("pageNum", pageNum);
        value.put("pageSize", pageSize);
        RequestBody body = ParamHelper.buildJSONParam(value);
        getPresenter().getInspectData(body);
    }

    /**
     * 获取已巡检列表数据
     */
    private void getHadInspectedData() {
        // Not paged and also sends devId. It runs only from inspectDataCallback, after each page
        // of items has been added.
        Map<String, Object> value = new HashMap<>();
        value.put("staffId", SessionManager.getAppSession().getStaffId());
        value.put("orgId", SessionManager.getAppSession().getOrgId());
        value.put("roleCode", SessionManager.getAppSession().getRoleCode());

        value.put("orderId", inspectionInfo.getOrderId());
        value.put("devCode", checkDeviceInfo.getDevCode());
        value.put("devId", checkDeviceInfo.getDevId());
        RequestBody body = ParamHelper.buildJSONParam(value);
        getPresenter().getHadInspectedData(body);
    }

    @Override
    public void stateError() {
        // Ends both indicators so a failed request does not leave the spinner running.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void inspectDataCallback(boolean successed, JsonObject result) {
        // An empty or absent array ends loading here, since no follow-up request is made. On page
        // 1 it empties the list and shows the no-data tip; on later pages it only disables
        // load-more.
        JsonArray jsonArray = result.getAsJsonArray("orderList");
        if (jsonArray == null || jsonArray.size() <= 0) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            if (pageNum == 1) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                mRefreshLayout.setEnableLoadMore(false);
                tv_dataLoadTips.setVisibility(View.VISIBLE);
            } else {
                mRefreshLayout.setEnableLoadMore(false);
            }
            return;
        }
        tv_dataLoadTips.setVisibility(View.GONE);
        Gson gson = new Gson();
        TypeToken<List<InspectionCheckItemInfo>> listTT = new TypeToken<List<InspectionCheckItemInfo>>() {
        };

        List<InspectionCheckItemInfo> checkItemList = gson.fromJson(jsonArray.toString(), listTT.getType());
        List<InspectionFlowInfo> list = new ArrayList<>();
        // Maps server check-item fields onto flow records. The check item id becomes retId, and
        // each record is tagged with this order and, when known, this device.
        for (InspectionCheckItemInfo checkItem : checkItemList) {
            InspectionFlowInfo info = new InspectionFlowInfo();
            info.setRetId(checkItem.getCheckItemId());
            info.setChkName(checkItem.getCheckItemName());
            info.setChkCode(checkItem.getCheckItemCode());
            info.setChkState(checkItem.getState());
            info.setOrderId(inspectionInfo.getOrderId());

            if (checkDeviceInfo != null) {
                info.setChkDevId(checkDeviceInfo.getDevId());
            }

            // A locally saved record for the same staff, order, device and code overrides isFinish
            // and chkState from the server.
            synchronizeDataFromDB(info);

            list.add(info);
        }

        // Page 1 replaces the rows and re-enables load-more, which an earlier empty page may have
        // turned off.
        if (pageNum == 1) {
            adapter.getData().clear();
            mRefreshLayout.setEnableLoadMore(true);
        }
        adapter.addData(list);
        // A full page leaves room for more rows; a short page marks the end of the list.
        totalCount = list.size() < pageSize ? adapter.getData().size() : adapter.getData().size() + 1;

        // Refresh indicators are finished only in hadInspectDataCallback or stateError, so the
        // spinner stays up across both requests.
        getHadInspectedData();
    }

    @Override
    public void hadInspectDataCallback(boolean successed, JsonObject result) {
        // Finished before the empty check, so a device with no inspected items still ends the
        // refresh.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        JsonArray jsonArray = result.getAsJsonArray("chkedItemList");
        if (jsonArray == null || jsonArray.size() <= 0) {
            return;
        }
        tv_dataLoadTips.setVisibility(View.GONE);

        Gson gson = new Gson();
        TypeToken<List<InspectionFlowInfo>> listTT = new TypeToken<List<InspectionFlowInfo>>() {
        };
        // Each inspected record replaces every row with the same chkCode and is marked finished
        // with "1". The replacement is not passed through synchronizeDataFromDB, so values
        // overlaid from Realm on that row are replaced by the server record.
        List<InspectionFlowInfo> checkItemList = gson.fromJson(jsonArray.toString(), listTT.getType());
        for (InspectionFlowInfo checkItem : checkItemList) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                InspectionFlowInfo info = adapter.getData().get(i);
                if (checkItem.getChkCode().equals(info.getChkCode())) {
                    checkItem.setIsFinish("1");
                    adapter.getData().set(i, checkItem);
                }
            }
        }
        // A full notify is used because any number of rows may have been swapped in place.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_REPLY) { // 反馈页面返回
                // A local save leaves the server data unchanged, so only the tapped row is
                // refreshed from Realm; otherwise both lists are fetched again from page 1.
                boolean isSaveLocal = data.getBooleanExtra("IsSaveLocal", false);
                if (isSaveLocal) { // 若是保存本地，只需要更新Adapter
                    // 从本地数据库中更新一下该项的信息
                    synchronizeDataFromDB(curSelectedItemInfo);
                    // Converts the data index to an adapter position by skipping the header.
                    adapter.notifyItemChanged(curSelectedItemIndex + adapter.getHeaderLayoutCount());
                } else { // 否则重新请求列表数据
                    mRefreshLayout.autoRefresh();
                }
            }
        }
    }

    private List<InspectionFlowInfo> loadModels() {
        List<InspectionFlowInfo> list = new ArrayList<>();
        InspectionFlowInfo info = buildModule("checkCode1", getResources().getString(R.string.string_inspection_item1));
        list.add(info);
        list.add(buildModule("checkCode2", getResources().getString(R.string.string_inspection_item2)));
        list.add(buildModule("checkCode3", getResources().getString(R.string.string_inspection_item3)));
        list.add(buildModule("checkCode4", getResources().getString(R.string.string_inspection_item4)));
        list.add(buildModule("checkCode5", getResources().getString(R.string.string_inspection_item5)));
        info = buildModule("checkCode6", getResources().getString(R.string.string_inspection_item6));
        info.setIsFinish("0");
        list.add(info);
        return list;
    }

    private InspectionFlowInfo buildModule(String chkCode, String chkName) {
        InspectionFlowInfo info = new InspectionFlowInfo();
        info.setOrderId(inspectionInfo.getOrderId());
        info.setChkCode(chkCode);
        info.setChkName(chkName);
        info.setIsFinish("0");

        if (checkDeviceInfo != null) {
            info.setChkDevId(checkDeviceInfo.getDevId());
        }

        return info;
    }

    // 从本地数据库同步数据
    private void synchronizeDataFromDB(InspectionFlowInfo info) {
        // Opens the default Realm instance for each call and closes it in finally, even if the
        // query throws. With no match, info keeps the values it came with.
        Realm realm = Realm.getDefaultInstance();
        try {
            InspectionFlowInfo exceptChkInfo = realm.where(InspectionFlowInfo.class)
                    .equalTo("staffId", SessionManager.getAppSession().getStaffId())
                    .equalTo("orderId", info.getOrderId())
                    .equalTo("chkDevId", info.getChkDevId())
                    .equalTo("chkCode", info.getChkCode())
                    .findFirst();
            if (exceptChkInfo != null) {
                info.setIsFinish(exceptChkInfo.getIsFinish());
                info.setChkState(exceptChkInfo.getChkState());
            }
        } finally {
            realm.close();
        }
    }

    // 从本地数据库同步数据
    private void synchronizeDataFromDB(List<InspectionFlowInfo> list) {
        for (int i = 0; i < list.size(); i++) {
            synchronizeDataFromDB(list.get(i));
        }
    }
}
