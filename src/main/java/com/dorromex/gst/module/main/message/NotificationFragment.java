/*
 * Shows the signed-in staff member's push notifications as a swipeable list that is stored in a
 * local Realm database and kept in step with the server. On start the list is filled from Realm,
 * then a pull-to-refresh asks the presenter for the server list. callback() writes into Realm only
 * the messages not yet stored for this staff id, then reloads the list from Realm. While the
 * fragment lives, a broadcast receiver puts one newly stored message at the top of the list.
 * Tapping an item marks it read and may open a detail screen, and swiping deletes it from Realm;
 * every query filters on the same "target" staff id.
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
import com.google.gson.JsonObject;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.BaseFragment;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.model.main.alert.AlertInfo;
import com.dorromex.gst.model.main.message.NotificationInfo;
import com.dorromex.gst.model.main.nbiot.NBIoTDeviceInfo;
import com.dorromex.gst.model.realm.NotificationMsg;
import com.dorromex.gst.module.main.alert.detail.AlertDetailActivity;
import com.dorromex.gst.module.main.nbiot.detail.NBIoTDeviceDetailActivity;
import com.dorromex.gst.receiver.MyJPushReceiverHelper;
import com.dorromex.gst.utils.ParamHelper;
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

public class NotificationFragment extends BaseFragment<NotificationPresenter> implements NotificationContract.View {

    private static final String TAG = "NotificationFragment";

    /**
     * Injected Realm used on the UI thread for every query and write in this fragment; onDestroy
     * closes it, so no query may run after that.
     */
    @Inject
    Realm realm;

    private FragmentActivity activity;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_dataLoadTips)
    TextView tv_dataLoadTips;

    private NotificationAdapter adapter;

    BezierCircleHeader mMaterialHeader;

    private MessageReceiver mMessageReceiver;

    public static final String MESSAGE_RECEIVED_ACTION = "com.dorromex.gst.MESSAGE_RECEIVED_ACTION";

    public static final String KEY_REFRESH = "Refresh";

    /**
     * Acts only on MESSAGE_RECEIVED_ACTION broadcasts that carry KEY_REFRESH true and a notify
     * target equal to ALL, then shows the message whose id is in the "msgId" extra. Because
     * refreshData looks that id up in Realm, the sender must store the message before it
     * broadcasts.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any exception thrown while handling the broadcast is caught and dropped, so
            // onReceive returns normally.
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    //com.dorromex.gst.MESSAGE_RECEIVED_ACTION消息
                    boolean messageRefresh = intent.getBooleanExtra(KEY_REFRESH, false);

                    //消息通知目标
                    String notifyTarget = intent.getStringExtra(MyJPushReceiverHelper.NOTIFY_TARGET);

                    //从服务端获取数据需要刷新
                    if (messageRefresh && MyJPushReceiverHelper.ALL.equals(notifyTarget)) {
                        //刷新本地列表数据
                        String msgId = intent.getStringExtra("msgId");
                        refreshData(msgId);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_notification;
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    /**
     * Order matters: the adapter must exist before initEvents attaches listeners to it and before
     * getDBData fills it. Stored data is shown first, so the list has content while autoRefresh
     * fetches from the server.
     */
    @Override
    protected void initEventAndData() {
        tvTitle.setText(getResources().getString(R.string.tab_message));

        activity = getActivity();

        // The cast needs the layout's refresh header to be a BezierCircleHeader, or it throws
        // ClassCastException.
        mMaterialHeader = (BezierCircleHeader) mRefreshLayout.getRefreshHeader();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new NotificationAdapter(R.layout.item_notification, new ArrayList<>());
        recyclerView.setAdapter(adapter);

        initEvents();

        getDBData();

        // Only pull-to-refresh is used and onLoadMore does nothing; autoRefresh fires onRefresh,
        // which calls getRemoteData.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.autoRefresh();

        // Registered last, after the adapter exists, because the receiver writes into it through
        // refreshData; onDestroy unregisters it.
        registerMessageReceiver();
    }

    private void initEvents() {

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                getRemoteData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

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
                final NotificationMsg itemMsg = (NotificationMsg) adapter.getItem(position);

                switch (view.getId()) {
                    case R.id.line_item:
                        LogUtils.w("line_item click");

                        // An item is marked read only once. The in-memory object, a detached copy
                        // from getDBData, is changed and redrawn at once. The stored row is found
                        // by id and updated in a background transaction.
                        if (!itemMsg.isRead()) {
                            itemMsg.setRead(true);
                            adapter.notifyItemChanged(position);

                            realm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    NotificationMsg dm = realm.where(NotificationMsg.class)
                                            .equalTo("id", itemMsg.getId()).findFirst();
                                    dm.setRead(true);
                                }
                            });
                        }

                        //跳转到消息对应的具体业务界面
                        if (MyJPushReceiverHelper.HUOJING_TYPE.equals(itemMsg.getJumpTo())
                                || MyJPushReceiverHelper.FAULT_TYPE.equals(itemMsg.getJumpTo())) {

                            String warnInfo = itemMsg.getWarnInfo();
                            if (!TextUtils.isEmpty(warnInfo)) {

                                AlertInfo alertInfo = new Gson().fromJson(warnInfo, AlertInfo.class);
                                if ("NBBJ".equals(alertInfo.getAlertClass())) {
                                    Intent intent = new Intent(getContext(), NBIoTDeviceDetailActivity.class);

                                    NBIoTDeviceInfo deviceInfo = new NBIoTDeviceInfo();
                                    deviceInfo.setDevId(alertInfo.getDevId());
                                    intent.putExtra("NBIoTDeviceInfo", deviceInfo);
                                    intent.putExtra("IsAlarmNotification", true);
                                    getContext().startActivity(intent);

                                } else {
                                    Intent intent = new Intent(getContext(), AlertDetailActivity.class);
                                    intent.putExtra("AlertInfo", alertInfo);
                                    getContext().startActivity(intent);
                                }
                            }
                        }

                        break;
                }
            }
        });

        adapter.enableSwipeItem();

        adapter.setOnItemSwipeListener(new OnItemSwipeListener() {
            @Override
            public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, final int position) {

            }

            @Override
            public void clearView(RecyclerView.ViewHolder viewHolder, int position) {

            }

            @Override
            public void onItemSwiped(RecyclerView.ViewHolder viewHolder, final int pos) {
                // Deletes the stored row that matches both the current staff id and the swiped
                // item's id, in a synchronous transaction on the UI thread. If the server still
                // lists that id, the next refresh stores it again as unread, since synchronizeData
                // inserts every id missing locally.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        NotificationMsg itemData = adapter.getItem(pos);

                        realm.where(NotificationMsg.class).equalTo("target", SessionManager.getAppSession().getStaffId())
                                .equalTo("id", itemData.getId()).findAll()
                                .deleteAllFromRealm();
                    }
                });
            }

            @Override
            public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {

            }
        });

        // The callback connects ItemTouchHelper swipe gestures on the RecyclerView to the
        // adapter's swipe handling, which reports to the listener above.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Stops the refresh animation after a failed request; the list keeps the data already loaded
     * from Realm.
     */
    @Override
    public void stateError() {
        mRefreshLayout.finishRefresh();
    }

    /**
     * Sends a JSON body holding only staffId; the presenter delivers the server answer to
     * callback().
     */
    private void getRemoteData() {
        Map<String, Object> params = new HashMap<>();
        params.put("staffId", SessionManager.getAppSession().getStaffId());

        RequestBody params1 = ParamHelper.buildJSONParam(params);

        getPresenter().getData(params1);
    }

    /**
     * Each pushInfoList entry carries its message as a JSON string in "msgContent", which is
     * parsed a second time into a NotificationMsg. For example, 3 entries give 3 messages, which
     * are synced and then shown through getDBData. A missing or empty array leaves the list as it
     * is. A parse failure drops the whole batch, because synchronizeData runs only after the loop
     * ends.
     */
    @Override
    public void callback(JsonObject result) {

        mRefreshLayout.finishRefresh();

        try {
            JsonArray array = result.getAsJsonArray("pushInfoList");
            if (null != array && array.size() > 0) {
                Gson gson = new Gson();
                List<NotificationMsg> msgList = new ArrayList<>();
                for (int i = 0; i < array.size(); i++) {
                    String msgContent = array.get(i).getAsJsonObject().get("msgContent").getAsString();
                    NotificationMsg msg = gson.fromJson(msgContent, NotificationMsg.class);
                    msgList.add(msg);
                }

                //数据同步([本地数据库]与[远程接口])
                synchronizeData(msgList);

                //加载[本地数据库]数据
                getDBData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 同步[本地数据库 & 远程接口] 数据
     *
     * @param msgList
     */
    private void synchronizeData(List<NotificationMsg> msgList) {
        //本地数据库中不存在的消息才写入
        for (int i = 0; i < msgList.size(); i++) {
            // One transaction per message checks for a stored row with the same target and id.
            // Only new messages are written, set unread and tagged with the current staff id, so
            // read flags on stored rows survive a refresh. For example, server [a, b] and stored
            // [a read] insert only b, unread, and a stays read.
            final NotificationMsg remoteMsg = msgList.get(i);

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    RealmResults<NotificationMsg> localMsg = realm
                            .where(NotificationMsg.class)
                            .equalTo("target", SessionManager.getAppSession().getStaffId())
                            .equalTo("id", remoteMsg.getId())
                            .findAll();

                    if (localMsg == null || localMsg.size() <= 0) {
                        remoteMsg.setRead(false);
                        remoteMsg.setTarget(SessionManager.getAppSession().getStaffId());
                        realm.copyToRealmOrUpdate(remoteMsg);
                    }
                }
            });
        }
    }

    //清空Notification Message数据库表
    private void clearNotificationMsgTableDatas() {

        // Deletes every NotificationMsg row for all staff ids, not only the current one.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(NotificationMsg.class).findAll().deleteAllFromRealm();
            }
        });
    }

    /**
     * 加载[本地数据库]数据
     */
    private void getDBData() {

        // Loads the current staff member's messages, newest sendDate first, and copies them out of
        // Realm. The adapter therefore holds plain objects that the click handler can change
        // outside a transaction. No rows shows the empty-data tip.
        RealmResults<NotificationMsg> results = realm.where(NotificationMsg.class)
                .equalTo("target", SessionManager.getAppSession().getStaffId())
                .findAll()
                .sort("sendDate", Sort.DESCENDING);

        List<NotificationMsg> dataList = realm.copyFromRealm(results);

        if (dataList.size() > 0) {
            tv_dataLoadTips.setVisibility(View.GONE);
        } else {
            tv_dataLoadTips.setVisibility(View.VISIBLE);
        }

        // The old contents are cleared first, so repeated loads replace the list instead of adding
        // to it.
        adapter.getData().clear();
        adapter.addData(dataList);
    }

    /**
     * 刷新本地列表数据
     *
     * @param msgId
     */
    private void refreshData(String msgId) {
        // Hides the empty-data tip and inserts one stored message, taken as a detached copy, at
        // position 0, then scrolls to it. The item is not checked against those already in the
        // list.
        tv_dataLoadTips.setVisibility(View.GONE);

        RealmResults<NotificationMsg> results = realm.where(NotificationMsg.class)
                .equalTo("target", SessionManager.getAppSession().getStaffId())
                .equalTo("id", msgId)
                .findAllSorted("sendDate", Sort.DESCENDING);

        NotificationMsg msg = results.get(0);
        NotificationMsg dataMsg = realm.copyFromRealm(msg);

        adapter.addData(0, dataMsg);
        recyclerView.scrollToPosition(0);
    }

    /**
     * 注册广播接收[JPush推送消息]
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // A filter with the highest priority for the custom action; the receiver is registered on
        // the host context at run time.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        getContext().registerReceiver(mMessageReceiver, filter);
    }

    @Override
    public void onDestroy() {
        realm.close();

        // getActivity() is the host that getContext() returned at registration, so this removes
        // the same registration.
        getActivity().unregisterReceiver(mMessageReceiver);

        super.onDestroy();
    }

    /**
     * Builds a fixed list of five NotificationInfo objects, each an anonymous subclass set up with
     * a double-brace initialiser.
     */
    private List<NotificationInfo> loadModels() {
        return Arrays.asList(new NotificationInfo() {{
            setTitle("安全事件通知");
            setContent("秦皇岛东城区加油站关于做好春季防火工作的通知");
            setTime("2018/5/21 16:55:33");
        }}, new NotificationInfo() {{
            setTitle("安全事件通知2");
            setContent("秦皇岛东城区加油站关于做好春季防火工作的通知关于做好春季防火工作的通知关于做好春季防火工作的通知关于做好春季防火工作的通知关于做好春季防火工作的通知");
            setTime("2018/5/22 16:55:33");
        }}, new NotificationInfo() {{
            setTitle("安全事件通知3");
            setContent("秦皇岛东城区加油站关于做好春季防火工作的通知关于做好春季防火工作的通知关于做好春季防火工作的通知关于做好春季防火工作的通知关于做好春季防火工作的通知");
            setTime("2018/5/23 16:55:33");
        }}, new NotificationInfo() {{
            setTitle("安全事件通知4");
            setContent("秦皇岛东城区加油站关于做好春季防火工作的通知关于做好春季防火工作的通知关于做好春季防火工作的通知关于做好春季防火工作的通知关于做好春季防火工作的通知");
            setTime("2018/5/24 16:55:33");
        }}, new NotificationInfo() {{
            setTitle("安全事件通知5");
            setContent("秦皇岛东城区加油站关于做好春季防火工作的通知关于做好春季防火工作的通知关于做好春季防火工作的通知关于做好春季防火工作的通知关于做好春季防火工作的通知");
            setTime("2018/5/25 16:55:33");
        }});
    }
}
