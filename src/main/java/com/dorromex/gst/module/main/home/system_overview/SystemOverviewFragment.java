/*
 * Loads the overview cards in two steps. A refresh calls the presenter's getData; callback
 * replaces the adapter list with the kpiList cards and then requests NB-IoT statistics, and
 * nbiotCallback sums those into one extra card added at the end. A string flag, "true" or "false",
 * travels through the presenter and back so that only pull-to-refresh requests stop the spinner.
 * referData reloads silently and can be called from any thread. Tapping a card opens the NB-IoT
 * device list or the project list, with the card passed as an extra.
 */
package com.dorromex.gst.module.main.home.system_overview;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.BaseFragment;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.model.NameValue;
import com.dorromex.gst.model.main.home.SystemOverviewInfo;
import com.dorromex.gst.module.main.inspection.activity.ProjectListActivity;
import com.dorromex.gst.module.main.nbiot.NBIoTDeviceSecondLevelActivity;
import com.dorromex.gst.utils.ParamHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 系统总览：每个系统一张统计卡片（kpiList），NB-IoT 设备的卡片由 NB 项目统计汇总而来。
 * 点卡片进入该系统的工程列表（NB-IoT 进入 NB 设备列表）。
 */
public class SystemOverviewFragment extends BaseFragment<SystemOverviewPresenter> implements SystemOverviewContract.View {

    @BindView(R.id.tv_dataLoadTips)
    TextView tv_dataLoadTips;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    /**
     * Holds both kinds of cards; callback replaces its list and nbiotCallback extends it.
     */
    private BaseQuickAdapter<SystemOverviewInfo, BaseViewHolder> adapter;

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_system_overview;
    }

    @Override
    protected void initEventAndData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<SystemOverviewInfo, BaseViewHolder>(R.layout.item_system_overview) {
            @Override
            protected void convert(BaseViewHolder helper, SystemOverviewInfo item) {
                helper.setText(R.id.tv_title, item.getTitle());
                // Each of the four count rows appears only when the card has that count; the
                // NB-IoT card built below sets three, so its fourth row is hidden.
                setCount(helper, R.id.ll_first, R.id.tv_first_name, R.id.tv_first_value, item.getFirstCount());
                setCount(helper, R.id.ll_second, R.id.tv_second_name, R.id.tv_second_value, item.getSecondCount());
                setCount(helper, R.id.ll_third, R.id.tv_third_name, R.id.tv_third_value, item.getThirdCount());
                setCount(helper, R.id.ll_fourth, R.id.tv_fourth_name, R.id.tv_fourth_value, item.getFourthCount());
            }
        };
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SystemOverviewInfo info = (SystemOverviewInfo) adapter.getItem(position);
                // The card's layout type picks the destination: the NB-IoT card opens the device
                // list and every other card opens the project list.
                Intent intent = new Intent(getContext(), info.getLayoutType() == SystemOverviewInfo.LAYOUT_TYPE_NBIOT
                        ? NBIoTDeviceSecondLevelActivity.class : ProjectListActivity.class);
                intent.putExtra("SystemOverviewInfo", info);
                startActivity(intent);
            }
        });

        // Load-more is turned off, so onLoadMore below never fires and only the refresh path
        // fetches data.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData("true");
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }
        });
        // autoRefresh plays the refresh animation and calls onRefresh, so the first load takes the
        // "true" path and callback closes the spinner.
        mRefreshLayout.autoRefresh();
    }

    private static void setCount(BaseViewHolder helper, int layoutId, int nameId, int valueId, NameValue count) {
        // setGone takes a visibility flag here: true shows the row and false removes it, so a null
        // count leaves no blank row.
        helper.setGone(layoutId, count != null);
        if (count != null) {
            helper.setText(nameId, count.getName()).setText(valueId, count.getValue());
        }
    }

    private Map<String, Object> sessionParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("staffId", SessionManager.getAppSession().getStaffId());
        params.put("orgId", SessionManager.getAppSession().getOrgId());
        params.put("roleCode", SessionManager.getAppSession().getRoleCode());
        return params;
    }

    /**
     * isRefresh 为 "true" 时由下拉刷新发起，结果返回后结束刷新动画
     */
    private void getData(String isRefresh) {
        // isRefresh is passed along unchanged and comes back in callback, which uses it to decide
        // whether to stop the spinner.
        getPresenter().getData(ParamHelper.buildJSONParam(sessionParams()), isRefresh);
    }

    /**
     * 收到新的推送警情后静默刷新总览（可在非主线程调用）
     */
    public void referData() {
        // Does nothing when the fragment is not attached to an activity.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The refresh layout may already be null by the time the runnable runs, so the
                    // reload is skipped then.
                    if (mRefreshLayout != null) {
                        getData("false");
                    }
                }
            });
        }
    }

    @Override
    public void stateError() {
        // Any error finishes the refresh, whether or not pull-to-refresh started it.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void callback(JsonObject jsonObject, String isRefresh) {
        if ("true".equals(isRefresh)) {
            // Only pull-to-refresh requests started the spinner, so silent reloads with "false"
            // leave it alone.
            mRefreshLayout.finishRefresh();
        }
        // Starts as an empty list, so a missing kpiList clears the cards and shows the empty tip.
        List<SystemOverviewInfo> list = new ArrayList<>();
        JsonArray kpiList = jsonObject.getAsJsonArray("kpiList");
        if (kpiList != null) {
            list = new Gson().fromJson(kpiList, new TypeToken<List<SystemOverviewInfo>>() {
            }.getType());
        }
        adapter.setNewData(list);
        // The tip shows when there are no KPI cards; nbiotCallback hides it again once an NB-IoT
        // card is added.
        tv_dataLoadTips.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);

        // NB-IoT 设备卡片
        RequestBody body = ParamHelper.buildJSONParam(sessionParams());
        // The NB-IoT request goes out after each overview result, so its card is added after the
        // KPI cards already in the list.
        getPresenter().getNBIoTData(body);
    }

    @Override
    public void nbiotCallback(JsonObject jsonObject) {
        JsonArray dataList = jsonObject.getAsJsonArray("dataList");
        // No card is added when there are no NB-IoT projects.
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        float total = 0;
        float fire = 0;
        float fault = 0;
        // Adds up the three counters over all NB projects. For example, two projects with devTotal
        // 10 and 5, fireNum 1 and 0, and faultNum 2 and 3 give 15, 1 and 5. Each item must have
        // all three keys.
        for (JsonElement element : dataList) {
            JsonObject item = element.getAsJsonObject();
            total += item.get("devTotal").getAsFloat();
            fire += item.get("fireNum").getAsFloat();
            fault += item.get("faultNum").getAsFloat();
        }
        // The card is built as JSON with layoutType, title, type and the count objects, then
        // turned into a SystemOverviewInfo by Gson like the server cards.
        JsonObject card = new JsonObject();
        card.addProperty("layoutType", SystemOverviewInfo.LAYOUT_TYPE_NBIOT);
        card.addProperty("title", "NB-IoT烟感");
        card.addProperty("type", "devNBTable");
        card.add("firstCount", nameValue("设备总数", total));
        card.add("secondCount", nameValue("火警", fire));
        card.add("thirdCount", nameValue("故障", fault));
        List<SystemOverviewInfo> data = adapter.getData();
        // Removes the first existing NB-IoT card, so repeated loads replace it instead of adding a
        // duplicate.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getLayoutType() == SystemOverviewInfo.LAYOUT_TYPE_NBIOT) {
                adapter.remove(i);
                break;
            }
        }
        adapter.addData(new Gson().fromJson(card, SystemOverviewInfo.class));
        tv_dataLoadTips.setVisibility(View.GONE);
    }

    private static JsonObject nameValue(String name, float value) {
        JsonObject object = new JsonObject();
        object.addProperty("name", name);
        // Formats with no decimals, using half-up rounding: 15.0 becomes "15" and 2.5 becomes "3".
        object.addProperty("value", String.format("%.0f", value));
        return object;
    }
}
