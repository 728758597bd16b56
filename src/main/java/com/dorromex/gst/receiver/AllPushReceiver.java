/*
 * Receives callbacks from the push library's BasePushReceiver and routes them to
 * PushReceiverHelper. Notifications and pass-through messages are handled as actions, clicks are
 * resolved from the message content, and token-set and logout events are forwarded to the server
 * through the helper. A received message also sets the isHaveMes flag to "true" in
 * WebFragment.sqlDB, and init results are logged with their target and registration id.
 */
package com.dorromex.gst.receiver;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.kidosc.pushlibrary.handle.BasePushReceiver;
import com.kidosc.pushlibrary.model.PushTargetEnum;
import com.kidosc.pushlibrary.model.ReceiverInfo;
import com.dorromex.gst.web.fragment.WebFragment;

public class AllPushReceiver extends BasePushReceiver {

    public static final String PUSH_LOG = "push_log";
    public static final String ACTION_BROADCAST = "com.dorromex.gst.ACTION_PUSH";

    @Override
    public void onReceiveNotification(Context context, ReceiverInfo receiverInfo) {
        PushReceiverHelper.getInstance().handleAction(context, receiverInfo);
    }

    @Override
    public void onReceiveNotificationClick(Context context, ReceiverInfo receiverInfo) {
        PushReceiverHelper.getInstance().handleClickActionByUri(context, receiverInfo.getContent());
    }

    @Override
    public void onReceiveMessage(Context context, ReceiverInfo receiverInfo) {
        PushReceiverHelper.getInstance().handleAction(context, receiverInfo);
        // Upsert: update when the key already exists, otherwise insert; the flag is written only
        // after the helper has handled the message.
        if (WebFragment.sqlDB.getData("isHaveMes") != null) {
            WebFragment.sqlDB.updateData("isHaveMes", "true");
        } else {
            WebFragment.sqlDB.insertData("isHaveMes", "true");
        }
    }

    @Override
    public void onTokenSet(Context context, ReceiverInfo receiverInfo) {
        PushReceiverHelper.getInstance().sendTokenToServer(receiverInfo);
    }

    @Override
    public void onInitResult(Context context, ReceiverInfo receiverInfo) {
        // Init results are logged for every target except PushTargetEnum.HUAWEI.
        if (PushTargetEnum.HUAWEI != receiverInfo.getPushTarget()) {
            LogUtils.d("type: " + receiverInfo.getPushTarget() + "\n" + "regId: " + receiverInfo.getRegId());
        }
    }

    @Override
    public void onSetAlias(Context context, ReceiverInfo pushLog) {
    }
    @Override
    public void onLoginOut(Context context, ReceiverInfo pushLog) {
        PushReceiverHelper.getInstance().deleteTokenToServer(pushLog);
    }
    private void sendBroadCast(Context context, ReceiverInfo pushLog) {
        Intent intent = new Intent(ACTION_BROADCAST);
        // ReceiverInfo is put as an extra, so it has to be Parcelable or Serializable for a
        // putExtra overload to accept it.
        intent.putExtra(PUSH_LOG, pushLog);
        // setPackage limits delivery to receivers inside this app.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

}
