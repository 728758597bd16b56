/*
 * Shows a paged, searchable list of fire-training items of one training type passed in by the
 * caller. Pull-to-refresh resets to page 1 and load-more advances the page; both build a JSON body
 * from page, page size, search text and training type and hand it to the presenter. The reply
 * arrives in callback, which marks each item as document or video from its attachment extension
 * and replaces or extends the list. Tapping an item opens a PDF viewer or a video viewer according
 * to that mark.
 */
package com.dorromex.gst.module.main.fireTrain;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.BaseActivity;
import com.dorromex.gst.model.main.fireControlTrain.FireControlTrain;
import com.dorromex.gst.model.main.fireControlTrain.FireControlTrainType;
import com.dorromex.gst.module.main.fireTrain.adapter.FireControlTrainAdapter;
import com.dorromex.gst.module.main.fireTrain.contract.FireControlTrainContract;
import com.dorromex.gst.module.main.fireTrain.presenter.FireControlTrainPresenter;
import com.dorromex.gst.utils.ParamHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class FireControlTrainActivity extends BaseActivity<FireControlTrainPresenter> implements FireControlTrainContract.View {
    /**
     * Kept as the context for the item-click intents, since inside the listener this refers to the
     * listener.
     */
    private Activity activity;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.searchBtn)
    Button searchBtn;
    @BindView(R.id.searchEt)
    EditText searchEt;

    private FireControlTrainAdapter adapter;

    //当前页的索引
    private int pageNum=1;
    //每页条目数
    private int pageSize=10;
    /**
     * Total row count reported by the server; load-more compares the number of shown rows against
     * it.
     */
    private int totalCount;

    /**
     * Must come from the launching intent; getData reads its training type on every request, so a
     * missing extra fails there.
     */
    private FireControlTrainType fireControlTrainTypeInfo;

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        activity = this;

        fireControlTrainTypeInfo = (FireControlTrainType) getIntent().getSerializableExtra("fireControlTrainTypeInfo");

        setTitle("消防培训列表");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new FireControlTrainAdapter(R.layout.item_fire_control_train);
        recyclerView.setAdapter(adapter);

        initEvents();

        // Triggers onRefresh, so the first page loads through the same path as a manual pull.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen scrolls to the top and reloads from page 1, so the list reflects
        // any change made while away.
        recyclerView.scrollToPosition(0);
        mRefreshLayout.autoRefresh();
    }

    private void initEvents() {


        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Clears the no-more-data state left by an earlier load-more, so paging works
                // again after a refresh.
                refreshlayout.setNoMoreData(false);
                pageNum=1;
                getData();

            }
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // With 25 rows in total and 10 per page, pages 1 to 3 bring 25 rows, so the next
                // pull stops here instead of requesting page 4.
                if (adapter.getData().size() >= totalCount) {
                    refreshlayout.finishLoadMoreWithNoMoreData();
                } else {
                    pageNum += 1;
                    getData();
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.w("onItemClick");
                // playType was set in callback for items with an attachment; an item without an
                // attachment keeps whatever value it was parsed with.
                FireControlTrain fireControlTrain = (FireControlTrain)adapter.getItem(position);
                // An empty playType shows a toast instead of opening a viewer; "0" opens the PDF
                // viewer and any other value opens the video viewer.
                if(!TextUtils.isEmpty(fireControlTrain.getPlayType())){
                    if(fireControlTrain.getPlayType().equals("0")){
                        Intent mIntent = new Intent(activity, PDFViewActivity.class);
                        mIntent.putExtra("fireControlTrain", fireControlTrain);
                        activity.startActivity(mIntent);
                    }else{
                        Intent mIntent = new Intent(activity, VideoViewActivity.class);
                        mIntent.putExtra("fireControlTrain", fireControlTrain);
                        activity.startActivity(mIntent);
                    }

                }else{
                    toast("没有需要学习的内容！");
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {


            }
        });

        // Search does not call getData directly; it triggers a refresh, so the page resets to 1
        // with the current text.
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerView.scrollToPosition(0);
                mRefreshLayout.autoRefresh();
            }
        });
    }

    /**
     * Values are sent as strings, for example limit "10" and page "2" on the first load-more.
     */
    private void getData() {
        Map<String, Object> param = new HashMap<>();
        param.put("limit",""+pageSize);
        param.put("page",""+pageNum);
        param.put("title",searchEt.getText().toString());
        param.put("trainType",fireControlTrainTypeInfo.getTrainType());
        RequestBody body= ParamHelper.buildJSONParam(param);
        getPresenter().getData(body);
    }

    /**
     * If a load-more fails, the page number is stepped back so the next load-more asks for the
     * same page again, for example a failed page 3 goes back to 2 and is retried as 3.
     */
    @Override
    public void stateError() {
        if (mRefreshLayout.isLoading() && pageNum > 1) {
            pageNum -= 1;
        }
        // Both spinners are stopped whichever action failed, so the layout never stays in its
        // loading state.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void callback(boolean success, JsonObject obj) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        // The count field must be present in every reply; it is reread on each page, so the latest
        // total wins.
        totalCount = obj.get("count").getAsInt();
        JsonArray dataArr = obj.getAsJsonArray("data");
        if (dataArr != null && dataArr.size() > 0) {
            Gson gson = new Gson();
            List<FireControlTrain> list = gson.fromJson(dataArr.toString(),
                    new TypeToken<List<FireControlTrain>>() {
                    }.getType());
            for(FireControlTrain fireControlTrain:list){
                // Each item records the training type of this screen, so the viewers opened from
                // it know the type.
                fireControlTrain.setFireTrainType(fireControlTrainTypeInfo.getTrainType());
                if(!TextUtils.isEmpty(fireControlTrain.getEnclosure())){
                    // 无扩展名时视为非 pdf
                    int dotIndex = fireControlTrain.getEnclosure().lastIndexOf(".");
                    // Takes the text from the last dot to the end, for example ".PDF" from
                    // "docs/a.PDF"; with no dot the type is empty and the item is treated as
                    // video.
                    String fileType = dotIndex >= 0 ? fireControlTrain.getEnclosure().substring(dotIndex, fireControlTrain.getEnclosure().length()) : "";
                    //如果是 pdf ，
                    if(fileType.contains("pdf")||fileType.contains("PDF")){
                        // "0" marks a document; the click handler sends such items to the PDF
                        // viewer.
                        fireControlTrain.setPlayType("0");
                    }else{
                        // Every other non-empty attachment, including one with no extension, is
                        // marked "1" and opens the video viewer.
                        fireControlTrain.setPlayType("1");
                    }
                    // Keeps the part after the last slash, for example "a.PDF" from "docs/a.PDF";
                    // with no slash the index is -1, so the whole attachment string becomes the
                    // file name.
                    fireControlTrain.setFileName(!TextUtils.isEmpty(fireControlTrain.getEnclosure())?fireControlTrain.getEnclosure().substring(fireControlTrain.getEnclosure().lastIndexOf("/")+1, fireControlTrain.getEnclosure().length()):"");
                }
            }
            // Page 1 replaces the list and re-enables load-more in case an earlier empty page
            // turned it off; later pages append.
            if (pageNum == 1) {
                adapter.getData().clear();
                mRefreshLayout.setEnableLoadMore(true);
            }
            adapter.addData(list);
        } else {
            // An empty first page clears the list and redraws it at once, since no addData call
            // follows to do that.
            if (pageNum == 1) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                // An empty later page keeps the shown rows and only turns off load-more.
                mRefreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void sendCallback(boolean success, JsonObject obj) {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_fire_control_train;
    }
}
