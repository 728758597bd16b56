/*
 * Shows a paged, searchable project list in a RecyclerView inside a pull-to-refresh layout. A
 * refresh or load-more event sets pageNum and calls getData, which builds a JSON body from paging
 * fields, session values and the search text and passes it to the presenter. The presenter answers
 * through callback, which replaces the list on page 1 and appends to it on later pages, or through
 * stateError, which ends the spinners and undoes a failed page step. pageNum and totalCount are
 * shared between these paths and must stay in step with the adapter's data.
 */
package com.dorromex.gst.module.main.project.projectinfo;

import android.app.Activity;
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
import com.dorromex.gst.common.ui.BaseFragment;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.model.main.project.ProjectBean;
import com.dorromex.gst.utils.ParamHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ProjectInfoFragment extends BaseFragment<ProjectInfoPresenter> implements ProjectInfoContract.View{

    private Activity activity;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_dataLoadTips)/*设置在没有相关数据情况下的相关提示*/
    TextView tv_dataLoadTips;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;//刷新和加载更多控件
    @BindView(R.id.searchBtn)
    Button searchBtn;
    @BindView(R.id.searchEt)
    EditText searchEt;


    private static final int REQUEST_CODE_SEND = 1;
    private static final int REQUEST_CODE_REPLY = 2;


    private static final String TAG="ProjectInfoFragment";
    /**
     * The page to request next; 1 means the list is replaced when the response arrives.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Set from each response and compared with the adapter's item count to decide whether more
     * pages exist.
     */
    private int totalCount;

    private ProjectInfoAdapter adapter;


    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("工程信息");
        activity=getActivity();

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new ProjectInfoAdapter(R.layout.item_project_info);

        recyclerView.setAdapter(adapter);

        // Listeners are registered before autoRefresh so that the refresh it starts reaches
        // onRefresh and loads page 1.
        initEvents();

        //自动刷新
        mRefreshLayout.autoRefresh();

    }

    private void initEvents() {

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the no-more-data state that onLoadMore may have set, so loading more
                // works again after a refresh.
                refreshLayout.setNoMoreData(false);
                pageNum = 1;
                getData();

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, with totalCount 23 and pageSize 10, pages 1 to 3 give 10 + 10 + 3 =
                // 23 items, so the next load-more ends with no more data instead of requesting
                // page 4.
                if (adapter.getData().size() >= totalCount) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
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
                // The clicked item is handed to ProjectSummaryActivity under the key
                // "ProjectBean"; putSerializable requires ProjectBean to be Serializable.
                ProjectBean moduleBean = (ProjectBean) adapter.getItem(position);

                Bundle bundle = new Bundle();
                bundle.putSerializable("ProjectBean", moduleBean);
                to(ProjectSummaryActivity.class, bundle);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls to the top and starts a refresh, so the search text is sent with pageNum
                // reset to 1 and the results replace the list.
                recyclerView.scrollToPosition(0);
                mRefreshLayout.autoRefresh();
            }
        });
    }

    private void getData() {
        // Every value is sent as a string; an empty search field sends an empty qryTitel.
        Map<String,String> param=new HashMap<>();
        param.put("pageSize",""+pageSize);
        param.put("pageNum",""+pageNum);
        param.put("staffId",SessionManager.getAppSession().getStaffId());
        param.put("orgId",SessionManager.getAppSession().getOrgId());
        param.put("roleCode",SessionManager.getAppSession().getRoleCode());
        param.put("qryTitel",searchEt.getText().toString());

        // ParamHelper turns the map into the request body that the presenter posts.
        RequestBody body = ParamHelper.buildJSONParam(param);
        getPresenter().getData(body);
    }

    private List<ProjectBean> loadModels(){
        List<ProjectBean> datas = new ArrayList<>();
        datas.add(buildModule(60,"示例项目甲","示例市示例区示例路1号"));
        datas.add(buildModule(59,"示例项目乙","示例市示例区示例路2号"));
        return datas;
    }

    private ProjectBean buildModule(int healthDegree, String fullName,String address){
        ProjectBean module = new ProjectBean();
        module.setFullName(fullName);
        module.setAddress(address);
        module.setHealthDegree(healthDegree);
        return module;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_project_info;
    }

    @Override
    public void stateError() {
        // Only a failed load-more steps pageNum back, so the next load-more asks for the same page
        // again; for example, if page 3 fails, pageNum returns to 2 and the retry increments it to
        // 3. A failed refresh leaves it at 1.
        if (mRefreshLayout.isLoading() && pageNum > 1) {
            pageNum -= 1;
        }
        // Both spinners are stopped because this method does not know which of the two was
        // running.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void callback(boolean isSuccess, JsonObject object) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // totalCount is read before the list is checked, so the onLoadMore comparison uses the
        // latest total even when the page is empty.
        totalCount=object.get("totalCount").getAsInt();
        JsonArray array=object.getAsJsonArray("proList");
        if(array!=null&&array.size()>0){
            tv_dataLoadTips.setVisibility(View.GONE);
            Gson gson=new Gson();
            List<ProjectBean> datas=gson.fromJson(array.toString(),new TypeToken<List<ProjectBean>>(){}.getType());
            // On page 1 the old items are cleared before the new ones are added, and load-more is
            // enabled again in case an earlier empty result turned it off.
            if(pageNum==1){
                adapter.getData().clear();
                mRefreshLayout.setEnableLoadMore(true);
            }
            adapter.addData(datas);
        }else{
            // An empty first page clears the list, shows the no-data hint and stops load-more; an
            // empty later page keeps the loaded items and only stops load-more.
            if(pageNum==1){
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                mRefreshLayout.setEnableLoadMore(false);
                tv_dataLoadTips.setVisibility(View.VISIBLE);
            }else{
                mRefreshLayout.setEnableLoadMore(false);
            }
        }
    }
}
