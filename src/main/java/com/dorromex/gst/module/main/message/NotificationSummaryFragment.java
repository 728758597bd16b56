/*
 * Keeps a local Realm copy of the current staff member's notifications and shows it. The list is
 * first filled from Realm, and then autoRefresh starts a server fetch. Its callback stores only
 * messages not yet held locally and reloads from Realm, so read flags set on the device survive
 * the sync. Tapping a row marks it read on screen and in storage, then opens a detail page for
 * fire or fault alerts that carry warnInfo.
 */
package com.dorromex.gst.module.main.message;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.BaseFragment;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.model.main.alert.AlertInfo;
import com.dorromex.gst.model.main.nbiot.NBIoTDeviceInfo;
import com.dorromex.gst.model.realm.NotificationMsg;
import com.dorromex.gst.module.main.alert.detail.AlertDetailActivity;
import com.dorromex.gst.module.main.nbiot.detail.NBIoTDeviceDetailActivity;
import com.dorromex.gst.receiver.MyJPushReceiverHelper;
import com.dorromex.gst.utils.ParamHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 消息通知汇总（MsgNotifyActivity 中）：显示本地 Realm 中当前员工的全部通知，下拉时与服务端同步，
 * 点击标为已读并打开对应的警情详情。
 */
public class NotificationSummaryFragment extends BaseFragment<NotificationSummaryPresenter> implements NotificationContract.View {

    /**
     * Used for every query and write in this fragment and closed in onDestroy, so no Realm call
     * may happen after that.
     */
    @Inject
    Realm realm;

    @BindView(R.id.tv_dataLoadTips)
    TextView tv_dataLoadTips;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    private NotificationAdapter adapter;

    @Override
    protected int getContentView() {
        return R.layout.fragment_notification;
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts empty; getDBData fills it with detached copies.
        adapter = new NotificationAdapter(R.layout.item_notification, new ArrayList<NotificationMsg>());
        recyclerView.setAdapter(adapter);

        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The server request is scoped by staffId only.
                Map<String, Object> params = new HashMap<>();
                params.put("staffId", SessionManager.getAppSession().getStaffId());
                getPresenter().getData(ParamHelper.buildJSONParam(params));
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only clicks on the line_item child view open a message.
                if (view.getId() == R.id.line_item) {
                    openMessage((NotificationMsg) adapter.getItem(position), position);
                }
            }
        });

        // Shows the stored messages at once, before the network sync started by autoRefresh
        // finishes.
        getDBData();
        mRefreshLayout.autoRefresh();
    }

    private void openMessage(final NotificationMsg msg, int position) {
        // msg is a detached copy, so setting it read only updates the row on screen; the
        // transaction below finds the stored record by id to keep the flag.
        if (!msg.isRead()) {
            msg.setRead(true);
            adapter.notifyItemChanged(position);
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Looks up by id alone, not by target; if no record is found, nothing is
                    // written.
                    NotificationMsg stored = realm.where(NotificationMsg.class).equalTo("id", msg.getId()).findFirst();
                    if (stored != null) {
                        stored.setRead(true);
                    }
                }
            });
        }
        // Only fire and fault pushes open a detail page; other types are just marked read.
        boolean isAlert = MyJPushReceiverHelper.HUOJING_TYPE.equals(msg.getJumpTo())
                || MyJPushReceiverHelper.FAULT_TYPE.equals(msg.getJumpTo());
        if (!isAlert || TextUtils.isEmpty(msg.getWarnInfo())) {
            return;
        }
        AlertInfo alertInfo = new Gson().fromJson(msg.getWarnInfo(), AlertInfo.class);
        Intent intent;
        // "NBBJ" alerts open the NB-IoT device detail with only the device id filled in and the
        // alarm-notification flag set. Every other alert opens the alert detail with the full
        // parsed AlertInfo.
        if ("NBBJ".equals(alertInfo.getAlertClass())) {
            NBIoTDeviceInfo deviceInfo = new NBIoTDeviceInfo();
            deviceInfo.setDevId(alertInfo.getDevId());
            intent = new Intent(getContext(), NBIoTDeviceDetailActivity.class);
            intent.putExtra("NBIoTDeviceInfo", deviceInfo);
            intent.putExtra("IsAlarmNotification", true);
        } else {
            intent = new Intent(getContext(), AlertDetailActivity.class);
            intent.putExtra("AlertInfo", alertInfo);
        }
        startActivity(intent);
    }

    @Override
    public void stateError() {
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void callback(JsonObject result) {
        // The spinner stops first, so it closes even when the response has no list.
        mRefreshLayout.finishRefresh();
        JsonArray array = result.getAsJsonArray("pushInfoList");
        if (array == null) {
            return;
        }
        Gson gson = new Gson();
        final List<NotificationMsg> msgList = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            // Each entry's msgContent is itself a JSON string, parsed a second time into a
            // NotificationMsg.
            String msgContent = array.get(i).getAsJsonObject().get("msgContent").getAsString();
            msgList.add(gson.fromJson(msgContent, NotificationMsg.class));
        }
        final String staffId = SessionManager.getAppSession().getStaffId();
        // 只写入本地还没有的消息，保留本地的已读状态
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (NotificationMsg remoteMsg : msgList) {
                    // Existence is checked by staff id and message id; a message already stored
                    // for this staff member is left as it is, keeping its read flag.
                    NotificationMsg localMsg = realm.where(NotificationMsg.class)
                            .equalTo("target", staffId).equalTo("id", remoteMsg.getId()).findFirst();
                    if (localMsg == null) {
                        // New messages are stored unread and tagged with the current staff id so
                        // that getDBData finds them.
                        remoteMsg.setRead(false);
                        remoteMsg.setTarget(staffId);
                        realm.copyToRealmOrUpdate(remoteMsg);
                    }
                }
            }
        });
        getDBData();
    }

    private void getDBData() {
        // Only this staff member's messages, newest sendDate first.
        RealmResults<NotificationMsg> results = realm.where(NotificationMsg.class)
                .equalTo("target", SessionManager.getAppSession().getStaffId())
                .findAll()
                .sort("sendDate", Sort.DESCENDING);
        // copyFromRealm detaches the objects so the adapter can hold and change them outside a
        // transaction; those changes are not written back on their own.
        List<NotificationMsg> dataList = realm.copyFromRealm(results);
        tv_dataLoadTips.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setNewData(dataList);
    }

    @Override
    public void onDestroy() {
        // Realm is closed before super.onDestroy; any later Realm use in this fragment would fail.
        realm.close();
        super.onDestroy();
    }
}
