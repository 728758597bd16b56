/*
 * Shows a paged, searchable list of maintenance orders in a mode chosen by the "type" extra. The
 * refresh layout drives paging: refresh resets to page 1, and load-more moves to the next page
 * unless the list already holds totalCount rows. Both then call getData, which builds a JSON body
 * for the presenter. Replies come back through callback, which replaces or appends rows, or
 * through stateError, which rolls the page back. Row taps open the detail, send, reply or flow
 * screens, and an OK result from send or reply reloads the list.
 */
package com.dorromex.gst.module.main.maintenance;

import android.app.Activity;
import android.content.Intent;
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
import com.dorromex.gst.common.ui.BaseActivity;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.model.main.maintenance.MaintenanceInfo;
import com.dorromex.gst.module.main.maintenance.detail.MaintenanceDetailActivity;
import com.dorromex.gst.module.main.maintenance.flow.MainTenanceFlowActivity;
import com.dorromex.gst.module.main.maintenance.reply.MainTenanceReplyActivity;
import com.dorromex.gst.module.main.maintenance.send.MainTenanceSendActivity;
import com.dorromex.gst.receiver.MyJPushReceiverHelper;
import com.dorromex.gst.utils.ParamHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class MaintenanceActivity extends BaseActivity<MaintenancePresenter> implements
    MaintenanceContract.View {

  private static final String TAG = "MaintenanceActivity";
  /**
   * onActivityResult reacts to RESULT_OK without checking which of these two request codes
   * returned.
   */
  private static final int REQUEST_CODE_SEND = 1;
  private static final int REQUEST_CODE_REPLY = 2;

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.refreshLayout)
  RefreshLayout mRefreshLayout;

  @BindView(R.id.searchBtn)
  Button searchBtn;
  @BindView(R.id.searchEt)
  EditText searchEt;
  @BindView(R.id.tv_dataLoadTips)
  TextView tv_dataLoadTips;

  /**
   * Lets the anonymous listeners below start intents from this activity.
   */
  private Activity activity;

  /**
   * Page 1 counts as a fresh load: callback clears the rows before adding. Each request asks for
   * pageSize rows of page pageNum.
   */
  private int pageNum = 1;
  private int pageSize = 5;
  private String fromType;
  private MaintenanceAdapter adapter;
  /**
   * Set from every reply. For example, with totalCount 12, 10 loaded rows let load-more fetch
   * again, but 12 loaded rows end paging without a request.
   */
  private int totalCount;

  @Override
  public void initInject() {
    getActivityComponent().inject(this);
  }

  @Override
  protected void initEventAndData() {
    activity = this;

    //get intent
    fromType = getIntent().getStringExtra("type");
    // Any other value, including a missing extra, gets the second title. getData and the adapter
    // still only act on "send" and "deal".
    if ("send".equals(fromType)) {
      setTitle("维保派单");
    } else {
      setTitle("维保处理单");
    }

    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setItemAnimator(new DefaultItemAnimator());

    adapter = new MaintenanceAdapter(R.layout.item_maintenance);
    // The adapter gets the same mode, so the row's operation label matches this screen.
    adapter.setType(fromType);
    recyclerView.setAdapter(adapter);

    initEvents();

    // autoRefresh fires onRefresh through the listener, so initEvents must run before it.
    mRefreshLayout.autoRefresh();
  }

  private void initEvents() {
    mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears a no-more-data state left by earlier paging, so load-more works again after a
        // refresh.
        refreshLayout.setNoMoreData(false);
        pageNum = 1;
        getData();
      }

      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (adapter.getData().size() >= totalCount) {
          refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
          // pageNum is raised before the request; stateError lowers it again on failure.
          pageNum++;
          getData();
        }
      }
    });

    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtils.w("onItemClick");
        // The tapped row's order is passed whole to the detail screen under the "MaintenanceInfo"
        // key.
        MaintenanceInfo item = (MaintenanceInfo) adapter.getItem(position);
        Intent intent = new Intent(activity, MaintenanceDetailActivity.class);
        intent.putExtra("MaintenanceInfo", item);
        activity.startActivity(intent);
      }
    });
    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MaintenanceInfo item = (MaintenanceInfo) adapter.getItem(position);
        int subId = view.getId();
        if (subId == R.id.oper_line) {

          LogUtils.w("oper click");

          // The action is chosen by the label that the adapter's convert put on tv_oper, so these
          // strings must match the adapter's. A row with neither label does nothing.
          TextView viewById = view.findViewById(R.id.tv_oper);
          if ("派单".equals(viewById.getText().toString())) {
            Intent intent = new Intent(activity, MainTenanceSendActivity.class);
            intent.putExtra("MaintenanceInfo", item);
            activity.startActivityForResult(intent,REQUEST_CODE_SEND);
          }else if("回单".equals(viewById.getText().toString())){
            Intent intent = new Intent(activity, MainTenanceReplyActivity.class);
            intent.putExtra("MaintenanceInfo", item);
            activity.startActivityForResult(intent,REQUEST_CODE_REPLY);
          }
        } else if (subId == R.id.line_check_process) {
          LogUtils.w("see process click");
          Intent intent = new Intent(activity, MainTenanceFlowActivity.class);
          intent.putExtra("MaintenanceInfo", item);
          activity.startActivity(intent);
        }
      }
    });

    searchBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // Search reuses the refresh path: autoRefresh resets to page 1, and getData reads the
        // current search text, so results replace the list rather than extend it.
        recyclerView.scrollToPosition(0);
        mRefreshLayout.autoRefresh();
      }
    });
  }

  private void getData() {
    // All values go in as strings. For example, page 2 with size 5 is sent as "2" and "5".
    Map<String, String> maps = new HashMap<>();
    maps.put("pageSize", pageSize + "");
    maps.put("pageNum", pageNum + "");
    maps.put("staffId", SessionManager.getAppSession().getStaffId());
    maps.put("orgId", SessionManager.getAppSession().getOrgId());
    maps.put("roleCode", SessionManager.getAppSession().getRoleCode());
    // The search text is sent even when it is empty.
    maps.put("qryTitel", searchEt.getText().toString());

    //派单，
    if ("send".equals(fromType)) {
      maps.put("maintenPageType", "002");
    }
    //回单
    else if ("deal".equals(fromType)) {
      maps.put("maintenPageType", "003");
    }

    RequestBody body = ParamHelper.buildJSONParam(maps);
    getPresenter().getData(body);
  }

  @Override
  public void stateError() {
    // A failed load-more steps pageNum back, so the next load-more asks for the same page again.
    // Page 1 never drops below 1. Both finish calls stop whichever indicator was running.
    if (pageNum > 1) {
      pageNum--;
    }
    mRefreshLayout.finishRefresh();
    mRefreshLayout.finishLoadMore();
  }

  @Override
  public void callback(boolean state, JsonObject jsonObject) {
    // The same callback answers both refresh and load-more, so both indicators are stopped.
    mRefreshLayout.finishRefresh();
    mRefreshLayout.finishLoadMore();

    // totalCount is read before the list, so onLoadMore has the new total even when this page is
    // empty.
    totalCount = jsonObject.get("totalCount").getAsInt();
    JsonArray orderList = jsonObject.getAsJsonArray("orderList");
    if (orderList != null && orderList.size() > 0) {
      tv_dataLoadTips.setVisibility(View.GONE);
      List<MaintenanceInfo> maintenanceInfoList = new Gson().fromJson(orderList.toString(),
          new TypeToken<List<MaintenanceInfo>>() {
          }.getType());;
      // A first page replaces the rows and turns load-more back on, in case an earlier empty reply
      // turned it off.
      if (pageNum == 1) {
        adapter.getData()
               .clear();
        mRefreshLayout.setEnableLoadMore(true);
      }
      adapter.addData(maintenanceInfoList);
    } else {
      // An empty first page clears the rows, shows the empty hint and disables load-more. An empty
      // later page only disables load-more and keeps the rows already shown.
      if (pageNum == 1) {
        adapter.getData()
               .clear();
        adapter.notifyDataSetChanged();
        mRefreshLayout.setEnableLoadMore(false);
        //请求数据为空时，显示数据为空提示
        tv_dataLoadTips.setVisibility(View.VISIBLE);
      } else {
        mRefreshLayout.setEnableLoadMore(false);
      }
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only RESULT_OK reloads the list and sends the HOME broadcast; a cancelled send or reply
    // screen changes nothing.
    if(resultCode == Activity.RESULT_OK){
      mRefreshLayout.autoRefresh();
      MyJPushReceiverHelper.sendBroadcast(this, MyJPushReceiverHelper.HOME);
    }
  }

  private List<MaintenanceInfo> loadModels() {
    return Arrays.asList(new MaintenanceInfo() {
      {
        setOrderCode("任务单号：WB-180403-001");
        setOrderTilte("开发区加油站烟感报警器故障维修");
        setDevName("烟感报警器YG-001");
        setDevType("YG-001");
        setFaultType("YG-001 设备不亮灯");
        setCreateTime("2018/5/4 12:00:00");
        setProjAddress("示例市示例区示例路1号示例站点");
      }
    });
  }

  @Override
  protected int getContentView() {
    return R.layout.activity_maintenance;
  }
}
