/*
 * Shows the signed-in staff member's push notifications from a local Realm table and keeps that
 * table in step with the server. On start it lists the rows stored for the current staff id, then
 * an automatic refresh calls getRemoteData. The presenter answers through callback, which stores
 * any messages not yet saved and lists the table again. A broadcast receiver, registered at start
 * and unregistered in onDestroy, puts one newly stored message at the top. Tapping a row marks it
 * read and may open a detail screen, and swiping a row deletes it from Realm.
 */
package com.dorromex.gst.module.main.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.BaseActivity;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.model.main.alert.AlertInfo;
import com.dorromex.gst.model.main.message.NotificationInfo;
import com.dorromex.gst.model.realm.NotificationMsg;
import com.dorromex.gst.module.main.alert.detail.AlertDetailActivity;
import com.dorromex.gst.module.main.message.detail.NotificationDetailForSmokeDeviceActivity;
import com.dorromex.gst.receiver.MyJPushReceiverHelper;
import com.dorromex.gst.utils.ParamHelper;
import com.dorromex.gst.web.fragment.WebFragment;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class NotificationActivity extends BaseActivity<NotificationPresenter> implements NotificationContract.View {

    /**
     * Filled by NotificationActivity_MembersInjector and used on the main thread for queries and
     * synchronous transactions; it is closed in onDestroy, so no query may run after that.
     */
    @Inject
    Realm realm;
    /**
     * Boolean intent extra; the receiver acts only when it is true and the notify target is ALL.
     */
    public static final String KEY_REFRESH = "Refresh";
    private static final String TAG = "NotificationActivity";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_dataLoadTips)
    TextView tv_dataLoadTips;
    private FragmentActivity activity;
    private NotificationAdapter adapter;
    BezierCircleHeader mMaterialHeader;
    public static final String MESSAGE_RECEIVED_ACTION = "com.dorromex.gst.MESSAGE_RECEIVED_ACTION";
    private MessageReceiver mMessageReceiver;
    /**
     * Request code for the smoke-device detail screen; a RESULT_OK reply with it deletes the row
     * at curPosition.
     */
    private static final int REQUEST_CODE_GO_NB_DETAIL = 1;

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    protected int getContentView() {
        return R.layout.fragment_notification;
    }

    /**
     * The adapter must exist before initEvents attaches listeners to it, and getDBData shows
     * cached rows before autoRefresh starts the server fetch; load more is disabled, so the empty
     * onLoadMore never runs.
     */
    @Override
    protected void initEventAndData() {
        tvTitle.setText(getResources().getString(R.string.tab_message));
        activity = this;
        mMaterialHeader = (BezierCircleHeader) mRefreshLayout.getRefreshHeader();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new NotificationAdapter(R.layout.item_notification, new ArrayList<>());
        recyclerView.setAdapter(adapter);

        initEvents();
        getDBData();

        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.autoRefresh();

        registerMessageReceiver();
    }

    private void initEvents() {
        // A pull or the automatic refresh fetches from the server; callback or stateError ends the
        // refresh animation.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
               getRemoteData();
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
                // Items come from copyFromRealm in getDBData and are detached copies, so setRead
                // below changes only the on-screen item; the async transaction reloads the row by
                // id to store the flag.
                final NotificationMsg itemMsg = (NotificationMsg) adapter.getItem(position);
                if (view.getId() == R.id.line_item) {
                    LogUtils.w("line_item click");
                    if(!itemMsg.isRead()){
                        itemMsg.setRead(true);
                        adapter.notifyItemChanged(position);

                        realm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                NotificationMsg result = realm.where(NotificationMsg.class).equalTo("id", itemMsg.getId()).findFirst();
                                result.setRead(true);

                            }
                        });
                    }

                    //点击跳转到详情
                    if(MyJPushReceiverHelper.HUOJING_TYPE.equals(itemMsg.getJumpTo()) || MyJPushReceiverHelper.FAULT_TYPE.equals(itemMsg.getJumpTo())){
                        // Only messages whose jumpTo is HUOJING_TYPE or FAULT_TYPE get this far;
                        // warnInfo holds an AlertInfo as JSON, and an empty value opens nothing.
                        String warnInfo=itemMsg.getWarnInfo();
                        if(!TextUtils.isEmpty(warnInfo)){
                            AlertInfo alertInfo = new Gson().fromJson(warnInfo, AlertInfo.class);
                            // Alert class NBBJ opens the smoke-device detail for a result and
                            // remembers the row index; any other class opens AlertDetailActivity
                            // with the parsed object and waits for no result.
                            if("NBBJ".equals(alertInfo.getAlertClass())){
                                curPosition=position;
                                Intent intent = new Intent(activity, NotificationDetailForSmokeDeviceActivity.class);
                                intent.putExtra(MyJPushReceiverHelper.WARNINFO, itemMsg.getWarnInfo());
                                intent.putExtra(MyJPushReceiverHelper.TARGETTYPE, itemMsg.getJumpTo());
                                activity.startActivityForResult(intent, REQUEST_CODE_GO_NB_DETAIL);
                            }else {
                                Intent intent = new Intent(activity, AlertDetailActivity.class);
                                intent.putExtra("AlertInfo", alertInfo);
                                activity.startActivity(intent);
                            }


                        }
                    }

                }

            }
        });

        // Swipe gestures reach the listener below through the ItemDragAndSwipeCallback and
        // ItemTouchHelper attached at the end of this method.
        adapter.enableSwipeItem();
        adapter.setOnItemSwipeListener(new OnItemSwipeListener() {
            @Override
            public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void clearView(RecyclerView.ViewHolder viewHolder, int i) {

            }

            @Override
            public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                // deleteOneRecordByIndex reads the message id through adapter.getItem(i), so it
                // has to run while the swiped item is still at index i.
                deleteOneRecordByIndex(i);
            }

            @Override
            public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float v, float v1, boolean b) {

            }
        });

        ItemDragAndSwipeCallback mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * On a failed request only the animation stops; the list keeps its cached rows.
     */
    @Override
    public void stateError() {
        mRefreshLayout.finishRefresh();
    }

    /**
     * The request body is JSON carrying only the current staff id.
     */
    private void getRemoteData() {
        Map<String,Object> paramMap=new HashMap<>();
        paramMap.put("staffId", SessionManager.getAppSession().getStaffId());
        RequestBody body = ParamHelper.buildJSONParam(paramMap);
        getPresenter().getData(body);
    }

    /**
     * The refresh is finished first, so it also ends when parsing fails. Each pushInfoList entry's
     * msgContent is itself a JSON string that is parsed again into a NotificationMsg. A missing or
     * empty array leaves the table and list as they are. An exception in any entry aborts the
     * whole batch before synchronizeData, so nothing from that reply is stored.
     */
    @Override
    public void callback(JsonObject data) {
        mRefreshLayout.finishRefresh();
        try {
            JsonArray pushInfoList=data.getAsJsonArray("pushInfoList");
            if(pushInfoList!=null && pushInfoList.size()>0){
                Gson gson = new Gson();
                List<NotificationMsg> msgList = new ArrayList<NotificationMsg>();
                for(int i=0; i<pushInfoList.size(); i++){
                    JsonElement jsonElement = pushInfoList.get(i).getAsJsonObject().get("msgContent");
                    NotificationMsg notiMsg = gson.fromJson(jsonElement.getAsString(),NotificationMsg.class);
                    msgList.add(notiMsg);
                }
                synchronizeData(msgList);
                getDBData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs one synchronous transaction per message. A message whose id is already stored for this
     * staff id is skipped, so it keeps its read flag; a new one is saved as unread with target set
     * to the staff id. Example: the server sends A and B while A is stored and read, so A stays
     * read and B is added unread.
     */
    private void synchronizeData(final List<NotificationMsg> remoteList) {
        for (int i=0; i<remoteList.size(); i++){
            final NotificationMsg remoteMsg = remoteList.get(i);
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmResults result = realm.where(NotificationMsg.class)
                            .equalTo("target", SessionManager.getAppSession().getStaffId())
                            .equalTo("id", remoteMsg.getId())
                            .findAll();
                    if(result==null || result.size()<=0){
                        remoteMsg.setRead(false);
                        remoteMsg.setTarget(SessionManager.getAppSession().getStaffId());
                        realm.copyToRealmOrUpdate(remoteMsg);
                    }
                }
            });
        }
    }

    /**
     * Deletes every stored message for every staff id, not only the current one.
     */
    private void clearNotificationMsgTableDatas(){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(NotificationMsg.class).findAll().deleteAllFromRealm();
            }
        });
    }

    /**
     * Reads the id at adapter position pos and deletes the matching rows for the current staff id;
     * it leaves the adapter list alone, which is why onActivityResult calls it before
     * adapter.remove shifts the indexes.
     */
    private void deleteOneRecordByIndex(final int pos) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                NotificationMsg item = (NotificationMsg) adapter.getItem(pos);
                RealmResults result = realm.where(NotificationMsg.class)
                        .equalTo("target", SessionManager.getAppSession().getStaffId())
                        .equalTo("id",item.getId())
                        .findAll();
                result.deleteAllFromRealm();
            }
        });
    }

    /**
     * Lists the current staff id's messages newest first by sendDate, detached by copyFromRealm so
     * the adapter holds plain objects. It records in WebFragment.sqlDB under isHaveMes whether any
     * exist, updating the entry if present or inserting it otherwise, then replaces the whole
     * adapter list.
     */
    private void getDBData() {
        RealmResults results = realm.where(NotificationMsg.class).equalTo("target", SessionManager.getAppSession().getStaffId()).findAll().sort("sendDate", Sort.DESCENDING);
        List<NotificationMsg> list = realm.copyFromRealm(results);
        if(list.size()>0){
            tv_dataLoadTips.setVisibility(View.GONE);
            if(WebFragment.sqlDB.getData("isHaveMes")!=null){
                WebFragment.sqlDB.updateData("isHaveMes", "true");
            }else {
                WebFragment.sqlDB.insertData("isHaveMes", "true");
            }
        }else {
            tv_dataLoadTips.setVisibility(View.VISIBLE);
            if(WebFragment.sqlDB.getData("isHaveMes")!=null){
                WebFragment.sqlDB.updateData("isHaveMes", "false");
            }else {
                WebFragment.sqlDB.insertData("isHaveMes", "false");
            }
        }

        adapter.getData().clear();
        adapter.addData(list);

    }

    /**
     * Expects the message to be stored before the broadcast arrives; if no row matches, get(0)
     * throws, the receiver's catch takes it and the list stays unchanged.
     */
    private void refreshData(String msgId) {
        tv_dataLoadTips.setVisibility(View.GONE);
        RealmResults results = realm.where(NotificationMsg.class)
                .equalTo("target", SessionManager.getAppSession().getStaffId())
                .equalTo("id",msgId)
                .findAllSorted("sendDate", Sort.DESCENDING);
        NotificationMsg msg = (NotificationMsg) results.get(0);
        NotificationMsg copyMsg = realm.copyFromRealm(msg);
        adapter.addData(0, copyMsg);//将该条消息添加到首位
        recyclerView.scrollToPosition(0);
    }

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // The high priority lets this receiver run before lower-priority receivers of the same
        // ordered broadcast.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        registerReceiver(mMessageReceiver, filter);
    }

    /**
     * Inner, non-static class, so it can call refreshData on the owning activity.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    // A reload is done only when both the refresh flag is true and the notify
                    // target is ALL; any other broadcast with this action is ignored.
                    boolean reload = intent.getBooleanExtra(KEY_REFRESH, false);
                    String notifyTarget = intent.getStringExtra(MyJPushReceiverHelper.NOTIFY_TARGET);
                    if(reload && MyJPushReceiverHelper.ALL.equals(notifyTarget)){
                        String msgId = intent.getStringExtra("msgId");
                        refreshData(msgId);//从本地数据库中实时找到该条数据
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    @Override
    public void onDestroy() {
        realm.close();
        unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    /**
     * The row index when the smoke-device detail was opened; onActivityResult deletes the row at
     * this index, whatever the list then holds there.
     */
    private int curPosition;

    /**
     * Only RESULT_OK with the smoke-device request code removes a row; the Realm delete reads the
     * id before adapter.remove changes the positions.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_GO_NB_DETAIL:
                    deleteOneRecordByIndex(curPosition);
                    adapter.remove(curPosition);
                    break;

                default:
                    break;
            }
        }
    }



    /**
     * Builds five fixed sample entries by double-brace initialisation; Arrays.asList returns a
     * fixed-size list that cannot grow or shrink.
     */
    private List<NotificationInfo> loadModels(){
        return Arrays.asList(
                new NotificationInfo() {{ setTitle("安全事件通知"); setContent("示例市某区加油站关于做好春季防火工作的通知"); setTime("2018/5/21 16:55:33");}},
                new NotificationInfo() {{ setTitle("安全事件通知2"); setContent("示例市某区加油站关于做好春季防火工作的通知关于做好春季防火工作的通知关于做好春季防火工作的通知关于做好春季防火工作的通知关于做好春季防火工作的通知"); setTime("2018/5/22 16:55:33");}},
                new NotificationInfo() {{ setTitle("安全事件通知3"); setContent("示例市某区加油站关于做好春季防火工作的通知关于做好春季防火工作的通知关于做好春季防火工作的通知关于做好春季防火工作的通知关于做好春季防火工作的通知"); setTime("2018/5/23 16:55:33");}},
                new NotificationInfo() {{ setTitle("安全事件通知4"); setContent("示例市某区加油站关于做好春季防火工作的通知关于做好春季防火工作的通知关于做好春季防火工作的通知关于做好春季防火工作的通知关于做好春季防火工作的通知"); setTime("2018/5/24 16:55:33");}},
                new NotificationInfo() {{ setTitle("安全事件通知5"); setContent("示例市某区加油站关于做好春季防火工作的通知关于做好春季防火工作的通知关于做好春季防火工作的通知关于做好春季防火工作的通知关于做好春季防火工作的通知"); setTime("2018/5/25 16:55:33");}}
        );
    }

}
