/*
 * Shows a paged, pull-to-refresh list of fire training types and opens FireControlTrainActivity
 * for the tapped entry. initEventAndData sets up the list and listeners, then autoRefresh fires
 * onRefresh, which resets pageNum to 1 and calls getData. The presenter answers through callback,
 * which replaces the list on page 1 and appends on later pages. Load-more compares the adapter's
 * item count with totalCount before asking for another page, and onResume requests data again.
 */
package com.dorromex.gst.module.main.fireTrain;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.BaseActivity;
import com.dorromex.gst.model.main.fireControlTrain.FireControlTrainType;
import com.dorromex.gst.module.main.fireTrain.adapter.FireControlTrainTypeAdapter;
import com.dorromex.gst.module.main.fireTrain.contract.FireControlTrainTypeContract;
import com.dorromex.gst.module.main.fireTrain.presenter.FireControlTrainTypePresenter;
import com.dorromex.gst.utils.ParamHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class FireControlTrainTypeActivity extends BaseActivity<FireControlTrainTypePresenter> implements FireControlTrainTypeContract.View {

    /**
     * Page counter starting at 1; callback treats 1 as "replace the list" and any higher value as
     * "append".
     */
    private int pageNum = 1;

    private int pageSize = 10;

    /**
     * Compared with the adapter's item count in onLoadMore to decide whether another page is
     * requested.
     */
    private int totalCount;
    /**
     * Kept so the anonymous listeners can use this Activity as the Intent context and launcher.
     */
    private Activity activity;
    private FireControlTrainTypeAdapter adapter;

    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_fire_control_train_type;
    }

    @Override
    protected void initEventAndData() {
        activity = this;
        setTitle("消防培训类型");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new FireControlTrainTypeAdapter(R.layout.item_fire_control_train_type);
        recyclerView.setAdapter(adapter);

        initEvents();

        // autoRefresh fires the onRefresh listener registered in initEvents, so initEvents must
        // run before it for the first load to happen.
        mRefreshLayout.autoRefresh();
    }

    private void initEvents() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears any earlier no-more-data state so load-more works again after a refresh.
                refreshLayout.setNoMoreData(false);
                pageNum = 1;
                getData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with 10 items loaded and totalCount 25, pageNum goes from 1 to 2 and
                // another request is sent; if totalCount is 10 or less, the footer shows no more
                // data instead.
                if (adapter.getData().size() < totalCount) {
                    pageNum += 1;
                    getData();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.w("onItemClick");
                FireControlTrainType info = (FireControlTrainType) adapter.getItem(position);
                Intent intent = new Intent(activity, FireControlTrainActivity.class);
                intent.putExtra("fireControlTrainTypeInfo",info);
                // The "seekon" flag is passed as the string "true", not as a boolean extra.
                intent.putExtra("seekon","true");
                activity.startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }


    /**
     * 获取数据
     */
    private void getData() {

        Map<String, Object> params = new HashMap<>();
        // ParamHelper turns this map into the JSON request body; trainType is a fixed value for
        // every request.
        params.put("trainType", "FtSysLawReg");

        RequestBody requestBody = ParamHelper.buildJSONParam(params);

        getPresenter().getData(requestBody);
    }

    @Override
    public void callback(boolean result, JsonObject jsonObject) {
        // Both indicators are stopped on every response, so whichever one started the request
        // (refresh or load more) ends whatever the result.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        // Gson returns null when the "list" member is absent, which the check below treats like an
        // empty list.
        JsonArray array = jsonObject.getAsJsonArray("list");

        if (array != null && array.size() > 0) {

            List<FireControlTrainType> data = new Gson().fromJson(array.toString(), new TypeToken<List<FireControlTrainType>>() {
            }.getType());


            // Page 1 drops the old items and re-enables load-more; addData then appends and
            // refreshes the view for any page.
            if (pageNum == 1) {
                adapter.getData().clear();
                mRefreshLayout.setEnableLoadMore(true);
            }
            adapter.addData(data);

        } else {
            // An empty first page clears the list and must notify explicitly, since no addData
            // call follows; any empty response turns load-more off so paging stops.
            if (pageNum == 1) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests data again each time the screen returns to the foreground, using whatever
        // pageNum currently holds.
        getData();
    }

}
