/*
 * Shows a searchable, pull-to-refresh list of NB-IoT device summaries, one row per project, with
 * three count fields above it. initEventAndData reads the ProjectInfo and SystemOverviewInfo
 * extras, sets up the spinner and list, attaches listeners through initEvents and then calls
 * autoRefresh, whose onRefresh resets pageNum and calls getData. getData builds a JSON body from
 * session fields, paging, search text and project code and hands it to the presenter. The
 * presenter answers through callback, or stateError on failure, and both end the refresh and
 * load-more animations. pageNum and totalCount are shared between the refresh listener and
 * callback, which use them to decide whether to replace rows or append them.
 */
package com.dorromex.gst.module.main.nbiot;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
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
import com.dorromex.gst.model.main.nbiot.NBIoTDeviceSecondLevelInfo;
import com.dorromex.gst.utils.ParamHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class NBIoTDeviceSecondLevelActivity extends BaseActivity<NBIoTDeviceSecondLevelPresenter>
        implements NBIoTDeviceSecondLevelContract.View {

    private static final int REQUEST_CODE_DEAL_PERSON = 0x01;

    private static final String TAG = "NBIoTDeviceSecondLevelActivity";

    private Activity activity;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private NBIoTDeviceSecondLevelAdapter adapter;

    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.searchBtn)
    Button searchBtn;
    @BindView(R.id.searchEt)
    EditText searchEt;

    @BindView(R.id.tv_dataLoadTips)
    TextView tv_dataLoadTips;

    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_fire)
    TextView tv_fire;
    @BindView(R.id.tv_fault)
    TextView tv_fault;

    @BindView(R.id.sp_condition)
    Spinner sp_condition;

    /**
     * Taken from the intent extras; when it is null, getData sends an empty projCode.
     */
    private ProjectInfo projectInfo;

    /**
     * When this is passed in, its three counts fill the header once and setCountData leaves the
     * header alone; when it is absent, the header is summed from the loaded rows instead.
     */
    private SystemOverviewInfo systemOverviewInfo;

    /**
     * Row total reported by the server in the last callback; onLoadMore compares the adapter size
     * against it to decide whether to fetch another page.
     */
    private int totalCount;

    /**
     * A pageSize of 9999 lets a single page carry up to 9999 rows; pageNum goes back to 1 on every
     * refresh and goes up by one on each load-more.
     */
    private int pageNum = 1, pageSize = 9999;

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_nbiot_device_second_level;
    }

    @Override
    protected void initEventAndData() {
        setTitle("工程列表");

        activity = this;

        projectInfo = (ProjectInfo) getIntent().getSerializableExtra("ProjectInfo");

        systemOverviewInfo = (SystemOverviewInfo) getIntent().getSerializableExtra("SystemOverviewInfo");

        // Only runs when the caller passed an overview; otherwise the header stays empty until
        // setCountData fills it from the first page.
        if (systemOverviewInfo != null) {
            tv_total.setText(systemOverviewInfo.getFirstCount().getValue());
            tv_fire.setText(systemOverviewInfo.getSecondCount().getValue());
            tv_fault.setText(systemOverviewInfo.getThirdCount().getValue());
        }

        ArrayAdapter spinnerAdapter = new ArrayAdapter(this, R.layout.spinner_common_item,
                getResources().getStringArray(R.array.nb_second_level_array));
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_common_dropdown_item);
        sp_condition.setAdapter(spinnerAdapter);
        // getData never reads the spinner, so changing the selection does not start a reload.
        sp_condition.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new NBIoTDeviceSecondLevelAdapter(R.layout.item_nbiot_device_second_level);

        recyclerView.setAdapter(adapter);

        // Listeners are attached first so that the refresh started on the next line reaches
        // onRefresh and loads page 1.
        initEvents();

        mRefreshLayout.autoRefresh();

    }

    private void initEvents() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears a no-more-data state left by an earlier load-more, so paging can work
                // again after the new first page arrives.
                refreshLayout.setNoMoreData(false);
                pageNum = 1;
                getData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Paging stops once every row the server counted is shown: with 12 rows loaded and
                // totalCount 12 it ends, with 9 of 12 it fetches the next page.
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

                // The tapped row's item is passed to the third-level screen under the key
                // "NBIoTDeviceSecondLevelInfo".
                NBIoTDeviceSecondLevelInfo nBIoTDeviceSecondLevelInfo = (NBIoTDeviceSecondLevelInfo) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("NBIoTDeviceSecondLevelInfo", nBIoTDeviceSecondLevelInfo);
                to(NBIoTDeviceThirdLevelActivity.class, bundle);
            }
        });


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                NBIoTDeviceSecondLevelInfo nBIoTDeviceSecondLevelInfo = (NBIoTDeviceSecondLevelInfo) adapter.getItem(position);

                // The adapter registers only line_title for child clicks. Tapping it flips the
                // item's expand flag and redraws that one row, so convert shows or hides its
                // detail section.
                switch (view.getId()) {
                    case R.id.line_title:
                        if (nBIoTDeviceSecondLevelInfo.isExpand()) {
                            nBIoTDeviceSecondLevelInfo.setExpand(false);
                        } else {
                            nBIoTDeviceSecondLevelInfo.setExpand(true);
                        }
                        adapter.notifyItemChanged(position);
                        break;
                    default:
                        break;
                }
            }
        });

        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Searching jumps to the top and re-runs the refresh, which resets pageNum to 1,
                // so the search result replaces the list rather than being appended.
                recyclerView.scrollToPosition(0);
                mRefreshLayout.autoRefresh();
            }
        });
    }

    private void getData() {
        Map<String, String> param = new HashMap<>();
        // The request carries the session identity, the paging values, an empty keyValue, the
        // search text as qryTitel and the project code, or an empty string when there is no
        // project.
        param.put("staffId", SessionManager.getAppSession().getStaffId());
        param.put("orgId", SessionManager.getAppSession().getOrgId());
        param.put("roleCode", SessionManager.getAppSession().getRoleCode());
        param.put("pageSize", pageSize + "");
        param.put("pageNum", pageNum + "");
        param.put("keyValue", "");

        String qryTitel = searchEt.getText().toString();
        param.put("qryTitel", qryTitel);

        if (projectInfo != null) {
            String projCode = projectInfo.getProjCode();
            param.put("projCode", projCode);
        } else {
            param.put("projCode", "");
        }

        RequestBody body = ParamHelper.buildJSONParam(param);
        getPresenter().getData(body);
    }

    @Override
    public void stateError() {
        // Ends both animations so the layout does not stay in its loading state; the list keeps
        // its current rows.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void callback(boolean isSuccess, JsonObject object) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // totalCount is read before dataList is checked, so onLoadMore sees the latest total even
        // when this page is empty. A missing totalCount key makes get return null and this line
        // throws.
        totalCount = object.get("totalCount").getAsInt();
        JsonArray dataList = object.getAsJsonArray("dataList");
        if (dataList != null && dataList.size() > 0) {

            tv_dataLoadTips.setVisibility(View.GONE);

            String dataListStr = dataList.toString();
            Gson gson = new Gson();
            // The TypeToken keeps the generic element type, so Gson builds
            // NBIoTDeviceSecondLevelInfo objects rather than plain maps.
            List<NBIoTDeviceSecondLevelInfo> resultDataList = gson.fromJson(dataListStr, new TypeToken<List<NBIoTDeviceSecondLevelInfo>>() {
            }.getType());

            // Page 1 replaces the list: it clears the backing data before addData and turns
            // load-more back on, since an earlier empty result may have switched it off.
            if (pageNum == 1) {
                adapter.getData().clear();
                mRefreshLayout.setEnableLoadMore(true);
            }
            adapter.addData(resultDataList);
            // The header is summed only from the rows in this response, not from the whole list.
            setCountData(resultDataList);
        } else {
            // Clearing getData() directly sends no change notice, so notifyDataSetChanged is
            // needed here. An empty first page also disables load-more and shows the no-data tip,
            // while an empty later page only disables load-more.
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
     * Acts only when no overview was passed in. It parses each row's count strings as floats and
     * sums them, and %.0f rounds each sum to a whole number, so rows with devTotal "3" and "5"
     * show "8". Float.parseFloat throws on a null or non-numeric field.
     */
    private void setCountData(List<NBIoTDeviceSecondLevelInfo> resultDataList) {
        if (systemOverviewInfo == null) {
            float totalCount = 0;
            float fireCount = 0;
            float faultCount = 0;
            float onlineCount = 0;

            for (NBIoTDeviceSecondLevelInfo nBIoTDeviceSecondLevelInfo : resultDataList) {
                totalCount += Float.parseFloat(nBIoTDeviceSecondLevelInfo.getDevTotal());
                fireCount += Float.parseFloat(nBIoTDeviceSecondLevelInfo.getFireNum());
                faultCount += Float.parseFloat(nBIoTDeviceSecondLevelInfo.getFaultNum());
                onlineCount += Float.parseFloat(nBIoTDeviceSecondLevelInfo.getOnlineNum());
            }

            String totalCountStr = String.format("%.0f", totalCount);
            String fireCountStr = String.format("%.0f", fireCount);
            String faultCountStr = String.format("%.0f", faultCount);
            // The rate division runs only when the rounded total is nonzero.
            if (Float.parseFloat(totalCountStr) != 0) {
                float onlineRate = onlineCount / totalCount * 100;
                String onlineRateStr = String.format("%.0f%%", onlineRate);
            }

            tv_total.setText(totalCountStr);
            tv_fire.setText(fireCountStr);
            tv_fault.setText(faultCountStr);
        }
    }

    /**
     * Builds a fixed-size list of four empty anonymous NBIoTDeviceSecondLevelInfo subclasses;
     * Arrays.asList rejects add and remove.
     */
    private List<NBIoTDeviceSecondLevelInfo> loadModels() {
        List<NBIoTDeviceSecondLevelInfo> models = Arrays.asList(
                new NBIoTDeviceSecondLevelInfo() {},
                new NBIoTDeviceSecondLevelInfo() {},
                new NBIoTDeviceSecondLevelInfo() {},
                new NBIoTDeviceSecondLevelInfo() {}
        );

        return models;
    }

}
