/*
 * Shows a paged, filterable list of not-yet-dealt alerts for one project, lets the user open an
 * alert's detail or phone its contacts, and keeps filter state in fields shared by every request.
 * Pull-to-refresh and the search button reset paging and call getData, which sends page, staff,
 * filter and search values to the presenter; callback then fills or appends to the adapter and
 * stops load-more once totalCount rows are shown. Filter fields (dealType, alarmClass, alarmType)
 * are set from session privileges when the type dialog is built, from that dialog's selections, or
 * from a push intent, and each change reloads page one. Opening an alert needs a two-step flow
 * when the staff has not read it: sendISRead first, then sendIsReadCallBack opens the detail
 * screen for the alert kept in selectAlertInfo. The phone action fetches contacts and turns them
 * into a grouped dialog whose picked number goes to the dialer.
 */
package com.dorromex.gst.module.main.alert.undeal;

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
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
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
import com.dorromex.gst.common.ui.BaseFragment;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.model.main.alert.AlertInfo;
import com.dorromex.gst.model.main.inspection.ProjectInfo;
import com.dorromex.gst.model.selectdialog.GroupBean;
import com.dorromex.gst.model.selectdialog.ItemBean;
import com.dorromex.gst.model.staff.PrivilegeInfo;
import com.dorromex.gst.module.main.alert.detail.AlertDetailActivity;
import com.dorromex.gst.receiver.MyJPushReceiverHelper;
import com.dorromex.gst.utils.ParamHelper;
import com.dorromex.gst.web.fragment.WebFragment;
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

public class AlertUnDealFragment extends BaseFragment<AlertUnDealPresenter> implements AlertUnDealContract.View {
    private static final String TAG = "AlertUnDealFragment";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    /**
     * Holds every row loaded so far; its size is compared with totalCount to decide when paging
     * ends.
     */
    private AlertUnDealAdapter adapter;
    private BaseActivity activity1;
    /**
     * One-based page sent to the server; refreshData resets it to 1, load-more increments it
     * before the request and stateError takes it back after a failed load-more.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Server-reported total of matching alerts, read from each page response.
     */
    private int totalCount;

    @BindView(R.id.line_type)
    RelativeLayout line_type;

    @BindView(R.id.searchBtn)
    Button searchBtn;

    @BindView(R.id.searchEt)
    EditText searchEt;

    /**
     * Current filter values sent by getData; they change through initPrivilege, both
     * selection-dialog listeners and updateData(Intent).
     */
    private String dealType = "";
    private String alarmClass = "";
    private String alarmType = "";
    /**
     * FIRE, URGRNT and HJXX hold the same text, so groups built with FIRE or URGRNT share one code
     * and the listener in initSelectDialog tells the JJHJ group apart by its title.
     */
    private String FIRE = "FIRE";
    private String URGRNT = "FIRE";
    private String ALARM = "ALARM";
    private String FAULT = "FAULT";
    private String OTHER = "OTHER";
    private String HJXX = "FIRE";
    private String CSZZ = "URGENT";
    private String SXBJ = "FAULT";
    private String JJHJ = "紧急火警";
    private FragmentActivity activity;

    /**
     * Its project code is sent as netUnitCode with each list request when non-null.
     */
    private ProjectInfo projectInfo;
    /**
     * Keeps the tapped alert while the read-mark request is in flight, so sendIsReadCallBack knows
     * which detail to open.
     */
    private AlertInfo selectAlertInfo;
    MaterialHeader mMaterialHeader;
    BottomSelecterDialog bottomSelecterDialog;
    /**
     * Parallel lists: childList.get(g) holds the ItemBean children of groupList.get(g), and the
     * dialog listeners index childList by the group position they receive.
     */
    List<GroupBean> groupList;
    List<List> childList;

    @BindView(R.id.tv_type)
    TextView tv_type;

    @BindView(R.id.tv_dataLoadTips)
    TextView tv_dataLoadTips;

    PhoneConfirmDialog phoneConfirmDialog;
    /**
     * Parallel like groupList and childList: phoneChildList.get(g) holds the numbers listed under
     * phoneGroupList.get(g).
     */
    List<GroupBean> phoneGroupList;
    List<List> phoneChildList;

    @Override
    public void initInject() {
        // Has the fragment component inject this fragment's dependencies.
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        activity = getActivity();
        //判断项目传递过来的参数为空则用项目启动时选中的
        if(getArguments() != null ){
            projectInfo = (ProjectInfo) getArguments().getSerializable("ProjectInfo");
        }else{
            // With no arguments, the project defaults to the session's net unit code.
            String netUnitCode = SessionManager.getAppSession().getNetUnitCode();
            projectInfo = new ProjectInfo();
            projectInfo.setProjCode(netUnitCode);
        }
        mMaterialHeader = (MaterialHeader) mRefreshLayout.getRefreshHeader();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration did = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        did.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.order_list_divider));
        recyclerView.addItemDecoration(did);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The source tag and the deal type given later through setDealType are read by the adapter
        // when it binds rows.
        adapter = new AlertUnDealAdapter(R.layout.item_alert_undeal);
        adapter.setSource("alertUnDealFragment");
        recyclerView.setAdapter(adapter);
        // Listeners and the type dialog must exist before autoRefresh, because initSelectDialog
        // sets the first dealType and alarmClass that the first getData sends.
        initEvents();
        initSelectDialog();
        mRefreshLayout.autoRefresh();
    }

    private void initEvents() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request; stateError steps it back if the request
                // fails.
                pageNum++;
                getData();
            }
        });

        // A tap on the row itself only logs; navigation and calling go through the child views
        // handled below.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter ada, View view, int position) {
                //item click
                LogUtils.w("onItemClick");
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter ada, View view, int position) {
                AlertInfo alertInfo = (AlertInfo) ada.getItem(position);
                switch (view.getId()) {
                    case R.id.line_go_detail://进入详情页面
                        {
                            LogUtils.w("line_go_detail");
                            // isReadd is a comma-separated list of staff ids; for example "12,34"
                            // with current staff id "34" sets isRead and skips the read-mark
                            // request.
                            boolean isRead = false;
                            if (!TextUtils.isEmpty(alertInfo.getIsReadd())) {
                                String[] split = alertInfo.getIsReadd().split(",");
                                for (String aSplit : split) {
                                    if (aSplit.equals(SessionManager.getInstance().getSession().getStaffId())) {
                                        isRead = true;
                                        break;
                                    }
                                }
                                if (isRead) {
                                    Intent intent = new Intent(getContext(), AlertDetailActivity.class);
                                    intent.putExtra("AlertInfo", alertInfo);
                                    intent.putExtra("source", "undeal");
                                    getContext().startActivity(intent);
                                } else {
                                    // Unread alert: remember it, then post warnId and userId; the
                                    // detail screen opens only after sendIsReadCallBack sees
                                    // success.
                                    selectAlertInfo = new AlertInfo();
                                    selectAlertInfo = alertInfo;
                                    Map<String, Object> param = new HashMap<>();
                                    param.put("warnId", alertInfo.getAlertId());
                                    param.put("userId", SessionManager.getInstance().getSession().getStaffId());
                                    RequestBody requestBody = ParamHelper.buildJSONParam(param);
                                    getPresenter().sendISRead(requestBody);
                                }
                            } else {
                                // An empty read list means nobody has read the alert, so it takes
                                // the same read-mark path.
                                selectAlertInfo = new AlertInfo();
                                selectAlertInfo = alertInfo;
                                Map<String, Object> param = new HashMap<>();
                                param.put("warnId", alertInfo.getAlertId());
                                param.put("userId", SessionManager.getInstance().getSession().getStaffId());
                                RequestBody requestBody = ParamHelper.buildJSONParam(param);
                                getPresenter().sendISRead(requestBody);
                            }
                        }
                        break;
                    case R.id.line_phone_call://电话
                        LogUtils.w("line_phone_call");
                        // Shows the loading indicator; contactsCallback hides it and builds the
                        // phone dialog.
                        getContactsData(alertInfo.getAlertId());
                        break;
                }
            }
        });
        line_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created in initSelectDialog and replaced by jqTypeCallback, so the
                // click shows whichever one is current.
                if (bottomSelecterDialog != null) {
                    bottomSelecterDialog.show();
                }
            }
        });
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search text is not passed here; getData reads searchEt when the refresh fires.
                updateData();
            }
        });
    }

    /**
     * Checks the six codes in list order against the staff's privileges; the first code the staff
     * holds sets dealType and alarmClass and returns. For example, a staff with both YQRBJ and
     * WQRGZCS gets FIRE and HJXX because YQRBJ comes first. With no match the fields keep their
     * values.
     */
    private void initPrivilege() {
        List privList = Arrays.asList("WQRJQ", "YQRBJ", "WQRGZCS", "YQRGZCS", "WQRGZSC", "YQRGZSC");
        List<PrivilegeInfo> privilegeInfos = SessionManager.getAppSession().getPrivList();
        for (Object aPrivList : privList) {
            String privCode = (String) aPrivList;
            for (PrivilegeInfo info : privilegeInfos) {
                if (privCode.equals(info.getPrivCode())) {
                    //根据权限获取不同的dealType
                    privCode = info.getPrivCode();
                    if ("WQRJQ".equals(privCode)) {
                        dealType = FIRE;
                        alarmClass = HJXX;
                        return;
                    }

                    if ("YQRBJ".equals(privCode)) {
                        dealType = FIRE;
                        alarmClass = HJXX;
                        return;
                    }

                    if ("WQRGZCS".equals(privCode)) {
                        dealType = FAULT;
                        alarmClass = CSZZ;
                        return;
                    }
                    if ("YQRGZCS".equals(privCode)) {
                        dealType = FAULT;
                        alarmClass = CSZZ;
                        return;
                    }

                    if ("WQRGZSC".equals(privCode)) {
                        dealType = FAULT;
                        alarmClass = SXBJ;
                        return;
                    }
                    if ("YQRGZSC".equals(privCode)) {
                        dealType = FAULT;
                        alarmClass = SXBJ;
                        return;
                    }
                }
            }
        }
    }

    /**
     * Posts staff, org, role and the current filter as dealType and alertClass; the presenter
     * answers through jqTypeCallback.
     */
    private void getJQTypeData() {
        Map<String, Object> param = new HashMap<>();
        param.put("staffId", SessionManager.getAppSession().getStaffId());
        param.put("orgId", SessionManager.getAppSession().getOrgId());
        param.put("roleCode", SessionManager.getAppSession().getRoleCode());
        param.put("dealType", dealType);
        param.put("alertClass", alarmClass);
        RequestBody requestBody = ParamHelper.buildJSONParam(param);
        getPresenter().getJQType(requestBody);
    }

    /**
     * Posts staff, org, role and the alert id; the presenter answers through contactsCallback.
     */
    private void getContactsData(String alertId) {
        showLoading();
        Map<String, Object> param = new HashMap<>();
        param.put("staffId", SessionManager.getAppSession().getStaffId());
        param.put("orgId", SessionManager.getAppSession().getOrgId());
        param.put("roleCode", SessionManager.getAppSession().getRoleCode());
        param.put("alertId", alertId);
        RequestBody requestBody = ParamHelper.buildJSONParam(param);
        getPresenter().getContacts(requestBody);
    }

    private void getData() {
        Map<String, Object> param = new HashMap<>();
        // Page size and number go out as strings, e.g. "10" and "2" for the second page.
        param.put("pageSize", "" + pageSize);
        param.put("pageNum", "" + pageNum);
        param.put("staffId", SessionManager.getAppSession().getStaffId());
        param.put("orgId", SessionManager.getAppSession().getOrgId());
        param.put("roleCode", SessionManager.getAppSession().getRoleCode());
        // The list is always queried with the fixed deal state "10I", whatever the other filters
        // are.
        param.put("dealState", "10I");
        param.put("dealType", dealType);
        param.put("alarmClass", alarmClass);
        param.put("alarmType", alarmType);
        // The search box text is read at request time, so load-more pages reuse whatever the box
        // holds then.
        param.put("qryTitle", searchEt.getText().toString());
        param.put("devId", "");
        param.put("isApp", "isApp");
        // netUnitCode is left out entirely when there is no project code.
        if (projectInfo != null && projectInfo.getProjCode() != null) {
            param.put("netUnitCode", projectInfo.getProjCode());
        }
        RequestBody requestBody = ParamHelper.buildJSONParam(param);
        getPresenter().getData(requestBody);
    }

    @Override
    public void callback(boolean result, JsonObject content) {
        // Both indicators are stopped whichever action started the request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Expects totalCount in every response, including empty pages.
        totalCount = content.get("totalCount").getAsInt();
        JsonArray jsonArray = content.getAsJsonArray("alertList");
        if (jsonArray != null && jsonArray.size() > 0) {
            tv_dataLoadTips.setVisibility(View.GONE);
            Gson gson = new Gson();
            List<AlertInfo> list = gson.fromJson(jsonArray.toString(), new TypeToken<List<AlertInfo>>() {
            }.getType());
            // Page one replaces the list and re-enables load-more, which a previous empty result
            // may have disabled.
            if (pageNum == 1) {
                adapter.getData().clear();
                mRefreshLayout.setEnableLoadMore(true);
            }

            //按当前列表更新本地存储的语音列表
            String staffId = SessionManager.getInstance().getSession().getStaffId();
            // The stored voice list for this staff is re-matched against the newly loaded page via
            // findVoiceAndAlertTable, written back under the same key, and the temporary table is
            // dropped; a stored list that parses empty is left untouched.
            if (WebFragment.sqlDB.getData("voiceList" + staffId) != null) {

                List<Map<String, String>> sourceList = gson.fromJson(WebFragment.sqlDB.getData("voiceList" + staffId), new com.google.common.reflect.TypeToken<List<Map<String, String>>>() {
                }.getType());
                if (sourceList.size() > 0) {
                    String alertAndVoice = gson.toJson(WebFragment.sqlDB.findVoiceAndAlertTable(sourceList, list));
                    WebFragment.sqlDB.updateData("voiceList" + staffId, alertAndVoice);
                    WebFragment.sqlDB.deleteTemTable();
                }
            }

            // Paging ends once rows shown reach totalCount: with totalCount 23 and page size 10,
            // the third page adds 3 rows, size 23 >= 23, so no further load-more is offered.
            adapter.addData(list);
            if (adapter.getData().size() >= totalCount) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // An empty first page clears the list, redraws and shows the no-data tip; an empty
            // later page only disables load-more and keeps existing rows.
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
    public void stateError() {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (mRefreshLayout.isLoading() && pageNum > 1) {
            pageNum--;
        }
        // Both indicators are stopped so the list does not keep spinning after an error.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment reloads page one directly, without the refresh animation.
        refreshData();
    }

    /**
     * Rebuilds the type dialog: alertTypeList is only checked for null, and the groups come from
     * four fixed entries plus one group per distinct title granted by session privileges. Its
     * listener sets alarmClass and alarmType but leaves dealType as it is, then reloads through
     * updateData.
     */
    @Override
    public void jqTypeCallback(JsonObject content) {
        JsonArray jsonArray = content.getAsJsonArray("alertTypeList");
        if (jsonArray != null) {
            Set typeAlartList = new HashSet<>();
            childList = new ArrayList<>();
            groupList = new ArrayList<>();
            groupList.add(new GroupBean("火警", FIRE, false));
            groupList.add(new GroupBean("故障", FAULT, false));
            groupList.add(new GroupBean("紧急火警", URGRNT, false));
            groupList.add(new GroupBean("警告", ALARM, false));
            List<ItemBean> urgrntItemList = new ArrayList<>();
            List<ItemBean> alarmItemList = new ArrayList<>();
            List<ItemBean> faultItemList = new ArrayList<>();
            List<PrivilegeInfo> privilegeInfos = SessionManager.getAppSession().getPrivList();

            // typeAlartList makes each privilege-derived title add at most one group, even when
            // both codes of a pair are held.
            for (PrivilegeInfo info : privilegeInfos) {
                if (info.getPrivCode().equals("WQRJQ") || info.getPrivCode().equals("YQRBJ")) {
                    if (typeAlartList.add("火警")) {
                        groupList.add(new GroupBean("火警", FIRE, false));
                    }
                } else if (info.getPrivCode().equals("WQRJJHJ") || info.getPrivCode().equals("YQRJJHJ")) {
                    if (typeAlartList.add("紧急火警")) {
                        groupList.add(new GroupBean("紧急火警", URGRNT, false));
                    }
                } else if (info.getPrivCode().equals("WQRJG") || info.getPrivCode().equals("YQRJG")) {
                    if (typeAlartList.add("警告")) {
                        groupList.add(new GroupBean("警告", ALARM, false));
                    }
                } else if (info.getPrivCode().equals("WQRGZ") || info.getPrivCode().equals("YQRGZ")) {
                    if (typeAlartList.add("故障")) {
                        groupList.add(new GroupBean("故障", FAULT, false));
                    }
                }
            }

            bottomSelecterDialog = new BottomSelecterDialog((getContext()), "警情类型", groupList, childList);
            bottomSelecterDialog.setItemSelectListener(new BottomSelecterDialog.OnItemSelectListener() {
                @Override
                public void onSelect(String title, String code, int groupPosition, int childPosition, boolean isChild) {
                    tv_type.setText(title);
                    if (isChild) {
                        // A child pick takes alarmClass from the item's parent code and alarmType
                        // from the item's own code; a group pick uses the group code and clears
                        // alarmType.
                        ItemBean item = (ItemBean) childList.get(groupPosition).get(childPosition);
                        alarmClass = item.getParentCode();
                        alarmType = item.getCode();
                    } else {
                        alarmClass = code;
                        alarmType="";
                    }
                    updateData();
                }
            });
        }
    }

    @Override
    public void contactsCallback(JsonObject content) {
        // Loading is hidden before any parsing, so it also ends when phoneList is absent and no
        // dialog appears.
        hiddenLoading();
        JsonArray jsonArray = content.getAsJsonArray("phoneList");

        if (jsonArray != null) {
            JsonArray jsonA = new JsonArray();//保证正常排序 （保证phoneType 按照 ON_DUTY LIABLE_PER CHARGE_PER）

            String[] type = new String[]{"ON_DUTY", "LIABLE_PER", "CHARGE_PER"};

            // Builds the ordered list: for each type in ON_DUTY, LIABLE_PER, CHARGE_PER order it
            // takes only the first entry with that phoneType. For example [CHARGE_PER, ON_DUTY,
            // ON_DUTY] becomes [ON_DUTY, CHARGE_PER]; other types and repeats are dropped.
            for (int i = 0; i < type.length; i++) {
                for (int j = 0; j < jsonArray.size(); j++) {
                    JsonObject jo = jsonArray.get(j).getAsJsonObject();
                    if (type[i].equals(jo.get("phoneType").getAsString())) {
                        jsonA.add(jo);
                        break;
                    }
                }
            }
            phoneGroupList = new ArrayList<>();
            phoneChildList = new ArrayList<>();

            for (int i = 0; i < jsonA.size(); i++) {
                JsonObject object = jsonA.get(i).getAsJsonObject();
                String phoneType = object.get("phoneType").getAsString();
                String phoneTypeName = object.get("phoneTypeName").getAsString();
                // Each kept entry becomes one group, its display name as title and its phoneType
                // as code.
                phoneGroupList.add(new GroupBean(phoneTypeName, phoneType, false));
                JsonArray phoneNumList = object.getAsJsonArray("phoneNumList");
                if (phoneNumList != null) {
                    List<ItemBean> phoneITems = new ArrayList<>();
                    for (int j = 0; j < phoneNumList.size(); j++) {
                        JsonObject jo = phoneNumList.get(j).getAsJsonObject();
                        // JSON null name or number becomes an empty string so the item can still
                        // be built.
                        String staffName = jo.get("staffName").isJsonNull() ? "" : jo.get("staffName").getAsString();
                        String phoneNum = jo.get("phoneNum").isJsonNull() ? "" : jo.get("phoneNum").getAsString();
                        ItemBean item = new ItemBean(staffName, phoneNum, false);
                        phoneITems.add(item);
                    }
                    phoneChildList.add(phoneITems);
                } else {
                    // An entry without phoneNumList still gets an empty child list, keeping
                    // phoneChildList aligned with phoneGroupList.
                    phoneChildList.add(new ArrayList());
                }
            }
            phoneConfirmDialog = new PhoneConfirmDialog(getContext(), "电话确认", phoneGroupList, phoneChildList);
            phoneConfirmDialog.setItemSelectListener(new PhoneConfirmDialog.OnItemSelectListener() {
                @Override
                public void onSelect(String extraContent, int groupPosition, int childPosition) {
                    // 打电话
                    callPhone(extraContent);
                }
            });

            if (phoneConfirmDialog != null) {
                phoneConfirmDialog.show();
            }
        }
    }


    @Override
    public void sendIsReadCallBack(JsonObject content) {
        // The success flag is compared as the string "true"; anything else shows an error toast
        // and the detail screen is not opened.
        if (content.get("success").getAsString().equals("true")) {
            Intent intent = new Intent(getContext(), AlertDetailActivity.class);
            // Uses the alert stored before sendISRead was called, with source "undeal" as in the
            // already-read path.
            intent.putExtra("AlertInfo", selectAlertInfo);
            intent.putExtra("source", "undeal");
            getContext().startActivity(intent);
        } else {
            Toast.makeText(getContext(), "服务器异常", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected int getContentView() {
        // Layout inflated for this fragment; it must contain every view bound above.
        return R.layout.fragment_alert_undeal;
    }

    /**
     * Returns a fixed-size list from Arrays.asList holding one AlertInfo filled through an
     * anonymous-subclass initializer.
     */
    private List<AlertInfo> loadModels() {
        List<AlertInfo> data = Arrays.asList(
                new AlertInfo() {{
                    setAlertType("火警已确认2");
                    setAlertTime("2018/05/10 16:43:88");
                    setProjNmae("开发区加油站2");
                    setFireLevle("一般");
                    setAlertTitle("发生特大火灾请及时派警处理");
                    setAddress("秦皇岛东城区长安街100号开发区加油站");
                }}
        );
        return data;
    }

    /**
     * Builds the type dialog from session privileges before the first load and picks the initial
     * filter from its first group. Groups follow privilege order, one per distinct title; a staff
     * with no matching privilege gets an empty dialog and the filter fields keep their earlier
     * values.
     */
    private void initSelectDialog() {
        Set typeAlartList = new HashSet<>();
        groupList = new ArrayList<>();
        childList = new ArrayList<>();
        List<ItemBean> urgrntItemList = new ArrayList<>();
        List<ItemBean> faultItemList = new ArrayList<>();
        List privList = Arrays.asList("WQRJQ", "YQRBJ", "WQRGZCS", "YQRGZCS", "WQRGZSC", "YQRGZSC");
        List<PrivilegeInfo> privilegeInfos = SessionManager.getAppSession().getPrivList();

        for (PrivilegeInfo info : privilegeInfos) {
            if (info.getPrivCode().equals("WQRJQ") || info.getPrivCode().equals("YQRBJ")) {
                if (typeAlartList.add("火警")) {
                    groupList.add(new GroupBean("火警", FIRE, false));
                }
            } else if (info.getPrivCode().equals("WQRJJHJ") || info.getPrivCode().equals("YQRJJHJ")) {
                if (typeAlartList.add("紧急火警")) {
                    groupList.add(new GroupBean("紧急火警", URGRNT, false));
                }
            } else if (info.getPrivCode().equals("WQRJG") || info.getPrivCode().equals("YQRJG")) {
                if (typeAlartList.add("警告")) {
                    groupList.add(new GroupBean("警告", ALARM, false));
                }
            } else if (info.getPrivCode().equals("WQRGZ") || info.getPrivCode().equals("YQRGZ")) {
                if (typeAlartList.add("故障")) {
                    groupList.add(new GroupBean("故障", FAULT, false));
                }
            }
        }

        if (faultItemList.size() > 0) {
            groupList.add(new GroupBean("故障", FAULT, false));
            childList.add(faultItemList);
        }
        // Created here so the type row can show it before any jqTypeCallback response arrives.
        bottomSelecterDialog = new BottomSelecterDialog((getContext()), "警情类型", groupList, childList);
        bottomSelecterDialog.setItemSelectListener(new BottomSelecterDialog.OnItemSelectListener() {
            @Override
            public void onSelect(String title, String code, int groupPosition, int childPosition, boolean isChild) {
                tv_type.setText(title);
                // A child pick sets dealType from the parent code and alarmClass from the item
                // code; a group pick sets both to the group code. The JJHJ title is remapped: it
                // arrives with code FIRE and becomes dealType FIRE with alarmClass URGENT.
                if (isChild) {
                    ItemBean item = (ItemBean) childList.get(groupPosition).get(childPosition);
                    dealType = item.getParentCode();
                    alarmClass = item.getCode();
                    alarmType ="";
                } else {
                    dealType = code;
                    alarmClass = dealType;
                    alarmType ="";
                    //紧急火警的处理
                    if (JJHJ.equals(title.trim())) {
                        alarmClass = CSZZ;
                        dealType = FIRE;
                    }
                }
                // The adapter gets the new deal type before the reload so rows are bound with it.
                adapter.setDealType(dealType);
                updateData(); //更新数据
            }
        });
        //初始化tabView条件
        if (groupList.size() > 0) {
            dealType = groupList.get(0).getCode();
            adapter.setDealType(dealType);
            if (FIRE.equals(dealType)) {
                alarmClass = HJXX;
                tv_type.setText(groupList.get(0).getTitle());
            } else {
                if (childList.size() > 0) {
                    alarmClass = ((ItemBean) childList.get(0).get(0)).getCode();
                    String content = ((ItemBean) childList.get(0).get(0)).getContent();
                    tv_type.setText(content);
                }
            }
        }
    }

    /**
     * Builds a phone dialog of three titled groups from hard-coded entries; only the first group
     * has items, each with its number stored as extra content.
     */
    private void initPhoneConfirmDialog() {
        phoneGroupList = new ArrayList<>();
        phoneChildList = new ArrayList<>();
        phoneGroupList.add(new GroupBean("值班员电话", false));
        phoneGroupList.add(new GroupBean("负责人电话", false));
        phoneGroupList.add(new GroupBean("责任人电话", false));
        List<ItemBean> childList1 = new ArrayList<>();
        List<ItemBean> childList2 = new ArrayList<>();
        List<ItemBean> childList3 = new ArrayList<>();

        ItemBean itemBean1 = new ItemBean("张三", false);
        itemBean1.setExtraContent("13800138000");
        childList1.add(itemBean1);

        ItemBean itemBean2 = new ItemBean("李四", false);
        itemBean2.setExtraContent("13800138000");
        childList1.add(itemBean2);

        phoneChildList.add(childList1);
        phoneChildList.add(childList2);
        phoneChildList.add(childList3);

        phoneConfirmDialog = new PhoneConfirmDialog(getContext(), "电话确认", phoneGroupList, phoneChildList);
        phoneConfirmDialog.setItemSelectListener(new PhoneConfirmDialog.OnItemSelectListener() {
            @Override
            public void onSelect(String extraContent, int groupPosition, int childPosition) {
                // 打电话
                callPhone(extraContent);
            }
        });
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves the call to the user.
     */
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Handles a push intent: without extras nothing happens; otherwise the list scrolls to the
     * top. A fire push while the fire filter is active, or a fault push while the fault filter is
     * active, resets that filter and reloads page one; any other pairing only scrolls.
     */
    public void updateData(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            recyclerView.scrollToPosition(0);
            String targetType = bundle.getString(MyJPushReceiverHelper.TARGETTYPE);
            if (MyJPushReceiverHelper.HUOJING_TYPE.equals(targetType) && FIRE.equals(dealType)) {
                tv_type.setText("火警");
                dealType = FIRE;
                alarmClass = HJXX;
                alarmType="";
                adapter.setDealType(dealType);
                refreshData();
            } else if (MyJPushReceiverHelper.FAULT_TYPE.equals(targetType) && FAULT.equals(dealType)) {
                // A fault push always selects alarmClass URGENT and its label, whatever fault
                // sub-type was chosen before.
                tv_type.setText("传输装置");
                dealType = FAULT;
                alarmClass = CSZZ;
                alarmType="";
                adapter.setDealType(dealType);
                refreshData();
            }

        }
    }

    /**
     * autoRefresh runs the refresh listener, which calls refreshData, so this resets paging as
     * well.
     */
    public void updateData() {
        //上来直接滚到top，不要动画
        recyclerView.scrollToPosition(0);
        mRefreshLayout.autoRefresh();
    }

    /**
     * Parses the pushed alert JSON and inserts it as the first row; totalCount and pageNum stay
     * unchanged.
     */
    private void insertData(Intent intent) {
        String alert = intent.getStringExtra(MyJPushReceiverHelper.WARNINFO);
        Gson gson = new Gson();
        AlertInfo alertInfo = gson.fromJson(alert, AlertInfo.class);
        adapter.addData(0, alertInfo);
    }

    private void refreshData() {
        // Clears a previous no-more-data state so load-more works again after page one is
        // reloaded; callback clears old rows when page one arrives.
        mRefreshLayout.setNoMoreData(false);
        pageNum = 1;
        getData();
    }

}
