// Stand-in for the push library's receiver: the push service's events arrive as a broadcast with
// action ACTION_PUSH and extras EXTRA_TYPE (one of TYPE_*), EXTRA_TARGET (a PushTargetEnum name),
// EXTRA_REG_ID, EXTRA_TITLE and EXTRA_CONTENT; this turns them into the callbacks.
package com.kidosc.pushlibrary.handle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.kidosc.pushlibrary.model.PushTargetEnum;
import com.kidosc.pushlibrary.model.ReceiverInfo;

public abstract class BasePushReceiver extends BroadcastReceiver {
    public static final String ACTION_PUSH = "com.kidosc.pushlibrary.ACTION_PUSH";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_TARGET = "target";
    public static final String EXTRA_REG_ID = "regId";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";

    public static final String TYPE_NOTIFICATION = "notification";
    public static final String TYPE_NOTIFICATION_CLICK = "notificationClick";
    public static final String TYPE_MESSAGE = "message";
    public static final String TYPE_TOKEN = "token";
    public static final String TYPE_INIT = "init";
    public static final String TYPE_ALIAS = "alias";
    public static final String TYPE_LOGIN_OUT = "loginOut";

    public abstract void onReceiveNotification(Context context, ReceiverInfo info);

    public abstract void onReceiveNotificationClick(Context context, ReceiverInfo info);

    public abstract void onReceiveMessage(Context context, ReceiverInfo info);

    public abstract void onTokenSet(Context context, ReceiverInfo info);

    public abstract void onInitResult(Context context, ReceiverInfo info);

    public abstract void onSetAlias(Context context, ReceiverInfo info);

    public abstract void onLoginOut(Context context, ReceiverInfo info);

    /** The broadcast the push service sends for one event. */
    public static Intent buildIntent(Context context, String type, ReceiverInfo info) {
        return new Intent(ACTION_PUSH)
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_TYPE, type)
                .putExtra(EXTRA_TARGET, info.getPushTarget() == null ? null : info.getPushTarget().name())
                .putExtra(EXTRA_REG_ID, info.getRegId())
                .putExtra(EXTRA_TITLE, info.getTitle())
                .putExtra(EXTRA_CONTENT, info.getContent());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION_PUSH.equals(intent.getAction()) || intent.getStringExtra(EXTRA_TYPE) == null) {
            return;
        }
        ReceiverInfo info = new ReceiverInfo();
        String target = intent.getStringExtra(EXTRA_TARGET);
        info.setPushTarget(target == null ? null : PushTargetEnum.valueOf(target));
        info.setRegId(intent.getStringExtra(EXTRA_REG_ID));
        info.setTitle(intent.getStringExtra(EXTRA_TITLE));
        info.setContent(intent.getStringExtra(EXTRA_CONTENT));
        switch (intent.getStringExtra(EXTRA_TYPE)) {
            case TYPE_NOTIFICATION:
                onReceiveNotification(context, info);
                break;
            case TYPE_NOTIFICATION_CLICK:
                onReceiveNotificationClick(context, info);
                break;
            case TYPE_MESSAGE:
                onReceiveMessage(context, info);
                break;
            case TYPE_TOKEN:
                onTokenSet(context, info);
                break;
            case TYPE_INIT:
                onInitResult(context, info);
                break;
            case TYPE_ALIAS:
                onSetAlias(context, info);
                break;
            case TYPE_LOGIN_OUT:
                onLoginOut(context, info);
                break;
            default:
                break;
        }
    }
}
