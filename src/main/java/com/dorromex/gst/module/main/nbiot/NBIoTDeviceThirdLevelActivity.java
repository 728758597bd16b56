/*
 * Shows the NB device list for one project passed in the launching intent, fetching it page by
 * page with pull-to-refresh and load-more, and can bind a scanned device to the account.
 * initEventAndData reads the project, wires the spinner, adapter and listeners, then autoRefresh
 * starts the first load. Each load goes through getData to the presenter and comes back in
 * callback or stateError, which share pageNum and totalCount with the refresh listener. A
 * successful QR scan goes through onActivityResult to bindNBDevice, and the presenter answers in
 * relateNbDeviceCallback, which refreshes the list after the dialog closes.
 */
package com.dorromex.gst.module.main.nbiot;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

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
import com.dorromex.gst.model.main.nbiot.NBIoTDeviceSecondLevelInfo;
import com.dorromex.gst.model.main.nbiot.NBIoTDeviceThirdLevelInfo;
import com.dorromex.gst.module.common.zxing_qrcode.ZXingLiteCaptureActivity;
import com.dorromex.gst.module.main.nbiot.detail.NBIoTSmokeDetectorInfoActivity;
import com.dorromex.gst.utils.DialogHelper;
import com.dorromex.gst.utils.ParamHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 项目内功能目录列表（NB物联网，末端设备）
 */
public class NBIoTDeviceThirdLevelActivity extends
    BaseActivity<NBIoTDeviceThirdLevelPresenter> implements
    NBIoTDeviceThirdLevelContract.View {

  /**
   * Title-bar button; initScanBtn turns it into the scan-to-add-device button.
   */
  @BindView(R.id.btn_rtc)
  TextView btn_rtc;
  @BindView(R.id.tv_dataLoadTips)
  TextView tv_dataLoadTips;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.refreshLayout)
  RefreshLayout mRefreshLayout;
  @BindView(R.id.searchBtn)
  Button searchBtn;
  @BindView(R.id.searchEt)
  EditText searchEt;
  @BindView(R.id.tv_total)
  TextView tv_total;
  private Activity activity;
  private static final String TAG = NBIoTDeviceThirdLevelActivity.class
      .getSimpleName();
  private NBIoTDeviceThirdLevelAdapter adapter;
  @BindView(R.id.sp_condition)
  Spinner sp_condition;//显示条件
  private NBIoTDeviceSecondLevelInfo secondLevelInfo;
  /**
   * One-based page index. onRefresh resets it to 1, onLoadMore raises it, and stateError lowers it
   * after a failed load-more. callback checks whether it is 1 to choose between replacing and
   * appending rows.
   */
  private int pageNum = 1;//分页查询使用
  private int pageSize = 10;//一页的条数
  /**
   * Total count from the latest response; onLoadMore compares the number of loaded rows against it
   * to decide whether another page exists.
   */
  private int totalCount;

  @Override
  public void initInject() {
    getActivityComponent().inject(this);
  }

  @Override
  protected int getContentView() {
    return R.layout.activity_nbiot_device_third_level;
  }

  @Override
  protected void initEventAndData() {
    setTitle("设备列表");
    activity = this;
    // The caller must supply this extra, because getData reads its project code on every request.
    secondLevelInfo = (NBIoTDeviceSecondLevelInfo) getIntent()
        .getSerializableExtra("NBIoTDeviceSecondLevelInfo");

    ArrayAdapter<String> adapter0 = new ArrayAdapter<>(NBIoTDeviceThirdLevelActivity.this,
        R.layout.spinner_common_item, getResources().getStringArray(R.array.nb_third_level_array));
    adapter0.setDropDownViewResource(R.layout.spinner_common_dropdown_item);
    sp_condition.setAdapter(adapter0);
    // A new selection writes the position into each loaded item's sort index and redraws the rows
    // without refetching. The same position also goes out as showPriority on the next request.
    sp_condition.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Guards against a selection callback arriving before the list adapter is assigned below.
        if (adapter != null) {
          for (NBIoTDeviceThirdLevelInfo info : adapter.getData()) {
            info.setSortIndex(position);
          }
          adapter.notifyDataSetChanged();
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });

    //recycleView相关属性初始化
    recyclerView.setLayoutManager(new LinearLayoutManager(NBIoTDeviceThirdLevelActivity.this));
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    adapter = new NBIoTDeviceThirdLevelAdapter(R.layout.item_nbiot_device_third_level);
    recyclerView.setAdapter(adapter);
    initEvents();
    // Shows the refresh header and fires onRefresh, which loads page 1.
    mRefreshLayout.autoRefresh();
  }

  /**
   * Makes the title button visible and styles it. A click asks for storage and camera permissions
   * and opens the QR scanner for a result, which onActivityResult handles under
   * REQUEST_CODE_QR_SCAN.
   */
  private void initScanBtn() {
    btn_rtc.setVisibility(View.VISIBLE);
    btn_rtc.setText("添加设备");
    btn_rtc.setTextColor(getResources().getColor(R.color.appBlue));
    Drawable drawable = getResources().getDrawable(R.mipmap.icon_nfc);
    btn_rtc.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    btn_rtc.setCompoundDrawablePadding(5);
    btn_rtc.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // RxPermissions emits a single true only when every requested permission is granted. If
        // any permission is refused, the user gets a toast and the scanner is not opened.
        new RxPermissions(activity)
            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
            .subscribe(new Consumer<Boolean>() {
              @Override
              public void accept(Boolean granted) throws Exception {
                Log.e(TAG, "{accept}granted=" + granted);
                if (granted) {
                  Bundle bundle = new Bundle();
                  bundle.putString("Title", "扫描添加设备");
                  toForResult(ZXingLiteCaptureActivity.class, REQUEST_CODE_QR_SCAN, bundle);
                } else {
                  Toast
                      .makeText(activity, "您没有授权该权限，请在设置中打开授权",
                          Toast.LENGTH_SHORT)
                      .show();
                }
              }
            });
      }
    });
  }


  private void initEvents() {
    mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears an earlier "no more data" state so that load-more works again after a refresh.
        refreshLayout.setNoMoreData(false);
        pageNum = 1;
        getData();
      }

      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: with totalCount 23 and pageSize 10, pages 1 and 2 give 20 rows, and 20 < 23
        // fetches page 3. At 23 rows, loading stops with no more data.
        int oldSize = adapter.getData().size();
        if (oldSize >= totalCount) {
          refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
          pageNum++;
          getData();
        }
      }
    });
    //RecycleView事件回调
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtils.w("onItemClick");
        //用户点击条目，查看设备详情
        NBIoTDeviceThirdLevelInfo info = (NBIoTDeviceThirdLevelInfo) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("NBIoTDeviceThirdLevelInfo", info);
        to(NBIoTSmokeDetectorInfoActivity.class, bundle);
      }
    });
    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

      }
    });

    //查询按钮事件
    searchBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Goes back to the top and refreshes, so getData reads the current search text and asks
        // for page 1.
        recyclerView.scrollToPosition(0);
        mRefreshLayout.autoRefresh();
      }
    });
  }

  /**
   * Builds the JSON request from the session identity, search text, project code, the fixed "NB"
   * device type, the spinner priority and paging. The answer arrives in callback, or in stateError
   * on failure.
   */
  private void getData() {
    Map<String, Object> params = new HashMap<>();
    params.put("staffId", SessionManager.getAppSession().getStaffId());
    params.put("orgId", SessionManager.getAppSession().getOrgId());
    params.put("roleCode", SessionManager.getAppSession().getRoleCode());
    params.put("qryTitel", searchEt.getText().toString());
    params.put("projCode", secondLevelInfo.getProjCode());
    params.put("devType", "NB");
    params.put("devId", "");
    params.put("devCode", "");
    // The spinner position is zero-based and the server value is one-based: position 0 is sent as
    // "1".
    params.put("showPriority", sp_condition.getSelectedItemPosition() + 1 + "");
    params.put("pageSize", pageSize + "");
    params.put("pageNum", pageNum + "");
    RequestBody requestBody = ParamHelper.buildJSONParam(params);
    getPresenter().getData(requestBody);
  }

  @Override
  public void stateError() {
    // Ends both indicators, because either a refresh or a load-more may have been in flight.
    // A failed load-more steps the page index back so the next pull asks for the same page.
    if (mRefreshLayout.isLoading() && pageNum > 1) {
      pageNum--;
    }
    mRefreshLayout.finishRefresh();
    mRefreshLayout.finishLoadMore();
  }

  @Override
  public void callback(boolean result, JsonObject object) {
    // Stops both indicators, because either a refresh or a load-more may have started this
    // request.
    mRefreshLayout.finishRefresh();
    mRefreshLayout.finishLoadMore();
    // The response must contain totalCount; the header shows it and onLoadMore uses it.
    totalCount = object.get("totalCount").getAsInt();
    tv_total.setText(totalCount + "");
    JsonArray array = object.getAsJsonArray("devList");
    if (array != null && array.size() > 0) {
      tv_dataLoadTips.setVisibility(View.GONE);
      Gson gson = new Gson();
      Type type = new TypeToken<List<NBIoTDeviceThirdLevelInfo>>() {
      }.getType();
      List<NBIoTDeviceThirdLevelInfo> list = gson.fromJson(array.toString(), type);
      // Page 1 replaces the rows instead of appending them, and it re-enables load-more, which an
      // earlier empty result may have turned off.
      if (pageNum == 1) {
        adapter.getData().clear();
        mRefreshLayout.setEnableLoadMore(true);
      }
      // addData appends the rows and notifies the RecyclerView itself, so the clear above needs no
      // separate notify.
      adapter.addData(list);
    } else {
      // An empty first page empties the list and shows the no-data tip. An empty later page only
      // stops further load-more.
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

  @Override
  public void relateNbDeviceCallback(boolean result, JsonObject object) {
    // Closes the indicator that bindNBDevice opened.
    hiddenLoading();
    DialogHelper.showNormalDialog(NBIoTDeviceThirdLevelActivity.this, "绑定成功",
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // Reloads from page 1 so the newly bound device shows in the list.
            mRefreshLayout.autoRefresh();
          }
        });
  }

  private List<NBIoTDeviceThirdLevelInfo> loadModels() {
    return Arrays.asList(new NBIoTDeviceThirdLevelInfo() {
    }, new NBIoTDeviceThirdLevelInfo() {
    }, new NBIoTDeviceThirdLevelInfo() {
    }, new NBIoTDeviceThirdLevelInfo() {
    });
  }

  private static final int REQUEST_CODE_DEAL_PERSON = 0x001;
  /**
   * Request code that links the scanner launched in initScanBtn to onActivityResult.
   */
  private static final int REQUEST_CODE_QR_SCAN = 0x002;

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled or failed scans are ignored.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == REQUEST_CODE_QR_SCAN) {
        try {
          String code = data.getStringExtra("SCAN_RESULT");
          if (!TextUtils.isEmpty(code)) {
            // Keeps the text after the last '#'. For example, "abc#123" gives "123", and text with
            // no '#' gives index -1 + 1 = 0, so the whole string is kept.
            String devCode = code.substring(code.lastIndexOf("#") + 1);
            bindNBDevice(devCode);
          }
        } catch (Exception e) {
          // A null result intent or any other failure here is only logged, and no bind request is
          // sent.
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * Sends the bind request for the scanned device code; the presenter answers in
   * relateNbDeviceCallback.
   */
  private void bindNBDevice(String devCode) {
    // Without a loading view the request is still sent, just without an indicator.
    if (loading != null) {
      loading.setText("正在绑定该设备...");
      showLoading();
    }
    Map<String, Object> params = new HashMap<>();
    params.put("staffId", SessionManager.getAppSession().getStaffId());
    params.put("orgId", SessionManager.getAppSession().getOrgId());
    params.put("roleCode", SessionManager.getAppSession().getRoleCode());
    // The operator is the signed-in staff member, the same id as staffId.
    params.put("operStaff", SessionManager.getAppSession().getStaffId());
    params.put("devCode", devCode);
    RequestBody requestBody = ParamHelper.buildJSONParam(params);
    getPresenter().relateNbDevice(requestBody);
  }
}
