/*
 * Broadcast receiver for notification events: it reads the alarm detail JSON from an intent extra,
 * logs the action, and on the "notification_clicked" action passes the raw JSON string to
 * PushReceiverHelper to handle the click.
 */
package com.dorromex.gst.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dorromex.gst.model.realm.NotificationMsg;
import com.dorromex.gst.utils.GsonUtils;

public class MyHmsNotificationReceiver extends BroadcastReceiver {

    static String TAG = "MyNotification";
    public static final String TYPE = "type";

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        // The extra key is spelled "alarmDeatil" and has to match the sender exactly; a missing
        // extra gives null.
        String alarmDetail = intent.getStringExtra("alarmDeatil");
        NotificationMsg msg = GsonUtils.toObj(alarmDetail, NotificationMsg.class);
        Log.i(TAG, "MyHmsNotificationReceiver传递过来的事件是:" + action);
        if (action.equals("notification_clicked")) {
            PushReceiverHelper.getInstance().handleClickActionByUri(context, alarmDetail);
        }
    }

}
