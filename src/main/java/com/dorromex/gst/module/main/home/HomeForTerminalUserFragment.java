/*
 * Shows a paged, searchable list of NB devices and lets the user bind a new one by scanning a
 * code. initEventAndData sets up the spinner, list and listeners, then starts a refresh. Each
 * refresh or load-more goes through getData, which sends the search text, spinner choice and
 * pageNum to the presenter. callback then either replaces the list (page 1) or appends to it.
 * pageNum and totalCount are shared between these listeners and the callbacks. Scanning first
 * requests permissions and opens the capture screen. onActivityResult takes the code after the
 * last '#' and calls bindNBDevice, and a successful bind refreshes the list.
 */
package com.dorromex.gst.module.main.home;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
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
import com.dorromex.gst.common.ui.BaseFragment;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.model.main.nbiot.NBIoTDeviceSecondLevelInfo;
import com.dorromex.gst.model.main.nbiot.NBIoTDeviceThirdLevelInfo;
import com.dorromex.gst.module.common.zxing_qrcode.ZXingLiteCaptureActivity;
import com.dorromex.gst.module.main.nbiot.NBIoTDeviceThirdLevelAdapter;
import com.dorromex.gst.module.main.nbiot.NBIoTDeviceThirdLevelContract;
import com.dorromex.gst.module.main.nbiot.NBIoTDeviceThirdLevelPresenter;
import com.dorromex.gst.module.main.nbiot.detail.NBIoTSmokeDetectorInfoActivity;
import com.dorromex.gst.utils.DialogHelper;
import com.dorromex.gst.utils.ParamHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Acts as the presenter's view. The presenter is injected in initInject, and its results come back
 * through callback, relateNbDeviceCallback and stateError.
 */
public class HomeForTerminalUserFragment extends BaseFragment<NBIoTDeviceThirdLevelPresenter> implements NBIoTDeviceThirdLevelContract.View {

    private static final String TAG = HomeForTerminalUserFragment.class.getSimpleName();
    /**
     * Passed to toForResult when the scan screen opens, and matched in onActivityResult to
     * recognise the scan result.
     */
    private static final int REQUEST_CODE_QR_SCAN = 2;
    private static final int REQUEST_CODE_DEAL_PERSON = 1;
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
    @BindView(R.id.sp_condition)
    Spinner sp_condition;

    private FragmentActivity activity;
    private NBIoTDeviceThirdLevelAdapter adapter;
    /**
     * Read from the fragment arguments. When it is null, getData sends an empty projCode.
     */
    private NBIoTDeviceSecondLevelInfo secondLevelInfo;
    /**
     * A 1-based page number. onRefresh resets it to 1, onLoadMore increments it, and stateError
     * steps it back after a failed load-more. callback reads it to choose between replacing and
     * appending rows.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Taken from the latest response. onLoadMore compares it with the number of loaded rows to
     * decide whether any pages remain.
     */
    private int totalCount;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setTitle("设备列表");
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    /**
     * The adapter must exist before initEvents, because initEvents registers listeners on it.
     * autoRefresh comes last so that the refresh listener is already installed when it fires.
     */
    @Override
    protected void initEventAndData() {
        activity = getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            secondLevelInfo = (NBIoTDeviceSecondLevelInfo) bundle.getSerializable("NBIoTDeviceSecondLevelInfo");
        }

        initScanBtn();

        ArrayAdapter<String> spAdapter = new ArrayAdapter<>(activity, R.layout.spinner_common_item,
                getResources().getStringArray(R.array.nb_third_level_array));
        spAdapter.setDropDownViewResource(R.layout.spinner_common_dropdown_item);
        sp_condition.setAdapter(spAdapter);
        // Changing the choice only re-sorts the rows already loaded, by setting each row's sort
        // index and redrawing. It does not fetch. The same position is sent as showPriority on the
        // next getData.
        sp_condition.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (adapter != null) {
                    for (NBIoTDeviceThirdLevelInfo thirdLevelInfo : adapter.getData()) {
                        thirdLevelInfo.setSortIndex(position);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new NBIoTDeviceThirdLevelAdapter(R.layout.item_nbiot_device_third_level);
        recyclerView.setAdapter(adapter);

        initEvents();
        mRefreshLayout.autoRefresh();
    }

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
                // Both permissions are requested in one call, so the single Boolean is true only
                // when every one of them is granted.
                RxPermissions rxPermissions = new RxPermissions(activity);
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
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
                                    Toast.makeText(activity, "您没有授权该权限，请在设置中打开授权", Toast.LENGTH_SHORT).show();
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
                // Clears the no-more-data state left by an earlier load-more that reached the end,
                // so that paging works again after the reset.
                refreshLayout.setNoMoreData(false);

                pageNum = 1;
                getData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With totalCount 23 and pageSize 10, two pages give 20 rows, which is below 23,
                // so pageNum becomes 3. After that page there are 23 rows, and the next load-more
                // ends with no more data.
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
                Bundle bundle = new Bundle();
                // The clicked row is passed whole, as a Serializable, to the detail screen.
                NBIoTDeviceThirdLevelInfo thirdLevelInfo = (NBIoTDeviceThirdLevelInfo) adapter.getItem(position);
                bundle.putSerializable("NBIoTDeviceThirdLevelInfo", thirdLevelInfo);
                to(NBIoTSmokeDetectorInfoActivity.class, bundle);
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
                // Searching goes through autoRefresh and therefore onRefresh, so pageNum returns
                // to 1 and the current search text is sent.
                recyclerView.scrollToPosition(0);
                mRefreshLayout.autoRefresh();
            }
        });
    }

    /**
     * Reads the search text, the spinner position and pageNum at the moment of the call, so a
     * load-more repeats the current search for the next page.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("staffId", SessionManager.getAppSession().getStaffId());
        map.put("orgId", SessionManager.getAppSession().getOrgId());
        map.put("roleCode", SessionManager.getAppSession().getRoleCode());
        map.put("qryTitel", searchEt.getText().toString());
        if (secondLevelInfo == null) {
            map.put("projCode", "");
        } else {
            map.put("projCode", secondLevelInfo.getProjCode());
        }
        map.put("devType", "NB");
        map.put("devId", "");
        map.put("devCode", "");
        // The server value is 1-based: spinner position 0 is sent as "1".
        map.put("showPriority", (sp_condition.getSelectedItemPosition() + 1) + "");
        // Paging numbers are sent as strings.
        map.put("pageSize", pageSize + "");
        map.put("pageNum", pageNum + "");
        RequestBody body = ParamHelper.buildJSONParam(map);
        getPresenter().getData(body);
    }

    @Override
    public void stateError() {
        // A failed request only stops the refresh and load-more indicators. The rows already shown
        // stay. A failed load-more steps the page back so the same page is fetched again.
        if (mRefreshLayout.isLoading() && pageNum > 1) {
            pageNum--;
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    /**
     * Both indicators are finished first, whatever the response holds. totalCount and the total
     * label are updated on every page.
     */
    @Override
    public void callback(boolean success, JsonObject data) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        totalCount = data.get("totalCount").getAsInt();
        tv_total.setText(totalCount + "");
        JsonArray array = data.getAsJsonArray("devList");
        if (array != null && array.size() > 0) {
            tv_dataLoadTips.setVisibility(View.GONE);
            Gson gson = new Gson();
            List<NBIoTDeviceThirdLevelInfo> thirdLevelInfos = gson.fromJson(array.toString(),
                    new TypeToken<List<NBIoTDeviceThirdLevelInfo>>() {
                    }.getType());

            // Page 1 clears the list before adding the new rows. Load-more is switched back on in
            // case an earlier empty first page turned it off.
            if (pageNum == 1) {
                adapter.getData().clear();
                mRefreshLayout.setEnableLoadMore(true);
            }
            adapter.addData(thirdLevelInfos);
        } else {
            // No rows came back. On page 1 the list is cleared, the change is announced explicitly
            // (no addData call does it here), the empty-data tip is shown and load-more is turned
            // off. On a later page the loaded rows stay and only load-more is turned off.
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
     * Shows a loading indicator, changing its text first when it exists, and then sends a bind
     * request. The session staff id is sent both as staffId and as operStaff.
     */
    private void bindNBDevice(String devCode) {
        if (loading != null) {
            loading.setText("正在绑定该设备...");
        }
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("staffId", SessionManager.getAppSession().getStaffId());
        map.put("orgId", SessionManager.getAppSession().getOrgId());
        map.put("roleCode", SessionManager.getAppSession().getRoleCode());
        map.put("operStaff", SessionManager.getAppSession().getStaffId());
        map.put("devCode", devCode);
        RequestBody body = ParamHelper.buildJSONParam(map);
        getPresenter().relateNbDevice(body);
    }

    /**
     * Hides the loading indicator and shows a confirmation dialog. Dismissing the dialog refreshes
     * the list, so the newly bound device can appear.
     */
    @Override
    public void relateNbDeviceCallback(boolean success, JsonObject data) {
        hiddenLoading();
        DialogHelper.showNormalDialog(activity, "绑定成功", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mRefreshLayout.autoRefresh();
            }
        });
    }

    /**
     * Builds four empty anonymous NBIoTDeviceThirdLevelInfo instances and returns them as a
     * fixed-size list.
     */
    private List<NBIoTDeviceThirdLevelInfo> loadModels() {
        NBIoTDeviceThirdLevelInfo speakerModelInfo0 = new NBIoTDeviceThirdLevelInfo() {
        };
        NBIoTDeviceThirdLevelInfo speakerModelInfo1 = new NBIoTDeviceThirdLevelInfo() {
        };
        NBIoTDeviceThirdLevelInfo speakerModelInfo2 = new NBIoTDeviceThirdLevelInfo() {
        };
        NBIoTDeviceThirdLevelInfo speakerModelInfo3 = new NBIoTDeviceThirdLevelInfo() {
        };

        return Arrays.asList(speakerModelInfo0, speakerModelInfo1, speakerModelInfo2, speakerModelInfo3);
    }

    /**
     * Only a successful result for the scan request code is handled. Any exception while reading
     * the result is printed, and no bind is attempted.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //扫描二维码/条码回传
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_QR_SCAN) {
            try {
                String scanResult = data.getStringExtra("SCAN_RESULT");
                if (!TextUtils.isEmpty(scanResult)) {
                    // the device code is the part after the last '#'
                    String devCode = scanResult.substring(scanResult.lastIndexOf("#") + 1);
                    bindNBDevice(devCode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The layout whose views the generated binding looks up by id.
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_nbiot_device_third_level;
    }
}
