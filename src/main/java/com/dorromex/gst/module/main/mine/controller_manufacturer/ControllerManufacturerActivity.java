/*
 * Shows a paged, searchable list of controller manufacturers and panel models, and lets the user
 * add a model or delete one. Pull-to-refresh resets pageNum to 1 and load-more increments it;
 * either way getListData sends session fields, the search keyword and the page to the presenter.
 * listCallback merges each page into the adapter, and stateError rolls back a failed page. The add
 * form is a popup built by showPopupWindow, which must run before listCallbackm, showDateDialog's
 * confirm button or IncreaseCallback, because those use its contentView, spinner, data_list, date
 * field and popupWindow. Deletes start in the adapter through deletemodel and end in
 * DeleteCallback, which reloads page 1.
 */
package com.dorromex.gst.module.main.mine.controller_manufacturer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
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
import com.dorromex.gst.model.main.ControllerManufacturer.ControllerManufacturerInfo;
import com.dorromex.gst.model.main.residual_Pressure.ResidualPressureControlInfo;
import com.dorromex.gst.module.main.mine.controller_manufacturer.ModelIncrease.Modelincreas;
import com.dorromex.gst.receiver.MyJPushReceiverHelper;
import com.dorromex.gst.utils.Constants;
import com.dorromex.gst.utils.ParamHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * @description 控制器厂家及型号
 */
public class ControllerManufacturerActivity extends BaseActivity<ControllerManufacturerPresent> implements ControllerManufacturerContract.View {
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
    private ControllerManufacturerAdapter adapter;
    /**
     * A 1-based page index sent as "page". Refresh resets it to 1, load-more adds one, and
     * stateError undoes a failed load-more. listCallback replaces the list on page 1 and appends
     * on later pages.
     */
    private int pageNum = 1;
    /**
     * Records asked for per request, so a total of 12 takes three pages (5, 5, 2).
     */
    private int pageSize = 5;
    /**
     * Request code for the add screen; onActivityResult refreshes the list when it sees this code,
     * whatever the result code.
     */
    private static final int REQUEST_CODE_SEND = 1;
    private static final int REQUEST_CODE_REPLY = 2;

    /**
     * The title bar's right-hand text view. It is looked up by hand rather than bound, and is
     * relabelled as the add button.
     */
    TextView ivRight;
    /**
     * Manufacturers from the last listCallbackm, kept in the same order as data_list so a spinner
     * position indexes the matching manufacturer.
     */
    List<ControllerManufacturerInfo> userTypeList;
    private Activity activity;
    private static final String TAG = ControllerManufacturerActivity.class.getSimpleName();

    private String sysType;

    /**
     * Stays null until showPopupWindow runs; IncreaseCallback dismisses it on success.
     */
    PopupWindow popupWindow = null;
    View contentView;
    /**
     * Spinner labels, created afresh by each showPopupWindow and filled by listCallbackm.
     */
    private List<String> data_list;
    private ArrayAdapter<String> arr_adapter;
    Spinner spinner;
    private String manufinfo;
    /**
     * Id of the manufacturer picked in the spinner; the confirm button refuses to submit while it
     * is null or empty.
     */
    private String manufid;
    private TextView tv_controller_creattime;
    private View mView;
    private NumberPicker np1, np2, np3;
    /**
     * Last day-of-month limit worked out by the date picker listeners.
     */
    private int maxDay;

    /**
     * Server-reported record total from the latest listCallback; onLoadMore compares the loaded
     * row count with it.
     */
    private int totalCount;

    private Handler handler = new Handler();

    @Override
    public void initInject() {
        // Asks the activity component to inject this activity's dependencies.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getContentView() {
        // This layout must contain the five ids bound by the binding class, plus btn_rtc and
        // tv_title looked up here.
        return R.layout.activity_residual_ressure_control;
    }

    @Override
    protected void initEventAndData() {

        activity = this;
        setTitle("控制器厂家及型号");
        // The right title button is not among the bound views, so it is found directly, made
        // visible and labelled as "add".
        ivRight = (TextView) findViewById(R.id.btn_rtc);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setText("添加");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new ControllerManufacturerAdapter(R.layout.item_controller_maufacturer_adpter,this);
        adapter.setType(sysType);
        recyclerView.setAdapter(adapter);

        // Listeners are set before autoRefresh, because autoRefresh triggers onRefresh, which
        // loads page 1.
        initEvents();
        mRefreshLayout.autoRefresh();
    }

    private void initEvents() {

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears any earlier no-more-data state so that load-more works again after a
                // fresh first page.
                refreshLayout.setNoMoreData(false);
                pageNum = 1;
                getListData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Stops once every record is loaded. With total 12 and page size 5, the adapter
                // holds 12 after page 3, and 12 >= 12 ends paging; after page 2 it holds 10, so
                // page 3 is requested.
                if (adapter.getData().size() >= totalCount) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    pageNum += 1;
                    getListData();
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.w("onItemClick");
            }
        });

        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls to the top and triggers a refresh; getListData reads searchEt at request
                // time, so the new keyword applies from page 1.
                recyclerView.scrollToPosition(0);
                mRefreshLayout.autoRefresh();
            }
        });

        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ControllerManufacturerActivity.this, Modelincreas.class);
                intent.putExtra("account", "account");
                // Uses REQUEST_CODE_SEND so that returning from the add screen reloads the list in
                // onActivityResult.
                startActivityForResult(intent, REQUEST_CODE_SEND);
            }
        });

    }


    /**
     * Builds the add-model popup: a manufacturer spinner filled from the server, a creation date
     * chosen in showDateDialog, a model text field, and confirm and cancel buttons.
     */
    private void showPopupWindow(View view) {
        // 一个自定义的布局，作为显示的内容
        contentView = getLayoutInflater().inflate(R.layout.popup_dev_manufacter, null);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        float density  = dm.density/2;
        int screenHeight = dm.heightPixels;
        int screenWidth = dm.widthPixels;

        int p = 720;
        int finalWidth = 500;
        int finalHeight = 500;

        int pixelW = (screenWidth * finalWidth/ p);
        // The popup height is 500 × density / 2 pixels, so density 3.0 gives 750 px; the width is
        // the screen width less 30 px.
        int pixelH = (int) ((finalHeight* density ));

        popupWindow = new PopupWindow(contentView,
                screenWidth - 30, pixelH, true);


        popupWindow.setTouchable(true);

        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Each touch event on the popup, whether down, move or up, shows its own short
                // toast.
                Toast.makeText(ControllerManufacturerActivity.this, "已加载", Toast.LENGTH_SHORT).show();
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });

        // 如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        int[] location = new int [2] ;
        view.getLocationOnScreen(location);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        View title =findViewById(R.id.tv_title);

        int heghigt =  pixelH;
        // The x offset is (popup height − screen width) / 2, so 750 and 1080 give −165. The y
        // offset is the tapped view's on-screen x minus 260, and the popup hangs below the title
        // view.
        int diatance = ( heghigt - dm.widthPixels) / 2;
        popupWindow.showAsDropDown(title, diatance ,location[0]-260, Gravity.LEFT);

        spinner = (Spinner) contentView.findViewById(R.id.spinner1);

        //公司列表
        String url = Constants.APP_SERVICE + Constants.URL_MANUFACTUR_LIST;

        // A new list for each popup keeps labels from an earlier popup from piling up, because
        // listCallbackm only appends.
        data_list = new ArrayList<String>();

        // The manufacturer request is sent after spinner and data_list exist, since listCallbackm
        // fills them when the response arrives.
        getListDatam();

        tv_controller_creattime = (TextView) contentView.findViewById(R.id.tv_controller_creattime);
        tv_controller_creattime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDateDialog();
            }
        });

        // 设置的是一个点击事件（自定义布局里面的子控件的点获取事件）
        Button btnok = (Button) contentView.findViewById(R.id.manuok);
        btnok.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // Requires a model, a date and a chosen manufacturer. It then sends them with the
                // session fields through increasemodel; the popup stays open until
                // IncreaseCallback reports success.
                String modelinfo = ((EditText)contentView.findViewById(R.id.tv_dev_controllermodel)).getText().toString();
                String creattimeinfo = tv_controller_creattime.getText().toString();
                if(modelinfo == null || modelinfo.equals("") || creattimeinfo == null ||
                        creattimeinfo.equals("") || manufid == null || manufid.equals("")){
                    toast("必填项不能为空！");
                }else {
                    Map params = new HashMap();
                    params.put("conManufacturerId", "" + manufid);
                    params.put("creatTime", "" + creattimeinfo);
                    params.put("panelModel", "" + modelinfo);
                    params.put("staffId", SessionManager.getAppSession().getStaffId());
                    params.put("orgId", SessionManager.getAppSession().getOrgId());
                    params.put("roleCode", SessionManager.getAppSession().getRoleCode());
                    RequestBody body = ParamHelper.buildJSONParam(params);
                    getPresenter().increasemodel(body);

                }
            }
        });

        Button btncancle = (Button) contentView.findViewById(R.id.manucancle);
        btncancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Offers year, month and day pickers set to today and writes the chosen date into the popup's
     * creation-time field.
     */
    public void showDateDialog() {
        mView = View.inflate(this, R.layout.date_dialog,null);
        np1 = (NumberPicker) mView.findViewById(R.id.np1);
        np2 = (NumberPicker) mView.findViewById(R.id.np2);
        np3 = (NumberPicker) mView.findViewById(R.id.np3);

        Calendar ca = Calendar.getInstance();//获取年月日
        int year =  ca.get(Calendar.YEAR);
        int month = 1 + ca.get(Calendar.MONTH);
        int day = ca.get(Calendar.DAY_OF_MONTH);

        // NumberPicker.setValue clamps the value to the current range, which starts at 0..0, so
        // the maximum is raised before the value is set and the minimum comes last.
        np1.setMaxValue(2999);
        np1.setValue(year);
        np1.setMinValue(1900);

        np2.setMaxValue(12);
        np2.setValue(month);
        np2.setMinValue(1);

        // The day range starts at the true length of the current month, for example 28 for
        // February in a non-leap year.
        np3.setMaxValue(ca.getActualMaximum(Calendar.DAY_OF_MONTH));
        np3.setValue(day);
        np3.setMinValue(1);

        np1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Log.i("NumberPicker", "oldVal-----" + oldVal + "-----newVal-----" + newVal);
                // 年份只影响二月的天数
                if (np2.getValue() == 2) {
                    // A leap year divides by 4 but not by 100, or divides by 400: 2024 and 2000
                    // give 29, while 1900 gives 28.
                    if ((newVal % 4 == 0 && newVal % 100 != 0) || newVal % 400 == 0) {
                        maxDay = 29;
                    } else {
                        maxDay = 28;
                    }
                    // Lowering the maximum also pulls a larger selected day down to it, so day 31
                    // becomes 28.
                    np3.setMaxValue(maxDay);
                }
            }
        });

        np2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Log.i("NumberPicker", "oldVal-----" + oldVal + "-----newVal-----" + newVal);
                // Months 1, 3, 5, 7, 8, 10 and 12 get 31 days; February follows the leap rule with
                // the picked year; 4, 6, 9 and 11 fall to the default of 30.
                switch (newVal) {
                    case 1:
                        maxDay = 31;
                        break;
                    case 2:
                        int y = np1.getValue();
                        if ((y % 4 == 0 && y % 100 != 0) || y % 400 == 0) {
                            maxDay = 29;
                        } else {
                            maxDay = 28;
                        }
                        break;
                    case 3:
                    case 5:
                    case 10:
                    case 12:
                    case 7:
                    case 8:
                        maxDay = 31;
                        break;
                    default:
                        maxDay = 30;
                        break;
                }
                np3.setMaxValue(maxDay);
            }
        });
        new AlertDialog.Builder(this).setTitle("请选择时间").setView(mView)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int year = np1.getValue();
                        int month = np2.getValue();
                        int day  = np3.getValue();
                        // The date is written without zero padding, so 5 March 2024 becomes
                        // "2024-3-5 00:00:00"; this exact text is sent as creatTime.
                        tv_controller_creattime.setText(year +"-"+ month +"-"+ day+" "+"00:00:00");

                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Sends the paged list query: page size and number as strings, the session's staff, org, role
     * and net-unit code as projectId, and the current search text as keyWord.
     */
    private void getListData() {
        Map params = new HashMap();
        params.put("pageSize", "" + pageSize);
        params.put("page", "" + pageNum);
        params.put("staffId", SessionManager.getAppSession().getStaffId());
        params.put("orgId", SessionManager.getAppSession().getOrgId());
        params.put("roleCode", SessionManager.getAppSession().getRoleCode());
        params.put("keyWord", searchEt.getText().toString());
        params.put("projectId", SessionManager.getAppSession().getNetUnitCode());
        RequestBody body = ParamHelper.buildJSONParam(params);
        getPresenter().getListData(body);

    }

    /**
     * Asks for the full manufacturer list with only the session fields, without paging;
     * listCallbackm handles the reply.
     */
    private void getListDatam() {

        Map<String,Object> params = new HashMap<>();
        params.put("staffId", SessionManager.getAppSession().getStaffId());
        params.put("orgId", SessionManager.getAppSession().getOrgId());
        params.put("roleCode", SessionManager.getAppSession().getRoleCode());
        RequestBody body = ParamHelper.buildJSONParam(params);
        getPresenter().getListDatam(body);

    }

    /**
     * After a failed load-more, pageNum steps back (for example 3 to 2) so the next load-more asks
     * for the same page again. Both loading indicators are stopped in every case.
     */
    public void stateError() {
        if (mRefreshLayout.isLoading() && pageNum > 1) {
            pageNum -= 1;
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    /**
     * Reads result.total into totalCount and result.records as the page. A non-empty page 1
     * replaces the rows and a later page appends. An empty page 1 clears the list, shows the empty
     * tip and turns off load-more, while an empty later page only turns off load-more.
     */
    public void listCallback(boolean isShowLoadingDialog, JsonObject data) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        JsonObject jsonObjectResult = data.getAsJsonObject("result");
        totalCount = jsonObjectResult.get("total").getAsInt();
        JsonArray records = jsonObjectResult.getAsJsonArray("records");
        if (records != null && records.size() > 0) {
            tv_dataLoadTips.setVisibility(View.GONE);
            List<ControllerManufacturerInfo> netUnits = new Gson().fromJson(records.toString(),
                    new TypeToken<List<ControllerManufacturerInfo>>() {
                    }.getType());
            if (pageNum == 1) {
                // Clearing the adapter's backing list before addData makes a refresh replace the
                // rows rather than add to them.
                adapter.getData().clear();
                mRefreshLayout.setEnableLoadMore(true);
            }
            adapter.addData(netUnits);
        } else {
            if (pageNum == 1) {
                adapter.getData().clear();
                // Clearing the backing list does not notify the RecyclerView, so the empty state
                // is pushed with an explicit notify.
                adapter.notifyDataSetChanged();
                mRefreshLayout.setEnableLoadMore(false);
                tv_dataLoadTips.setVisibility(View.VISIBLE);
            } else {
                mRefreshLayout.setEnableLoadMore(false);
            }
        }

    }

    /**
     * Called by the adapter after a delete is confirmed; sends the row id with the session fields,
     * and DeleteCallback handles the result.
     */
    public void deletemodel(String id){
        Map<String,Object> params = new HashMap<>();
        params.put("staffId", SessionManager.getAppSession().getStaffId());
        params.put("orgId", SessionManager.getAppSession().getOrgId());
        params.put("roleCode", SessionManager.getAppSession().getRoleCode());
        params.put("id", id);
        RequestBody body = ParamHelper.buildJSONParam(params);
        getPresenter().deletemodel(body);
    }

    /**
     * Parses the result array into userTypeList and appends each name to data_list in the same
     * order. The spinner adapter is only installed when the array is non-empty, and a selection
     * maps its position back to userTypeList to set manufid.
     */
    public void listCallbackm(boolean isShowLoadingDialog,JsonObject jsonObject) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        Gson gson = new Gson();
        JsonArray records = jsonObject.getAsJsonArray("result");
        userTypeList = gson.fromJson(records,new TypeToken<List<ControllerManufacturerInfo>>(){}.getType());
        for (int i = 0; i < userTypeList.size(); i++) {
            data_list.add(userTypeList.get(i).getManuName());
        }
        if (records != null && records.size() > 0) {
            arr_adapter = new ArrayAdapter<String>(contentView.getContext(), R.layout.spinner, data_list);// 下拉风格
            arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(arr_adapter);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    manufinfo = parent.getItemAtPosition(position).toString();
                    manufid = userTypeList.get(position).getManuId();

                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    //实现接口
                }
            });
        }
    }
    public void DeleteCallback(boolean isShowLoadingDialog,JsonObject jsonObject) {
        // Gson turns a JSON boolean result into a Boolean, so toString gives "true" whether the
        // server sends true or "true".
        Map<String,Object> resultMap = new Gson().fromJson(jsonObject, Map.class);
        String s = resultMap.get("result").toString();
        if(s.equals("true")){
            showTip("删除成功！");
            pageNum = 1;
            getListData();
        }else {
            // On failure, the server's result text is shown as the message.
            showTip(resultMap.get("result").toString());
        }
    }
    /**
     * A result of "true" closes the popup and reloads page 1; any other result keeps the popup
     * open and shows a generic failure tip.
     */
    public void IncreaseCallback(boolean isShowLoadingDialog,JsonObject jsonObject){
        Map<String,Object> resultMap = new Gson().fromJson(jsonObject, Map.class);
        String s = resultMap.get("result").toString();
        if(s.equals("true")){
            popupWindow.dismiss();
            showTip("添加成功！");
            pageNum = 1;
            getListData();
        }else {
            showTip("添加失败！");
        }
    }

    /**
     * Any return from the add screen reloads the list and broadcasts the HOME event through
     * MyJPushReceiverHelper.
     */
    public void  onActivityResult(int requestCode,int resultCode,Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        if(requestCode == REQUEST_CODE_SEND){
            mRefreshLayout.autoRefresh();
            MyJPushReceiverHelper.sendBroadcast(this, MyJPushReceiverHelper.HOME);
        }
    }

    /**
     * Returns four new ResidualPressureControlInfo entries, each with type
     * "residualPressureControlTabel".
     */
    private List<ResidualPressureControlInfo> loadModels() {
        List<ResidualPressureControlInfo> models = new ArrayList<>();
        ResidualPressureControlInfo residual = new ResidualPressureControlInfo();
        residual.setType("residualPressureControlTabel");
        models.add(residual);
        ResidualPressureControlInfo residual3= new ResidualPressureControlInfo();
        residual3 .setType("residualPressureControlTabel");
        models.add(residual3);
        ResidualPressureControlInfo residual1= new ResidualPressureControlInfo();
        residual1 .setType("residualPressureControlTabel");
        models.add(residual1);
        ResidualPressureControlInfo residual2= new ResidualPressureControlInfo();
        residual2 .setType("residualPressureControlTabel");
        models.add(residual2);
        return models;
    }

    /**
     * Required by the contract's view interface; this screen does nothing with it.
     */
    @Override
    public void kpiCallback(JsonObject data, String message) {

    }
}
