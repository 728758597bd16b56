/*
 * Shows maintenance repair plans fetched from the server and returns the text of the chosen plan
 * to the screen that opened it. initEventAndData sets up the RecyclerView and adapter and wires
 * the click listeners. It then calls getAdvices, which sends the session's staff, organisation and
 * role to the presenter. The presenter answers through callback, which parses the planList array
 * and appends the plans. Tapping a title row toggles that plan's expanded content, while tapping
 * the row itself hands the plan's comments back and closes the screen.
 */
package com.dorromex.gst.module.main.maintenance.suggest;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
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
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.model.main.maintenance.SuggestInfo;
import com.dorromex.gst.utils.ParamHelper;
import com.dorromex.gst.widget.MyDividerItemDecoration;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 维保建议 界面
 */
public class MainTenanceSuggestActivity extends BaseActivity<MaintenanceSuggestPresenter> implements MaintenanceSuggestContract.View {
    private static final String TAG = MainTenanceSuggestActivity.class.getSimpleName();
    private Activity activity;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MaintenanceSuggestAdapter adapter;
    private static final int REQUEST_CODE_DEAL_PERSON = 1;

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_maintenance_suggest;
    }

    /**
     * Order matters: the adapter must exist and be attached before initEvents registers listeners
     * on it, and before getAdvices starts the request whose callback appends to it.
     */
    @Override
    protected void initEventAndData() {
        setTitle("维保单维修建议");
        activity=this;

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new MyDividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new MaintenanceSuggestAdapter(R.layout.item_maintenance_suggest);
        recyclerView.setAdapter(adapter);
        initEvents();
        getAdvices();
    }

    private void initEvents() {
        // Selecting a plan returns its comments to the caller
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.w("onItemClick");
                // The caller receives the chosen plan's comments under the extra key Suggest,
                // together with RESULT_OK, and the screen then closes.
                SuggestInfo info=((SuggestInfo) adapter.getItem(position));
                Intent intent = new Intent();
                intent.putExtra("Suggest",info.getComements());
                setResult(RESULT_OK, intent);
                finish();
            }
        });


        // Tapping the title row toggles the content's expanded state
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SuggestInfo info = (SuggestInfo) adapter.getItem(position);
                switch (view.getId()) {
                    // Only clicks on line_title are handled; notifyItemChanged rebinds just this
                    // row, so the adapter's convert shows or hides the content for the new flag.
                    case R.id.line_title:
                        if (info.isExpand()) {
                            info.setExpand(false);
                        } else {
                            info.setExpand(true);
                        }
                        adapter.notifyItemChanged(position);
                        break;
                }
            }
        });
    }


    /**
     * The loading indicator shown here is hidden again in callback; the JSON body carries the
     * session's staff, organisation and role identifiers.
     */
    private void getAdvices(){
        showLoading();
        Map<String,Object> params = new HashMap<>();
        params.put("staffId", SessionManager.getAppSession().getStaffId());
        params.put("orgId",SessionManager.getAppSession().getOrgId());
        params.put("roleCode",SessionManager.getAppSession().getRoleCode());
        params.put("keyValue","");
        RequestBody body = ParamHelper.buildJSONParam(params);
        getPresenter().getData(body);
    }


    /**
     * The result flag is not read. A missing or empty planList leaves the list as it is;
     * otherwise, for example, a three-element array appends three rows after any existing ones, so
     * repeated calls add rows rather than replace them.
     */
    @Override
    public void callback(boolean result, JsonObject jsonObject) {
        hiddenLoading();
        JsonArray jsonArray = jsonObject.getAsJsonArray("planList");
        if (jsonArray != null && jsonArray.size() > 0){
            // The anonymous TypeToken keeps the full type List<SuggestInfo>, so Gson builds
            // SuggestInfo objects instead of generic maps.
            List<SuggestInfo> list = new Gson().fromJson(jsonArray.toString(),new TypeToken<List<SuggestInfo>>(){}.getType());
            adapter.addData(list);
        }
    }

    /**
     * Builds four fixed sample plans that share the same step text and start collapsed; each is an
     * anonymous subclass with an instance initializer, and the returned list is fixed-size.
     */
    private List<SuggestInfo> loadModels() {

        return Arrays.asList(
                new SuggestInfo() {{
                    setPlanName("系统重启维修方案");
                    setComements("第一步：检查报警指示灯是否为黄色;\n第二步：判断黄色灯是否为两次连续闪烁;\n第三步：报警声音是否为两长一短;\n报警原因：报警器受潮过度，需要更换。");
                    setExpand(false);
                }},
                new SuggestInfo() {{
                    setPlanName("线路故障维修方案");
                    setComements("第一步：检查报警指示灯是否为黄色;\n第二步：判断黄色灯是否为两次连续闪烁;\n第三步：报警声音是否为两长一短;\n报警原因：报警器受潮过度，需要更换。");
                    setExpand(false);
                }},
                new SuggestInfo() {{
                    setPlanName("设备无法连接维修方案");
                    setComements("第一步：检查报警指示灯是否为黄色;\n第二步：判断黄色灯是否为两次连续闪烁;\n第三步：报警声音是否为两长一短;\n报警原因：报警器受潮过度，需要更换。");
                    setExpand(false);
                }},
                new SuggestInfo() {{
                    setPlanName("报警维修方案");
                    setComements("第一步：检查报警指示灯是否为黄色;\n第二步：判断黄色灯是否为两次连续闪烁;\n第三步：报警声音是否为两长一短;\n报警原因：报警器受潮过度，需要更换。");
                    setExpand(false);
                }}
                );
    }




}
