/*
 * Shows a paged, pull-to-refresh list of alerts in deal state "10F" for one project, filtered by
 * an alert type picked in a bottom dialog and by a search title. initEventAndData resolves the
 * project code from the arguments or the session, sets up the list and listeners, builds the type
 * dialog from the session's privileges, then starts an auto refresh. Refresh and load-more both go
 * through getData to the presenter, which answers through callback or stateError. The fields
 * dealType, alarmClass, alarmType and pageNum are shared state: dialog listeners and
 * updateData(Intent) set them, and every request reads them. Tapping an item's phone area requests
 * contacts, whose callback builds a dialog that opens the dialer.
 */
package com.dorromex.gst.module.main.alert.dealing;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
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
import com.dorromex.gst.model.main.alert.AlertInfo;
import com.dorromex.gst.model.main.inspection.ProjectInfo;
import com.dorromex.gst.model.selectdialog.GroupBean;
import com.dorromex.gst.model.selectdialog.ItemBean;
import com.dorromex.gst.model.staff.PrivilegeInfo;
import com.dorromex.gst.module.main.alert.detail.AlertDetailActivity;
import com.dorromex.gst.module.main.alert.undeal.AlertUnDealAdapter;
import com.dorromex.gst.module.main.alert.undeal.AlertUnDealContract;
import com.dorromex.gst.module.main.alert.undeal.AlertUnDealPresenter;
import com.dorromex.gst.receiver.MyJPushReceiverHelper;
import com.dorromex.gst.utils.ParamHelper;
import com.dorromex.gst.widget.iosdialog.dialogsamples.extra.BottomSelecterDialog;
import com.dorromex.gst.widget.iosdialog.dialogsamples.extra.PhoneConfirmDialog;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.RequestBody;

/**
 * Acts as the View of AlertUnDealContract: the injected AlertUnDealPresenter returns list, type
 * and contact results through the overridden callback methods below.
 */
public class AlertDealingFragment extends BaseFragment<AlertUnDealPresenter> implements AlertUnDealContract.View {
    private static final String TAG = "AlertDealingFragment";
    /**
     * Page index starting at 1. refreshData resets it to 1, onLoadMore raises it before
     * requesting, stateError lowers it after a failed load-more, and callback treats 1 as "replace
     * the list".
     */
    private int pageNum = 1;
    /**
     * Sent with each request. With 10 per page and totalCount 25, the third page brings the
     * adapter to 25 items and load-more is closed.
     */
    private int pageSize = 10;
    /**
     * Server total from the latest list response, compared with the adapter size to detect the
     * last page.
     */
    private int totalCount;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;//刷新加载控件
    MaterialHeader mMaterialHeader;//刷新加载头部

    private AlertUnDealAdapter adapter;
    private FragmentActivity activity;
    @BindView(R.id.tv_dataLoadTips)
    TextView tv_dataLoadTips;

    @BindView(R.id.line_type)
    RelativeLayout line_type;
    @BindView(R.id.tv_type)
    TextView tv_type;
    /**
     * Built by initSelectDialog and rebuilt by jqTypeCallback; the type row click shows whichever
     * instance is current.
     */
    BottomSelecterDialog bottomSelecterDialog;
    PhoneConfirmDialog phoneConfirmDialog;
    private ProjectInfo projectInfo;
    //左边的父项
    List<GroupBean> groupList;
    //对应每组的子项
    List<List> childList;
    /**
     * Index-aligned with phoneChildList: the numbers for group i are the list at position i, which
     * the phone dialog relies on.
     */
    List<GroupBean> phoneGroupList;//左边的父项
    List<List> phoneChildList;//对应每组的子项
    @BindView(R.id.searchEt)
    EditText searchEt;

    @BindView(R.id.searchBtn)
    Button searchBtn;

    /**
     * All three filters start empty and are sent as they are by getData; the type dialog listeners
     * and updateData(Intent) overwrite them before a refresh.
     */
    private String dealType = ""; //火警、故障、紧急火警、警告
    private String alarmClass = ""; //火警险情、测试状态......
    private String alarmType = ""; //单个类型

    /**
     * Codes compared with the dealType values in server responses and used as group codes in the
     * type dialog.
     */
    private String FIRE = "FIRE";//火警
    private String URGRNT = "FIRE";//紧急火警
    private String ALARM = "ALARM";//警告
    private String FAULT = "FAULT";//故障
    private String OTHER = "OTHER";//其他

    private String HJXX = "FIRE";//火警险情
    private String CSZZ = "URGENT";//测试状态
    private String SXBJ = "FAULT";//失信报警
    private String JJHJ = "紧急火警";//紧急火警


    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_alert_dealing;
    }

    @Override
    protected void initEventAndData() {
        activity = getActivity();
        // Without arguments, a ProjectInfo holding only the session's net unit code is used, so
        // getData still sends netUnitCode.
        if (getArguments() != null) {
            projectInfo = (ProjectInfo) getArguments().getSerializable("ProjectInfo");
        } else {
            String code = SessionManager.getAppSession().getNetUnitCode();
            projectInfo = new ProjectInfo();
            projectInfo.setProjCode(code);
        }

        // The cast requires the layout's refresh header to be a MaterialHeader; any other header
        // type throws ClassCastException here.
        mMaterialHeader = (MaterialHeader) mRefreshLayout.getRefreshHeader();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.order_list_divider));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new AlertUnDealAdapter(R.layout.item_alert_undeal);
        adapter.setSource("alertDealingFragment");
        recyclerView.setAdapter(adapter);
        // Order matters: listeners must exist and initSelectDialog must set the default dealType
        // and alarmClass before autoRefresh fires the first request.
        initEvents();
        initSelectDialog();
        mRefreshLayout.autoRefresh();
    }

    private void initEvents() {
        // Pull-down goes through refreshData, which restarts at page 1; pull-up raises pageNum
        // first so getData asks for the next page.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                getData();
            }
        });

        // A plain item tap only logs; the real actions are wired to child views below.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.w("onItemClick");
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both handled child views act on the alert at this adapter position.
                AlertInfo item = (AlertInfo) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.line_phone_call:
                        LogUtils.w("line_phone_call");
                        // Only starts the contacts request; the phone dialog appears later in
                        // contactsCallback.
                        getContactsData(item.getAlertId());
                        break;
                    case R.id.line_go_detail:
                        LogUtils.w("line_go_detail");
                        // The AlertInfo goes in as an extra, so it must be Serializable or
                        // Parcelable; "deal" tells the detail screen which list it came from.
                        Intent mIntent = new Intent(getContext(), AlertDetailActivity.class);
                        mIntent.putExtra("AlertInfo", item);
                        mIntent.putExtra("source", "deal");
                        getContext().startActivity(mIntent);
                        break;
                }

            }
        });

        line_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a tap before any dialog has been built.
                if (bottomSelecterDialog != null) {
                    bottomSelecterDialog.show();
                }
            }
        });

        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search text is not captured here; getData reads searchEt when the refresh
                // triggered by updateData runs.
                updateData();
            }
        });

    }

    //获取值班员电话
    private void getContactsData(String alertId) {
        // The spinner shown here is hidden at the start of contactsCallback.
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("staffId", SessionManager.getAppSession().getStaffId());
        map.put("orgId", SessionManager.getAppSession().getOrgId());
        map.put("roleCode", SessionManager.getAppSession().getRoleCode());
        map.put("alertId", alertId);
        // The map becomes a JSON request body; staff, org and role come from the current session.
        RequestBody requestBody = ParamHelper.buildJSONParam(map);
        getPresenter().getContacts(requestBody);
    }


    //获取警情列表
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        // Paging values are sent as strings, not numbers.
        map.put("pageSize", pageSize + "");
        map.put("pageNum", pageNum + "");
        map.put("staffId", SessionManager.getAppSession().getStaffId());
        map.put("orgId", SessionManager.getAppSession().getOrgId());
        map.put("roleCode", SessionManager.getAppSession().getRoleCode());
        map.put("dealState", "10F");
        map.put("dealType", dealType); //接警|故障|警告|所有
        map.put("alarmClass", alarmClass);  //火警险情、测试状态
        map.put("alarmType", alarmType);
        // Read at request time, so load-more pages keep using whatever text is in the box then.
        map.put("qryTitle", searchEt.getText().toString());
        map.put("devId", "");
        map.put("isApp", "isApp");
        // netUnitCode is left out entirely when there is no project code, rather than sent as
        // null.
        if (projectInfo != null && projectInfo.getProjCode() != null) {
            map.put("netUnitCode", projectInfo.getProjCode());
        }
        RequestBody requestBody = ParamHelper.buildJSONParam(map);
        getPresenter().getData(requestBody);
    }

    @Override
    public void stateError() {
        // A failed load-more is retried with the same page next time.
        if (mRefreshLayout.isLoading() && pageNum > 1) {
            // This check must come before finishLoadMore below, which ends the loading state. For
            // example, a failed request for page 3 sets pageNum back to 2, so the next pull-up
            // asks for page 3 again; a failed refresh leaves pageNum at 1.
            pageNum--;
        }
        // Both are finished because this method cannot tell which gesture started the request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }


    @Override
    public void callback(boolean success, JsonObject jsonObject) {
        // Ends both indicators first, whichever gesture started the request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Requires a totalCount entry in the response; if the key is missing, get returns null and
        // this line throws.
        totalCount = jsonObject.get("totalCount").getAsInt();
        JsonArray alertList = jsonObject.getAsJsonArray("alertList");
        if (alertList != null && alertList.size() > 0) {
            tv_dataLoadTips.setVisibility(View.GONE);
            Gson gson = new Gson();


            // The TypeToken keeps the generic List<AlertInfo> type, so Gson builds AlertInfo
            // objects rather than maps.
            List<AlertInfo> infos = gson.fromJson(alertList.toString(), new TypeToken<List<AlertInfo>>() {
            }.getType());
            // Page 1 replaces the old list and turns load-more back on in case an earlier empty
            // result turned it off.
            if (pageNum == 1) {
                adapter.getData().clear();
                mRefreshLayout.setEnableLoadMore(true);
            }

            adapter.addData(infos);
            // For example, with totalCount 23 and 10 per page, page 3 brings the size to 23 and
            // stops further load-more events.
            if (adapter.getData().size() >= totalCount) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();//设置之后，将不会再触发加载事件
            }

        } else {
            // An empty first page clears the list and shows the tip; an empty later page keeps the
            // current rows and only stops load-more.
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
    public void sendIsReadCallBack(JsonObject jsonObject) {
    }

    /**
     * Rebuilds the type dialog from the server's type list. It uses four fixed groups and sorts
     * each entry into a child list by its dealType. Entries whose dealType is not one of the three
     * checked codes are dropped. The local dealType below shadows the field, so the field is not
     * changed here.
     */
    @Override
    public void jqTypeCallback(JsonObject jsonObject) {
        //获取警情类型回调
        JsonArray alertList = jsonObject.getAsJsonArray("alertTypeList");
        if (alertList != null) {
            childList = new ArrayList<>();
            groupList = new ArrayList<>();
            groupList.add(new GroupBean("火警", FIRE, false));
            groupList.add(new GroupBean("故障", FAULT, false));
            groupList.add(new GroupBean("紧急火警", URGRNT, false));
            groupList.add(new GroupBean("警告", ALARM, false));
            List<ItemBean> staffList_zhiban1 = new ArrayList<>();
            List<ItemBean> staffList_zhiban2 = new ArrayList<>();
            List<ItemBean> staffList_zhiban3 = new ArrayList<>();
            for (int i = 0; i < alertList.size(); i++) {
                JsonObject asJsonObject = alertList.get(i).getAsJsonObject();
                String dealType = asJsonObject.get("dealType").getAsString();
                String alertType = asJsonObject.get("alertType").getAsString();
                String alertTypeName = asJsonObject.get("alertTypeName").getAsString();
                String alertClass = asJsonObject.get("alertClass").getAsString();
                if (FIRE.equals(dealType)) {
                    staffList_zhiban1.add(new ItemBean(alertTypeName, alertType, alertClass, false));
                } else if (FAULT.equals(dealType)) {
                    staffList_zhiban2.add(new ItemBean(alertTypeName, alertType, alertClass, false));
                } else if (OTHER.equals(dealType)) {
                    staffList_zhiban3.add(new ItemBean(alertTypeName, alertType, alertClass, false));
                }
            }
            // These adds must follow the groupList order because the listener looks up childList
            // by group_pos: group 0 gets the FIRE entries, group 1 the FAULT entries, group 2 an
            // empty list and group 3 the OTHER entries.
            childList.add(staffList_zhiban1);
            childList.add(staffList_zhiban2);
            childList.add(new ArrayList<ItemBean>());
            childList.add(staffList_zhiban3);
            bottomSelecterDialog = new BottomSelecterDialog(getContext(),
                    "警情类型",
                    groupList,
                    childList);
            bottomSelecterDialog.setItemSelectListener(new BottomSelecterDialog.OnItemSelectListener() {
                @Override
                public void onSelect(String groupTitle, String type, int group_pos, int child_pos, boolean isHasChild) {
                    // This listener sets only alarmClass and alarmType; dealType keeps its
                    // previous value.
                    tv_type.setText(groupTitle);
                    if (isHasChild) {
                        ItemBean itemBean = (ItemBean) childList.get(group_pos).get(child_pos);
                        alarmClass = itemBean.getParentCode();
                        alarmType = itemBean.getCode();
                    } else {
                        alarmClass = type;
                        alarmType = "";
                    }
                    AlertDealingFragment.this.updateData();
                }
            });
        }
    }

    /**
     * Builds and shows a phone dialog for the contacts returned for one alert.
     */
    @Override
    public void contactsCallback(JsonObject jsonObject) {
        // Hidden before parsing, so the spinner ends even when phoneList is absent.
        hiddenLoading();
        JsonArray contactsList = jsonObject.getAsJsonArray("phoneList");
        if (contactsList != null) {
            JsonArray sortArray = new JsonArray();
            // Reorders the entries into this fixed order and keeps only the first entry of each
            // type; other types are dropped. For example, [CHARGE_PER, ON_DUTY] becomes [ON_DUTY,
            // CHARGE_PER].
            String[] type = new String[]{"ON_DUTY", "LIABLE_PER", "CHARGE_PER"};
            for (int a = 0; a < type.length; a++) {
                String sign = type[a];
                for (int i = 0; i < contactsList.size(); i++) {
                    JsonObject asJsonObject = contactsList.get(i).getAsJsonObject();
                    String phoneType = asJsonObject.get("phoneType").getAsString();
                    if (sign.equals(phoneType)) {
                        sortArray.add(asJsonObject);
                        break;
                    }
                }
            }

            phoneGroupList = new ArrayList<>();
            phoneChildList = new ArrayList<>();


            for (int i = 0; i < sortArray.size(); i++) {
                JsonObject asJsonObject = sortArray.get(i).getAsJsonObject();
                String phoneType = asJsonObject.get("phoneType").getAsString();
                String phoneTypeName = asJsonObject.get("phoneTypeName").getAsString();
                phoneGroupList.add(new GroupBean(phoneTypeName, phoneType, false));
                JsonArray phoneNumList = asJsonObject.getAsJsonArray("phoneNumList");

                // An empty list is added when there are no numbers, which keeps phoneChildList
                // aligned with phoneGroupList.
                if (phoneNumList != null) {

                    List<ItemBean> itemList = new ArrayList<>();
                    for (int k = 0; k < phoneNumList.size(); k++) {
                        JsonObject phoneInfo = phoneNumList.get(k).getAsJsonObject();
                        // JSON null name or number values become "", so the dialog shows blanks
                        // instead of failing.
                        String staffName = phoneInfo.get("staffName").isJsonNull() ? "" : phoneInfo.get("staffName").getAsString();
                        String phoneNum = phoneInfo.get("phoneNum").isJsonNull() ? "" : phoneInfo.get("phoneNum").getAsString();
                        itemList.add(new ItemBean(staffName, phoneNum, false));
                    }
                    phoneChildList.add(itemList);
                } else {
                    phoneChildList.add(new ArrayList<ItemBean>());
                }
            }

            // A new dialog is built on every contacts response, so it always shows the latest
            // numbers.
            phoneConfirmDialog = new PhoneConfirmDialog(getContext(),
                    "电话确认",
                    phoneGroupList,
                    phoneChildList);
            phoneConfirmDialog.setItemSelectListener(new PhoneConfirmDialog.OnItemSelectListener() {
                @Override
                public void onSelect(String phoneNum, int group_pos, int child_pos) {
                    callPhone(phoneNum);
                }
            });

            if (phoneConfirmDialog != null) {
                phoneConfirmDialog.show();
            }

        }
    }

    private List<AlertInfo> loadModels() {
        return Arrays.asList(new AlertInfo() {{
                                 setAlertType("火警已确认1");
                                 setAlertTime("2018/05/10 16:43:88");
                                 setProjNmae("开发区加油站2");
                                 setFireLevle("一般");
                                 setAlertTitle("发生特大火灾请及时派警处理");
                                 setAddress("秦皇岛东城区长安街100号开发区加油站");
                             }}, new AlertInfo() {{
                                 setAlertType("火警已确认2");
                                 setAlertTime("2018/05/10 16:43:88");
                                 setProjNmae("开发区加油站2");
                                 setFireLevle("一般");
                                 setAlertTitle("发生特大火灾请及时派警处理");
                                 setAddress("秦皇岛东城区长安街100号开发区加油站");
                             }}
                );
    }


    /**
     * Builds the type dialog from the session's privilege codes. Each matching code adds its group
     * once, in the order of its first matching privilege, and alrleyAdd prevents duplicates.
     * childList stays empty here, so the groups have no children in this dialog.
     */
    private void initSelectDialog() {
        Set<String> alrleyAdd = new HashSet<>();// 内容添加进集合中
        groupList = new ArrayList<>();
        childList = new ArrayList<>();
        List<ItemBean> staffList_zhiban1 = new ArrayList<>();
        List<ItemBean> staffList_zhiban2 = new ArrayList<>();
        List<String> arrPrivCode = Arrays.asList("WQRJQ", "YQRBJ", "WQRGZCS", "YQRGZCS", "WQRGZSC", "YQRGZSC");
        List<PrivilegeInfo> privList = SessionManager.getAppSession().getPrivList();//获取返回的code
        for (PrivilegeInfo item : privList) {
            // Both codes in each pair map to the same group; the set check means a second code for
            // the same group adds nothing.
            if (item.getPrivCode().equals("WQRJQ") || item.getPrivCode().equals("YQRBJ")) { //火警
                if (alrleyAdd.add("火警")) {
                    groupList.add(new GroupBean("火警", FIRE, false));
                }
            } else if (item.getPrivCode().equals("WQRJJHJ") || item.getPrivCode().equals("YQRJJHJ")) { //紧急火警
                if (alrleyAdd.add("紧急火警")) {
                    groupList.add(new GroupBean("紧急火警", URGRNT, false));
                }
            } else if (item.getPrivCode().equals("WQRJG") || item.getPrivCode().equals("YQRJG")) { //警告
                if (alrleyAdd.add("警告")) {
                    groupList.add(new GroupBean("警告", ALARM, false));
                }
            } else if (item.getPrivCode().equals("WQRGZ") || item.getPrivCode().equals("YQRGZ")) { //故障
                if (alrleyAdd.add("故障")) {
                    groupList.add(new GroupBean("故障", FAULT, false));
                }
            }
        }

        bottomSelecterDialog = new BottomSelecterDialog(getContext(),
                "警情类型",
                groupList,
                childList);
        bottomSelecterDialog.setItemSelectListener(new BottomSelecterDialog.OnItemSelectListener() {
            @Override
            public void onSelect(String groupTitle, String type, int group_pos, int child_pos, boolean isHasChild) {
                tv_type.setText(groupTitle);
                if (isHasChild) {
                    ItemBean itemBean = (ItemBean) childList.get(group_pos).get(child_pos);
                    dealType = itemBean.getParentCode();
                    AlertDealingFragment.this.alarmClass = itemBean.getCode();
                    alarmType = "";
                } else {
                    // Without children, the group code becomes both dealType and alarmClass. For
                    // example, choosing the ALARM group sends ALARM for both. The JJHJ title is
                    // the exception: it sends FIRE as dealType and CSZZ as alarmClass.
                    dealType = type;
                    if (JJHJ.equals(groupTitle.trim())) {
                        AlertDealingFragment.this.alarmClass = CSZZ;
                        AlertDealingFragment.this.dealType = FIRE;
                    } else {
                        AlertDealingFragment.this.alarmClass = dealType;
                    }
                    alarmType = "";
                }
                // This uses the field after any JJHJ override, so the adapter gets FIRE in that
                // case.
                adapter.setDealType(dealType);
                AlertDealingFragment.this.updateData();
            }
        });

        // The first permitted group becomes the default filter. A FIRE default also gets
        // alarmClass HJXX and its title shown in the type row; without any matching privilege, the
        // filters stay empty.
        if (groupList.size() > 0) {
            dealType = groupList.get(0).getCode();
            adapter.setDealType(dealType);
            if (FIRE.equals(dealType)) {
                AlertDealingFragment.this.alarmClass = HJXX;
                tv_type.setText(groupList.get(0).getTitle());
            } else {
                if (childList.size() > 0) {
                    AlertDealingFragment.this.alarmClass = ((ItemBean) childList.get(0).get(0)).getCode();
                    String content = ((ItemBean) childList.get(0).get(0)).getContent();
                    tv_type.setText(content);
                }
            }
        }

    }

    private void initPhoneConfirmDialog() {
        phoneGroupList = new ArrayList<>();
        phoneChildList = new ArrayList<>();
        phoneGroupList.add(new GroupBean("值班员电话", false));
        phoneGroupList.add(new GroupBean("负责人电话", false));
        phoneGroupList.add(new GroupBean("责任人电话", false));

        List<ItemBean> staffList_zhiban1 = new ArrayList<>();
        List<ItemBean> staffList_zhiban2 = new ArrayList<>();
        List<ItemBean> staffList_zhiban3 = new ArrayList<>();
        ItemBean number1 = new ItemBean("张三", false);
        number1.setExtraContent("13800138000");
        staffList_zhiban1.add(number1);
        ItemBean number2 = new ItemBean("李四", false);
        number2.setExtraContent("13800138000");
        staffList_zhiban1.add(number2);

        phoneChildList.add(staffList_zhiban1);
        phoneChildList.add(staffList_zhiban2);
        phoneChildList.add(staffList_zhiban3);

        phoneConfirmDialog = new PhoneConfirmDialog(getContext(),
                "电话确认",
                phoneGroupList,
                phoneChildList);
        phoneConfirmDialog.setItemSelectListener(new PhoneConfirmDialog.OnItemSelectListener() {
            @Override
            public void onSelect(String phoneNum, int group_pos, int child_pos) {
                callPhone(phoneNum);
            }
        });
    }

    /**
     * 打电话操作
     */
    public void callPhone(String phoneNum) {
        //具体拨打电话
        Intent phoneIntent = new Intent("android.intent.action.DIAL");
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call,
        // so it needs no call permission; an empty number opens an empty dialer.
        phoneIntent.setData(Uri.parse("tel:" + phoneNum));
        startActivity(phoneIntent);
    }

    /**
     * 更新数据
     */
    public void updateData(Intent intent) {
        // Acts only when the intent has extras and the pushed target type matches the currently
        // selected dealType. It then resets the filters for that type and reloads page 1 directly.
        // In every other case the list only scrolls to the top, or does nothing when there are no
        // extras.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            recyclerView.scrollToPosition(0);
            String targetType = bundle.getString(MyJPushReceiverHelper.TARGETTYPE);
            if (MyJPushReceiverHelper.HUOJING_TYPE.equals(targetType) && FIRE.equals(dealType)) {  //火警推出的极光推送, 要去展示火警的警情
                tv_type.setText("火警");
                this.dealType = FIRE;
                this.alarmClass = HJXX;
                alarmType = "";
                adapter.setDealType(dealType);
                refreshData();
            } else if (MyJPushReceiverHelper.FAULT_TYPE.equals(targetType) && FAULT.equals(dealType)) {
                tv_type.setText("传输装置");
                this.dealType = FAULT;
                this.alarmClass = CSZZ;
                alarmType = "";
                adapter.setDealType(dealType);
                refreshData();
            }
        }
    }

    /**
     * 更新数据
     */
    public void updateData() {
        // autoRefresh shows the header and fires onRefresh, which runs refreshData, so every
        // filter or search change restarts at page 1.
        recyclerView.scrollToPosition(0);
        mRefreshLayout.autoRefresh();
    }

    private void insertData(Intent intent) {
        Gson gson = new Gson();
        AlertInfo alertInfo = gson.fromJson(intent.getStringExtra(MyJPushReceiverHelper.WARNINFO), AlertInfo.class);
        adapter.addData(0, alertInfo);
    }


    /**
     * 下拉刷新
     */
    private void refreshData() {
        // Clears the no-more-data state set by finishLoadMoreWithNoMoreData, so load-more works
        // again after a refresh.
        mRefreshLayout.setNoMoreData(false);
        pageNum = 1;
        getData();
    }

}
