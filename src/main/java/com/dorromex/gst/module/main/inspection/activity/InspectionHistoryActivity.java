/*
 * Shows a paged history of inspection check items for one device of an inspection order, marking
 * each item as normal or abnormal. initEventAndData reads the order, device and BaseInfo extras,
 * builds the list adapter with a header row, wires the refresh and load-more listeners, and then
 * starts an automatic refresh. Each request goes through getData to the presenter, which answers
 * with callback on success or stateError on failure. The listeners and both answers share pageNum:
 * requests move it forward first, a failure moves it back, and a response for page 1 replaces the
 * list while later pages append to it. Tapping a row opens InspectionReplyActivity for a result.
 */
package com.dorromex.gst.module.main.inspection.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import com.dorromex.gst.model.main.inspection.CheckDeviceInfo;
import com.dorromex.gst.model.main.inspection.InspectionFlowInfo;
import com.dorromex.gst.model.main.inspection.InspectionInfo;
import com.dorromex.gst.model.main.maintenance.UploadPhotoInfo;
import com.dorromex.gst.module.main.inspection.contract.InspectionHistoryContract;
import com.dorromex.gst.module.main.inspection.presenter.InspectionHistoryPresenter;
import com.dorromex.gst.utils.ParamHelper;
import com.dorromex.gst.widget.y_divideritemdecoration.GridViewDividerItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class InspectionHistoryActivity extends BaseActivity<InspectionHistoryPresenter> implements InspectionHistoryContract.View {
    private static final String TAG = InspectionHistoryActivity.class.getSimpleName();
    /**
     * Request code for the reply screen opened from a row tap; it comes back with that screen's
     * result.
     */
    private static final int REQUEST_CODE_REPLY = 1;

    private Activity activity;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_oper_condition)
    TextView tv_oper_condition;
    @BindView(R.id.rv_picture)
    RecyclerView rv_picture;
    @BindView(R.id.tv_dataLoadTips)
    TextView tv_dataLoadTips;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    private View headerView;
    private TextView tv_header;

    private BaseQuickAdapter<InspectionFlowInfo, BaseViewHolder> inspectionAdapter;
    private BaseQuickAdapter<UploadPhotoInfo, BaseViewHolder> pictureAdapter;


    private InspectionInfo inspectionInfo;
    private CheckDeviceInfo checkDeviceInfo;

    /**
     * One-based page index sent with every request; callback treats 1 as "replace the list" and
     * anything higher as "append".
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Total row count used by the load-more guard; while it is 0 the guard is skipped and every
     * pull asks for the next page.
     */
    private int totalCount;

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        activity = this;
        setTitle("巡检历史");

        // Both extras are dereferenced later in getData and buildModule, and BaseInfo must hold a
        // devName entry, because calling toString on a missing entry throws NullPointerException.
        inspectionInfo = (InspectionInfo) getIntent().getSerializableExtra("InspectionInfo");
        checkDeviceInfo = (CheckDeviceInfo) getIntent().getSerializableExtra("CheckDeviceInfo");
        Map<String, String> baseInfo = (Map<String, String>) getIntent().getSerializableExtra("BaseInfo");

        tv_name.setText(baseInfo.get("devName").toString());
        tv_address.setText(baseInfo.get("devName").toString());
        // Nested scrolling is turned off so the list does not take part in nested scroll dispatch
        // with its parent, and touch focus is turned off so the list does not take focus.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        inspectionAdapter = new BaseQuickAdapter<InspectionFlowInfo, BaseViewHolder>(R.layout.item_inspection_history) {
            @Override
            protected void convert(BaseViewHolder helper, InspectionFlowInfo item) {
                ImageView iv_status = helper.getView(R.id.iv_status);
                TextView tv_status = helper.getView(R.id.tv_status);
                TextView tv_content = helper.getView(R.id.tv_content);

                // Only the exact string "1" counts as normal; any other value, including null,
                // takes the red abnormal branch.
                if ("1".equals(item.getChkState())) {
                    iv_status.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_xj_ywc));
                    tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.appGreenColor));
                    tv_status.setText("正常");
                    tv_content.setText(item.getChkName());
                } else {
                    iv_status.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_yc));
                    tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.appRedColor));
                    tv_status.setText("异常");
                    tv_content.setText(item.getChkName());
                }
            }
        };
        // The header is inflated without a parent and placed above all data rows by the adapter.
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_header_line, null);
        inspectionAdapter.addHeaderView(headerView);

        recyclerView.setAdapter(inspectionAdapter);

        initEvents();
        // Runs onRefresh from the listener set just above, so the first page loads without user
        // action; initEvents must run before this call.
        mRefreshLayout.autoRefresh();
    }

    private void initEvents() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears a no-more-data state left by an earlier finishLoadMoreWithNoMoreData, so
                // load-more can fire again after a refresh.
                refreshLayout.setNoMoreData(false);
                pageNum = 1;
                getData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with totalCount 25 and pages of 10, the third page brings the adapter
                // to 25 rows, 25 >= 25, so the next pull ends with no more data instead of
                // requesting page 4.
                if (totalCount > 0 && inspectionAdapter.getData().size() >= totalCount) {
                    refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                } else {
                    // The page moves forward before the request; stateError steps it back if the
                    // request fails, so the same page is asked for again.
                    pageNum++;
                    getData();
                }
            }
        });
        /**
         * 点击事件
         */
        inspectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.w("onItemClick");
                // The row's InspectionFlowInfo goes to the reply screen under the key
                // InspectionFlowInfo.
                InspectionFlowInfo info = (InspectionFlowInfo) adapter.getItem(position);

                Intent intent = new Intent(activity, InspectionReplyActivity.class);
                intent.putExtra("InspectionFlowInfo", info);
                activity.startActivityForResult(intent, REQUEST_CODE_REPLY);
            }
        });

        /**
         * item child 点击事件
         */
        inspectionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                InspectionFlowInfo info = (InspectionFlowInfo) adapter.getItem(position);
            }
        });
    }

    /**
     * 初始化图片
     */
    private void initPictureView() {
        // Three-column grid with a 10.0F white divider between cells.
        rv_picture.setLayoutManager(new GridLayoutManager(this, 3));
        rv_picture.setItemAnimator(new DefaultItemAnimator());
        rv_picture.addItemDecoration(new GridViewDividerItemDecoration(this, 3, 10.0F, R.color.white));
        pictureAdapter = new BaseQuickAdapter<UploadPhotoInfo, BaseViewHolder>(R.layout.item_picture_view) {
            @Override
            protected void convert(BaseViewHolder helper, UploadPhotoInfo item) {

            }
        };
        rv_picture.setAdapter(pictureAdapter);
        // Three empty UploadPhotoInfo items fill the grid; convert binds nothing, so each cell
        // shows item_picture_view as inflated.
        pictureAdapter.addData(loadPictureModels());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Builds the request from the current session's staff, org and role plus the order id, device
     * id and paging values; ParamHelper turns the map into a JSON request body for the presenter.
     */
    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("staffId", SessionManager.getAppSession().getStaffId());
        params.put("orgId", SessionManager.getAppSession().getOrgId());
        params.put("roleCode", SessionManager.getAppSession().getRoleCode());

        params.put("orderId", inspectionInfo.getOrderId());
        params.put("chkDevId", checkDeviceInfo.getDevId());
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        RequestBody body = ParamHelper.buildJSONParam(params);
        getPresenter().getData(body);
    }

    /**
     * Example: a load-more from page 2 to 3 that fails sets pageNum back to 2; page 1 is never
     * lowered to 0. Both finish calls are made because either indicator may be running.
     */
    @Override
    public void stateError() {
        if (pageNum > 1) {
            pageNum--;
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void callback(boolean IsNetWork, JsonObject jobj) {
        // Both indicators are stopped, since the same callback serves refresh and load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        // A missing orderList key gives null here and is handled like an empty page.
        JsonArray jsonArray = jobj.getAsJsonArray("orderList");
        if (jsonArray != null && jsonArray.size() > 0) {
            tv_dataLoadTips.setVisibility(View.GONE);
            Gson gson = new Gson();
            List<InspectionFlowInfo> tempList = gson.fromJson(jsonArray.toString(), new TypeToken<List<InspectionFlowInfo>>() {
            }.getType());

            // Every row from the server is marked finished, unlike buildModule, which starts items
            // as unfinished.
            for (InspectionFlowInfo info : tempList) {
                info.setIsFinish("1");
            }
            // A first page drops the old rows and turns load-more back on, which an earlier empty
            // response may have turned off.
            if (pageNum == 1) {
                inspectionAdapter.getData().clear();
                mRefreshLayout.setEnableLoadMore(true);
            }
            inspectionAdapter.addData(tempList);

        } else {
            // An empty first page clears the rows, calls notifyDataSetChanged because the list was
            // changed directly, turns off load-more and shows the empty-data tip; an empty later
            // page only turns off load-more and keeps the rows already shown.
            if (pageNum == 1) {
                inspectionAdapter.getData().clear();
                inspectionAdapter.notifyDataSetChanged();
                mRefreshLayout.setEnableLoadMore(false);
                tv_dataLoadTips.setVisibility(View.VISIBLE);
            } else {
                mRefreshLayout.setEnableLoadMore(false);
            }
        }


    }

    /**
     * Builds six items locally with check codes checkCode1 to checkCode6 and names from string
     * resources; the fourth is set to state "0", so it shows as abnormal.
     */
    private List<InspectionFlowInfo> loadModels() {
        List<InspectionFlowInfo> models = new ArrayList<>();
        models.add(buildModule("checkCode1", getResources().getString(R.string.string_inspection_item1)));
        models.add(buildModule("checkCode2", getResources().getString(R.string.string_inspection_item2)));
        models.add(buildModule("checkCode3", getResources().getString(R.string.string_inspection_item3)));

        InspectionFlowInfo info = buildModule("checkCode4", getResources().getString(R.string.string_inspection_item4));
        info.setChkState("0");

        models.add(info);
        models.add(buildModule("checkCode5", getResources().getString(R.string.string_inspection_item5)));
        models.add(buildModule("checkCode6", getResources().getString(R.string.string_inspection_item6)));

        return models;
    }

    /**
     * New items start as normal ("1") and unfinished ("0"); inspectionInfo must be non-null, while
     * the device id is only set when checkDeviceInfo exists.
     */
    private InspectionFlowInfo buildModule(String chkCode, String chkName) {
        InspectionFlowInfo info = new InspectionFlowInfo();
        info.setOrderId(inspectionInfo.getOrderId());
        info.setChkCode(chkCode);
        info.setChkName(chkName);
        info.setChkState("1");
        info.setIsFinish("0");
        if (checkDeviceInfo != null) {
            info.setChkDevId(checkDeviceInfo.getDevId());
        }

        return info;
    }

    private List<UploadPhotoInfo> loadPictureModels() {
        List<UploadPhotoInfo> models = new ArrayList<>();
        models.add(new UploadPhotoInfo());
        models.add(new UploadPhotoInfo());
        models.add(new UploadPhotoInfo());
        return models;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_inspection_history;
    }


}
