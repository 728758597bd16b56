/*
 * Shows the voice alerts cached in the local database under the key "voiceList" plus the current
 * staff id, parsed from JSON into AlertInfo rows in a pull-to-refresh list, and reloads them on
 * start and on every onRestart. Tapping a row's phone area asks the presenter for contacts, which
 * arrive in contactsCallback, are grouped into a PhoneConfirmDialog, and open the dialer once a
 * number is picked. Tapping the detail area opens AlertDetailActivity at once if the staff id is
 * in the alert's comma-separated read list. Otherwise it posts a read mark and opens the details
 * only when sendIsReadCallBack reports success, with selectAlertInfo carrying the alert across
 * that round trip.
 */
package com.dorromex.gst.module.main.mine.voice_alert;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dorromex.gst.AppApplication;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.BaseActivity;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.model.main.alert.AlertInfo;
import com.dorromex.gst.model.selectdialog.GroupBean;
import com.dorromex.gst.model.selectdialog.ItemBean;
import com.dorromex.gst.module.main.alert.detail.AlertDetailActivity;
import com.dorromex.gst.module.main.alert.undeal.AlertUnDealAdapter;
import com.dorromex.gst.module.main.alert.undeal.AlertUnDealContract;
import com.dorromex.gst.module.main.alert.undeal.AlertUnDealPresenter;
import com.dorromex.gst.utils.ParamHelper;
import com.dorromex.gst.web.fragment.WebFragment;
import com.dorromex.gst.widget.iosdialog.dialogsamples.extra.PhoneConfirmDialog;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class VoiceAlertActivity extends BaseActivity<AlertUnDealPresenter> implements AlertUnDealContract.View{


    /**
     * The generated VoiceAlertActivity_ViewBinding assigns these annotated fields directly, so
     * they must not be private.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.tv_dataLoadTips)
    TextView tv_dataLoadTips;
    /**
     * Filled in initEventAndData by casting the refresh layout's header, which assumes the layout
     * declares a MaterialHeader.
     */
    MaterialHeader mMaterialHeader;
    private AlertUnDealAdapter adapter;

    /**
     * Only chooses which empty-state branch getData takes; the whole cache is loaded whatever its
     * value.
     */
    private int pageNum=1;
    private int pageSize=10;
    /**
     * Size of the last parsed cache; because getData clears the adapter before adding, the adapter
     * ends up holding exactly this many rows.
     */
    private int totalCount;

    PhoneConfirmDialog phoneConfirmDialog;
    /**
     * Built in contactsCallback; entry i of phoneChildList holds the numbers for group i of
     * phoneGroupList.
     */
    List<GroupBean> phoneGroupList;
    List<List> phoneChildList;
    /**
     * Holds the alert whose read mark is pending, because sendIsReadCallBack receives only the
     * response JSON.
     */
    private AlertInfo selectAlertInfo;

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_voice_alert;
    }
    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onRestart() {
        // Reloading here makes changes to the cache made while another screen was on top show up
        // on return.
        getData();
        super.onRestart();
    }

    @Override
    protected void initEventAndData() {
        mMaterialHeader = (MaterialHeader) mRefreshLayout.getRefreshHeader();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.order_list_divider));
        recyclerView.addItemDecoration(divider);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new AlertUnDealAdapter(R.layout.item_alert_undeal);
        adapter.setSource("alertUnDealFragment");
        recyclerView.setAdapter(adapter);
        setTitle("未查看警情列表");
        initEvents();
        getData();
    }
    private void initEvents() {
        // Refresh also resets the no-more-data flag; both refresh and load-more rebuild the full
        // list from the cache rather than fetching a next page.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                getData();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.w("onItemClick");
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter, so the cast relies on the adapter holding
                // only AlertInfo items.
                final AlertInfo alertInfo = (AlertInfo) adapter.getItem(position);
                switch (view.getId()){
                    case R.id.line_phone_call:
                        LogUtils.w("line_phone_call");
                        // The contacts answer arrives asynchronously through contactsCallback.
                        getContactsData(alertInfo.getAlertId());
                        break;
                    case R.id.line_go_detail:
                        LogUtils.w("line_go_detail");
                        // already read by the current staff: open details directly
                        boolean isRead = false;
                        // The read list is a comma-separated string of staff ids; for "12,34" and
                        // staff id "34" the loop sets isRead and details open directly, but the
                        // match is exact, so " 34" with a space would not match.
                        if(!TextUtils.isEmpty(alertInfo.getIsReadd())){
                            String[] idArr = alertInfo.getIsReadd().split(",");
                            for(String id : idArr){
                                if(id.equals(SessionManager.getInstance().getSession().getStaffId())){
                                    isRead = true;
                                    break;
                                }
                            }
                            if(isRead){
                                Intent intent = new Intent(AppApplication.getContext(), AlertDetailActivity.class);
                                intent.putExtra("AlertInfo",alertInfo);
                                intent.putExtra("source","undeal");
                                startActivity(intent);
                            }else {
                                //从未读列表跳转
                                selectAlertInfo = new AlertInfo();
                                // Saved so that sendIsReadCallBack can pass this alert to the
                                // detail screen after the server replies.
                                selectAlertInfo = alertInfo;
                                Map<String, Object> mapReq = new HashMap<String, Object>();
                                mapReq.put("warnId",alertInfo.getAlertId());
                                mapReq.put("userId", SessionManager.getInstance().getSession().getStaffId());
                                RequestBody body = ParamHelper.buildJSONParam(mapReq);
                                // The detail screen is opened only after sendIsReadCallBack sees
                                // success, not here.
                                getPresenter().sendISRead(body);
                            }
                        }else {
                            //从未读列表跳转
                            selectAlertInfo = new AlertInfo();
                            // An empty or null read list means nobody has read the alert, so it
                            // takes the same read-mark path.
                            selectAlertInfo = alertInfo;
                            Map<String, Object> mapReq = new HashMap<String, Object>();
                            mapReq.put("warnId",alertInfo.getAlertId());
                            mapReq.put("userId", SessionManager.getInstance().getSession().getStaffId());
                            RequestBody body = ParamHelper.buildJSONParam(mapReq);
                            getPresenter().sendISRead(body);
                        }
                        break;
                }
            }
        });
    }
    private void refreshData(){
        mRefreshLayout.setNoMoreData(false);
        pageNum=1;
        getData();
    }

    // Loads the voice alerts cached locally for the current staff
    private void getData() {
        // Clearing first means every call rebuilds the whole list instead of appending a page.
        adapter.getData().clear();
        // The indicators are stopped at once because the data comes from a synchronous local read,
        // not a network call.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        String staffId = SessionManager.getInstance().getSession().getStaffId();
        // A null value means nothing has been stored for this staff member, which leads to the
        // empty state below.
        if(WebFragment.sqlDB.getData("voiceList"+staffId)!=null){
            Gson mygson = new Gson();
            // The stored JSON must be an array of objects with string values; the Guava TypeToken
            // supplies the generic List<Map<String, String>> type that Gson needs.
            List<Map<String, String>> allVoiceAlertList = mygson.fromJson(WebFragment.sqlDB.getData("voiceList"+staffId),new TypeToken<List<Map<String, String>>>(){}.getType());
            if(allVoiceAlertList.size()>0){
                tv_dataLoadTips.setVisibility(View.GONE);
                totalCount = allVoiceAlertList.size();
                List<AlertInfo> newDate = new ArrayList<>();
                for(Map<String, String> voiceAlertMap:allVoiceAlertList){
                    // Each map key is copied into the matching AlertInfo field, so an absent key
                    // leaves that field null; note that "devType" goes into devTypeName.
                    AlertInfo alertInfo = new AlertInfo();
                    alertInfo.setAlertId(voiceAlertMap.get("id"));//id
                    alertInfo.setDevId(voiceAlertMap.get("devId"));//devId
                    alertInfo.setAddress(voiceAlertMap.get("address"));//address
                    alertInfo.setAlertType(voiceAlertMap.get("alertType"));//alertType
                    alertInfo.setPos(voiceAlertMap.get("pos"));//pos
                    alertInfo.setOperState(voiceAlertMap.get("operState"));//operState
                    alertInfo.setAlertClass(voiceAlertMap.get("alertClass"));//alertClass
                    alertInfo.setAlertTime(voiceAlertMap.get("alertTime"));//alertTime
                    alertInfo.setProjNmae(voiceAlertMap.get("projNmae"));//projNmae
                    alertInfo.setFireLevle(voiceAlertMap.get("fireLevle"));//fireLevle
                    alertInfo.setAlertTitle(voiceAlertMap.get("alertTitle"));//alertTitle
                    alertInfo.setDevTypeName(voiceAlertMap.get("devType"));//devType
                    newDate.add(alertInfo);
                }
                adapter.addData(newDate);
                // Since the adapter was cleared and then given exactly totalCount rows, this
                // condition holds whenever the cache is non-empty, so load-more is always closed
                // after a load.
                if (adapter.getData().size() >= totalCount) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }else {
                // An empty stored array on page 1 empties the list, disables load-more and shows
                // the no-data tip.
                if(pageNum==1){
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    mRefreshLayout.setEnableLoadMore(false);
                    tv_dataLoadTips.setVisibility(View.VISIBLE);
                }else {
                    mRefreshLayout.setEnableLoadMore(false);
                }
            }
        }else {
            // No stored value is handled the same way as an empty array.
            if(pageNum==1){
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                mRefreshLayout.setEnableLoadMore(false);
                tv_dataLoadTips.setVisibility(View.VISIBLE);
            }else {
                mRefreshLayout.setEnableLoadMore(false);
            }
        }
    }

    /**
     * This screen ignores this presenter result and the jqTypeCallback result as well.
     */
    @Override
    public void callback(boolean isSuccess, JsonObject bean) {

    }

    @Override
    public void contactsCallback(JsonObject bean) {
        // Hides the loading view shown by getContactsData.
        hiddenLoading();
        JsonArray phoneListArr = bean.getAsJsonArray("phoneList");
        if(phoneListArr!=null){
            // keep the first entry of each phone type, in this order
            JsonArray phoneList = new JsonArray();
            // Only the first entry of each listed type is kept, in this order, and any other type
            // is dropped. For example, [CHARGE_PER a, ON_DUTY b, ON_DUTY c] becomes [b, a].
            String[] typeArr = new String[]{"ON_DUTY","LIABLE_PER","CHARGE_PER"};
            for(int i=0;i<typeArr.length;i++){
                String type = typeArr[i];
                for(int j=0;j<phoneListArr.size();j++){
                    JsonObject jsonObject = phoneListArr.get(j).getAsJsonObject();
                    String typeFromServer = jsonObject.get("phoneType").getAsString();
                    if(type.equals(typeFromServer)){
                        phoneList.add(jsonObject);
                        break;
                    }
                }
            }
            phoneGroupList = new ArrayList<>();
            phoneChildList = new ArrayList<>();
            // Every group gets a child list, empty when phoneNumList is absent, so group and child
            // indices stay aligned for the dialog.
            for (int i = 0; i < phoneList.size(); i++) {
                JsonObject contactsObj = phoneList.get(i).getAsJsonObject();
                String typeName = contactsObj.get("phoneType").getAsString();
                String typeNameCN = contactsObj.get("phoneTypeName").getAsString();
                phoneGroupList.add(new GroupBean(typeNameCN,typeName,false));
                JsonArray phoneNumList = contactsObj.getAsJsonArray("phoneNumList");
                if(phoneNumList!=null){
                    List<ItemBean> itemBeanList = new ArrayList<>();
                    for(int j=0;j<phoneNumList.size();j++){
                        JsonObject phoneNumObj = phoneNumList.get(j).getAsJsonObject();
                        // JSON null fields become empty strings so that ItemBean never receives
                        // null for these values.
                        String staffName = phoneNumObj.get("staffName").isJsonNull()?"":phoneNumObj.get("staffName").getAsString();
                        String phoneNumber = phoneNumObj.get("phoneNum").isJsonNull()?"":phoneNumObj.get("phoneNum").getAsString();
                        itemBeanList.add(new ItemBean(staffName,phoneNumber,false));
                    }
                    phoneChildList.add(itemBeanList);
                }else {
                    phoneChildList.add(new ArrayList<ItemBean>());
                }
            }
            // A new dialog is built for each response, replacing the previous one.
            phoneConfirmDialog = new PhoneConfirmDialog(this, "电话确认", phoneGroupList, phoneChildList);
            phoneConfirmDialog.setItemSelectListener(new PhoneConfirmDialog.OnItemSelectListener() {
                @Override
                public void onSelect(String phone, int groupPosition, int childPosition) {
                    callPhone(phone);
                }
            });
            if(phoneConfirmDialog!=null) {
                phoneConfirmDialog.show();
            }
        }
    }

    @Override
    public void jqTypeCallback(JsonObject bean) {

    }

    @Override
    public void sendIsReadCallBack(JsonObject bean) {
        // The flag is compared as text; a JSON boolean true also reads as "true" through
        // getAsString.
        if(bean.get("success").getAsString().equals("true")){
            Intent intent = new Intent(AppApplication.getContext(), AlertDetailActivity.class);
            intent.putExtra("AlertInfo",selectAlertInfo);
            intent.putExtra("source","undeal");
            startActivity(intent);
        }else {
            Toast.makeText(AppApplication.getContext(),"服务器异常",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows loading and sends the session's staff, org and role with the alert id; the reply comes
     * back through contactsCallback.
     */
    private void getContactsData(String alertId) {
        showLoading();
        Map<String, Object> mapReq = new HashMap<String, Object>();
        mapReq.put("staffId", SessionManager.getAppSession().getStaffId());
        mapReq.put("orgId", SessionManager.getAppSession().getOrgId());
        mapReq.put("roleCode",SessionManager.getAppSession().getRoleCode());
        mapReq.put("alertId",alertId);
        RequestBody body = ParamHelper.buildJSONParam(mapReq);
        getPresenter().getContacts(body);
    }

    public void callPhone(String phoneNumberStr) {
        // ACTION_DIAL only opens the dialer with the number filled in, so the user still confirms
        // the call and no call permission is needed.
        Intent intentPhone = new Intent(Intent.ACTION_DIAL);
        intentPhone.setData(Uri.parse("tel:" + phoneNumberStr));
        startActivity(intentPhone);
    }

}
