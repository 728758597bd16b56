/*
 * Turns push payloads into stored notifications, alerts and screen navigation, and registers or
 * deregisters this device's push token with the app server. A single lazily created instance keeps
 * the application context that init stores, and every handler calls init first so
 * openTargetActivity, getPendingIntent and saveNotification can use it. Click payloads (a JSON
 * array whose first element is used, or a single JSON object) become a NotificationMsg and are
 * routed either into MainTabActivity or through the package launch intent, depending on whether
 * the app is running past the login screen. Incoming messages may trigger vibration or sound, are
 * written to Realm asynchronously, and once the write succeeds a refresh broadcast goes out and,
 * while in the background, the badge count is raised.
 */
package com.dorromex.gst.receiver;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.kidosc.pushlibrary.model.PushTargetEnum;
import com.kidosc.pushlibrary.model.ReceiverInfo;
import com.dorromex.gst.AppApplication;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.manager.AudioPlayer;
import com.dorromex.gst.manager.PreferenceManager;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.model.realm.NotificationMsg;
import com.dorromex.gst.module.login.LoginActivity;
import com.dorromex.gst.module.main.MainTabActivity;
import com.dorromex.gst.module.main.maintenance.MaintenanceActivity;
import com.dorromex.gst.utils.APPUtils;
import com.dorromex.gst.utils.Constants;
import com.dorromex.gst.utils.GsonUtils;
import com.dorromex.gst.utils.ParamHelper;
import com.dorromex.gst.web.fragment.WebFragment;

import io.reactivex.functions.Consumer;
import io.realm.Realm;
import io.realm.internal.SyncObjectServerFacade;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送辅助类
 */

public class PushReceiverHelper {

    /**
     * Log tag for the exception path in getPendingIntent; openTargetActivity logs under a literal
     * tag instead.
     */
    private static final String TAG = "MyJPushReceiverHelper";
    /**
     * Application context stored by init; it stays null until init receives a non-null context,
     * and all navigation, sound and broadcast code reads it.
     */
    private Context context;
    private static PushReceiverHelper mInstance;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Holds the instance opened by the latest saveNotification call; each call overwrites it,
     * which is why the transaction callbacks close their own captured reference.
     */
    Realm realm;

    private PushReceiverHelper() {
        LogUtils.d("PushReceiverHelper thread id: " + Thread.currentThread().getId());
    }

    /**
     * Creates the instance on first use under the class lock; the inner null check stops two
     * threads that both passed the outer check from each building an instance.
     */
    public static PushReceiverHelper getInstance() {
        if (mInstance == null) {
            synchronized (PushReceiverHelper.class) {
                if (mInstance == null) {
                    mInstance = new PushReceiverHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * Keeps the application context rather than the caller's, so the long-lived singleton does not
     * hold on to an activity; a null argument leaves the previous context in place.
     */
    public void init(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    /**
     * 推送点击事件处理。
     *
     * @param extras 推送消息体
     */
    public void handleClickAction(Context context, String extras) {
        // The context must be set before openTargetActivity runs, since it starts activities from
        // it.
        init(context);
        try {
            // The extras must be a JSON array; only the first element is mapped, an empty array
            // does nothing, and malformed JSON is caught and printed.
            JSONArray array = new JSONArray(extras);
            if (array.length() > 0) {
                JSONObject object = array.optJSONObject(0);
                // The element is turned back into a string so Gson can map it onto
                // NotificationMsg.
                NotificationMsg notificationMsg = GsonUtils.toObj(object.toString(), NotificationMsg.class);
                if (notificationMsg != null) {
                    openTargetActivity(notificationMsg);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as handleClickAction, but the extras hold one JSON object instead of an array.
     */
    public void handleClickActionByUri(Context context, String extras) {
        init(context);
        try {
            // Parsing first rejects malformed text with a JSONException, which is caught, before
            // Gson sees it.
            JSONObject object = new JSONObject(extras);
            NotificationMsg notificationMsg = GsonUtils.toObj(object.toString(), NotificationMsg.class);
            if (notificationMsg != null) {
                openTargetActivity(notificationMsg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 推送消息处理。
     *
     * @param receiverInfo 消息基础信息
     */
    public void handleAction(Context context, ReceiverInfo receiverInfo) {
        init(context);
        // The receiver content string is mapped directly; if Gson yields null the message is
        // neither alerted nor saved.
        NotificationMsg notificationMsg = GsonUtils.toObj(receiverInfo.getContent(), NotificationMsg.class);
        if (notificationMsg != null) {
            saveNotification(notificationMsg);
        }
    }

    /**
     * 生产一个带跳转页面的pendingIntent
     *
     * @param msg 推送消息
     * @return pendingIntent
     */
    private PendingIntent getPendingIntent(NotificationMsg msg, int notificationId) {
        // Returns null when jumpTo matches none of the handled types while the app is running, or
        // when any step throws.
        PendingIntent pendingIntent = null;
        try {
            String jumpTo = msg.getJumpTo();
            // 判断应用是否在运行
            if (APPUtils.isAppRunning(context, MyJPushReceiverHelper.packageName) && !(ActivityUtils.getTopActivity() instanceof LoginActivity)) {
                LogUtils.i("NotificationReceiver", "the app process is alive");
                // 告警|故障跳转
                Intent appIntent = new Intent(context, MainTabActivity.class);
                appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (MyJPushReceiverHelper.WEIBAO_TYPE.equals(jumpTo)) {
                    Intent internalIntent = new Intent(context, MaintenanceActivity.class);
                    internalIntent.putExtra(MyJPushReceiverHelper.TARGETTYPE, jumpTo);
                    internalIntent.putExtra("type", "deal");
                    // getActivities builds a back stack, so pressing back from MaintenanceActivity
                    // returns to MainTabActivity instead of leaving the app.
                    Intent[] intents = new Intent[]{appIntent, internalIntent};
                    // notificationId is the request code: different ids give separate
                    // PendingIntents, while the same id with FLAG_UPDATE_CURRENT replaces the
                    // extras of the earlier one.
                    pendingIntent = PendingIntent.getActivities(context, notificationId, intents, PendingIntent.FLAG_UPDATE_CURRENT);
                } else if (MyJPushReceiverHelper.HUOJING_TYPE.equals(jumpTo) || MyJPushReceiverHelper.FAULT_TYPE.equals(jumpTo)) {
                    appIntent.putExtra(MyJPushReceiverHelper.TARGETTYPE, jumpTo);
                    appIntent.putExtra(MyJPushReceiverHelper.WARNINFO, msg.getWarnInfo());
                    pendingIntent = PendingIntent.getActivity(context, notificationId, appIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
            } else {
                LogUtils.i("NotificationReceiver", "the app process is dead");
                // 告警|故障跳转
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(MyJPushReceiverHelper.packageName);
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                launchIntent.putExtra(MyJPushReceiverHelper.TARGETTYPE, jumpTo);
                launchIntent.putExtra(MyJPushReceiverHelper.WARNINFO, msg.getWarnInfo());
                pendingIntent = PendingIntent.getActivity(context, notificationId, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
        } catch (Exception e) {
            // Any failure is only logged and the method returns null.
            LogUtils.e(TAG, "" + e.getMessage());
        }
        return pendingIntent;
    }

    /**
     * 保存消息
     *
     * @param notificationMsg NotificationMsg vo
     */
    private void saveNotification(final NotificationMsg notificationMsg) {
        try {
            // Marks the message unread and tags it with the current staff id before it is stored.
            notificationMsg.setRead(false);
            notificationMsg.setTarget(SessionManager.getAppSession().getStaffId());
            // Generic vibration on every message when the vibrator preference is on; it defaults
            // to off.
            if (PreferenceManager.getInstance().
                    getBoolean(PreferenceManager.SHARED_KEY_IS_OPEN_VIBRATOR, false)) {
                APPUtils.generateVibrator(context,
                        Constants.VIBRATOR_PATTERN_FOR_NOTIFY, -1);
            }

            try {
                String userId = SessionManager.getInstance().getSession().getStaffId();
                Gson gson = new Gson();
                // HUOJING_TYPE messages carry JSON in warnInfo; a null warnInfo skips both the
                // list update and the sound.
                if (MyJPushReceiverHelper.HUOJING_TYPE.equals(notificationMsg.getJumpTo())) {
                    if (notificationMsg.getWarnInfo() != null) {
                        JSONObject jsonObject = new JSONObject(notificationMsg.getWarnInfo());
                        String alertClass = jsonObject.optString("alertClass");
                        boolean isHaving = false;
                        // The voice list is kept per user under the key "voiceList" plus the staff
                        // id, as a JSON array of string maps.
                        String voiceLists = WebFragment.sqlDB.getData("voiceList" + userId);
                        if (voiceLists != null) {
                            List<Map<String, String>> voiceListTwo = gson.fromJson(WebFragment.sqlDB.getData("voiceList" + userId), new TypeToken<List<Map<String, String>>>() {
                            }.getType());
                            // Duplicate check by message id: a message already in the list is
                            // neither appended again nor sounded again.
                            for (Map map : voiceListTwo) {
                                if (map.get("id").equals(notificationMsg.getId())) {
                                    isHaving = true;
                                    break;
                                }
                            }
                            if (isHaving == false) {
                                // Fields are copied from warnInfo under the same key names the
                                // payload uses; optString stores "" for any key that is absent.
                                Map mapString = new HashMap();
                                mapString.put("alertClass", alertClass);
                                mapString.put("id", notificationMsg.getId());
                                mapString.put("devId", jsonObject.optString("devId"));
                                mapString.put("address", jsonObject.optString("address"));
                                mapString.put("alertType", jsonObject.optString("alertType"));
                                mapString.put("pos", jsonObject.optString("pos"));
                                mapString.put("operState", jsonObject.optString("operState"));
                                mapString.put("alertTime", jsonObject.optString("alertTime"));
                                mapString.put("projNmae", jsonObject.optString("projNmae"));
                                mapString.put("fireLevle", jsonObject.optString("fireLevle"));
                                mapString.put("alertTitle", jsonObject.optString("alertTitle"));
                                mapString.put("devType", jsonObject.optString("devType"));
                                voiceListTwo.add(mapString);
                                String voiceList = gson.toJson(voiceListTwo);
                                WebFragment.sqlDB.updateData("voiceList" + userId, voiceList);
                            }
                        } else {
                            // First message for this user: a new single-entry list is inserted
                            // instead of updating an existing one.
                            Map mapString = new HashMap();
                            mapString.put("alertClass", alertClass);
                            mapString.put("id", notificationMsg.getId());
                            mapString.put("devId", jsonObject.optString("devId"));
                            mapString.put("address", jsonObject.optString("address"));
                            mapString.put("alertType", jsonObject.optString("alertType"));
                            mapString.put("pos", jsonObject.optString("pos"));
                            mapString.put("operState", jsonObject.optString("operState"));
                            mapString.put("alertTime", jsonObject.optString("alertTime"));
                            mapString.put("projNmae", jsonObject.optString("projNmae"));
                            mapString.put("fireLevle", jsonObject.optString("fireLevle"));
                            mapString.put("alertTitle", jsonObject.optString("alertTitle"));
                            mapString.put("devType", jsonObject.optString("devType"));
                            List<Map> voiceListThree = new ArrayList<Map>();
                            voiceListThree.add(mapString);
                            String startVoiceList = gson.toJson(voiceListThree);
                            WebFragment.sqlDB.insertData("voiceList" + userId, startVoiceList);
                        }
                        // isHaving is still false on the first-entry path, so a new list entry
                        // always leads to an alert here.
                        if (!isHaving) {
                            String sound = PreferenceManager.getInstance()
                                    .getString(PreferenceManager.SHARED_KEY_NOTIFY_TYPE, "");
                            // An unset notify type behaves like "0": for example "" or "0" plays a
                            // sound, while "1" vibrates.
                            if (!TextUtils.isEmpty(sound)) {
                                // "0" 表示声音提醒，其他值为振动提醒
                                if (sound.equals("0")) {
                                    String sharedKeyNotifySound =
                                            PreferenceManager.getInstance().getString(PreferenceManager.SHARED_KEY_NOTIFY_SOUND, "");
                                    // With no custom sound path saved, the bundled asset
                                    // voice/fire.mp3 is played instead.
                                    if (TextUtils.isEmpty(sharedKeyNotifySound)) {
                                        AudioPlayer.getInstance().playSoundFromAsset(context, "voice/fire.mp3");
                                    } else {
                                        AudioPlayer.getInstance().playSoundFromLocalFile(context, sharedKeyNotifySound);
                                    }
                                } else {
                                    APPUtils.generateVibrator(context,
                                            Constants.VIBRATOR_PATTERN_FOR_NOTIFY, -1);
                                }
                            } else {
                                String sharedKeyNotifySound =
                                        PreferenceManager.getInstance().getString(PreferenceManager.SHARED_KEY_NOTIFY_SOUND, "");
                                if (TextUtils.isEmpty(sharedKeyNotifySound)) {
                                    AudioPlayer.getInstance().playSoundFromAsset(context, "voice/fire.mp3");
                                } else {
                                    AudioPlayer.getInstance().playSoundFromLocalFile(context, sharedKeyNotifySound);
                                }
                            }
                        }
                    }
                } else {
                    // MAINTENANCE-style WEIBAO_TYPE messages vibrate for one second and then play
                    // the system default notification ringtone.
                    if (MyJPushReceiverHelper.WEIBAO_TYPE.equals(notificationMsg.getJumpTo())) {
                        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                        vibrator.vibrate(1000L);
                        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        RingtoneManager.getRingtone(SyncObjectServerFacade.getApplicationContext(), uri).play();
                        //生产提示音
                    }

                }
            } catch (Exception e) {
                // A failure while alerting is only printed; the message is still persisted below.
                e.printStackTrace();
            }
            LogUtils.d("out thread id: " + Thread.currentThread().getId());
            LogUtils.d("in thread id: " + Thread.currentThread().getId());
            realm = Realm.getDefaultInstance();
            // Captures this call's instance so each callback closes the Realm it opened, even if a
            // later message has already reassigned the field.
            final Realm txRealm = realm;
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    // Upserts the message, so a redelivered message with the same primary key
                    // overwrites the stored row instead of adding a second one.
                    bgRealm.copyToRealmOrUpdate(notificationMsg);
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    txRealm.close();
                    int iconNumber;
                    // The badge counts only messages that arrive in the background; the count
                    // lives in preferences, so a stored 3 is saved as 4 and shown as 4.
                    if (AppApplication.isRunInBackground) {
                        iconNumber = PreferenceManager.getInstance().getNotifyNum();
                        PreferenceManager.getInstance().saveNotifyNum(++iconNumber);
                        setBadgeNum(iconNumber);
                    }
                    // setPackage keeps the refresh broadcast inside this app; it carries the
                    // message id, target type and warnInfo, with the notify target set to ALL.
                    Intent msgIntent = new Intent("com.dorromex.gst.MESSAGE_RECEIVED_ACTION");
                    msgIntent.setPackage(context.getPackageName());
                    msgIntent.putExtra("Refresh", true);
                    msgIntent.putExtra(MyJPushReceiverHelper.TARGETTYPE, notificationMsg.getJumpTo());
                    msgIntent.putExtra(MyJPushReceiverHelper.WARNINFO, notificationMsg.getWarnInfo());
                    msgIntent.putExtra("msgId", notificationMsg.getId());
                    msgIntent.putExtra(MyJPushReceiverHelper.NOTIFY_TARGET, MyJPushReceiverHelper.ALL);
                    context.sendBroadcast(msgIntent);
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    // On a failed write the Realm is closed and neither the badge nor the
                    // broadcast is updated.
                    txRealm.close();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *  根据跳转类型打开锚定的页面
     * @param notificationMsg notification
     */
    private void openTargetActivity(NotificationMsg notificationMsg) {
        try {
            // Unlike getPendingIntent, in-app navigation here also requires a logged-in staff id;
            // without one the cold-start branch runs.
            if (APPUtils.isAppRunning(context, MyJPushReceiverHelper.packageName) && !(ActivityUtils.getTopActivity() instanceof LoginActivity) && SessionManager.getAppSession().getStaffId() != null) {
                LogUtils.i("NotificationReceiver", "the app process is alive");
                // 告警|故障跳转
                Intent launchIntent = new Intent(context, MainTabActivity.class);
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // WEIBAO_TYPE passes the type state; HUOJING_TYPE and FAULT_TYPE pass warnInfo;
                // any other jumpTo opens nothing while the app is running.
                if (MyJPushReceiverHelper.WEIBAO_TYPE.equals(notificationMsg.getJumpTo())) {
                    launchIntent.putExtra(MyJPushReceiverHelper.TARGETTYPE, notificationMsg.getJumpTo());
                    launchIntent.putExtra(MyJPushReceiverHelper.WEIBAO_TYPE_STATE, notificationMsg.getTypeState());
                    context.startActivity(launchIntent);
                } else if (MyJPushReceiverHelper.HUOJING_TYPE.equals(notificationMsg.getJumpTo()) || MyJPushReceiverHelper.FAULT_TYPE.equals(notificationMsg.getJumpTo())) {
                    launchIntent.putExtra(MyJPushReceiverHelper.TARGETTYPE, notificationMsg.getJumpTo());
                    launchIntent.putExtra(MyJPushReceiverHelper.WARNINFO, notificationMsg.getWarnInfo());
                    context.startActivity(launchIntent);
                }
            } else {
                LogUtils.i("NotificationReceiver", "the app process is dead");
                // 告警|故障跳转
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(MyJPushReceiverHelper.packageName);
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                launchIntent.putExtra(MyJPushReceiverHelper.TARGETTYPE, notificationMsg.getJumpTo());
                launchIntent.putExtra(MyJPushReceiverHelper.WARNINFO, notificationMsg.getWarnInfo());
                context.startActivity(launchIntent);
            }
        } catch (Exception e) {
            // Any failure, including a failed activity start, is logged with this fixed message
            // and otherwise ignored.
            LogUtils.e("MyJPushReceiverHelper", "Get message extra JSON error!");
        }
    }

    /**
     * 发送以启动的Activity广播，以通知主界面刷新信息。
     */
    public static void sendBroadcast(Context context, String target) {
        // Unlike the broadcast in saveNotification, this one sets no package and only tells
        // receivers to refresh the given target.
        Intent msgIntent = new Intent("com.dorromex.gst.MESSAGE_RECEIVED_ACTION");
        msgIntent.putExtra("Refresh", true);
        msgIntent.putExtra(MyJPushReceiverHelper.NOTIFY_TARGET, target);
        context.sendBroadcast(msgIntent);
    }

    /**
     * 获取推送Token
     */
    public void getToken() {
        LogUtils.d("get token: begin");
    }

    /**
     * 删除推送Token
     */
    public void deleteToken(ReceiverInfo receiverInfo) {
        LogUtils.d("deleteToken:begin");
        // The request body holds the staff id, the push registration id and a channel code chosen
        // from the push target.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SessionManager.getAppSession().getStaffId());
        map.put("deviceToken", receiverInfo.getRegId());
        // Target-to-code mapping: HUAWEI gives "HW", OPPO "OPPO", VIVO "VIVO", XIAOMI "MI", and
        // any other value, null included, gives "JG".
        if (receiverInfo.getPushTarget() == PushTargetEnum.HUAWEI) {
            map.put("type", "HW");
        } else if (receiverInfo.getPushTarget() == PushTargetEnum.OPPO) {
            map.put("type", "OPPO");
        } else if (receiverInfo.getPushTarget() == PushTargetEnum.VIVO) {
            map.put("type", "VIVO");
        } else if (receiverInfo.getPushTarget() == PushTargetEnum.XIAOMI) {
            map.put("type", "MI");
        } else {
            map.put("type", "JG");
        }
        // Posts to the deregister endpoint; both the result and any error are only logged, with no
        // retry.
        RequestBody params = ParamHelper.buildJSONParam(map);
        ((AppApplication) Utils.getApp()).getAppComponent()
                .getApiService()
                .getData(Constants.APP_SERVICE + Constants.URL_PUSH_DEREGISTER, params)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject data) {
                        LogUtils.d(data.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.w(throwable.toString());
                    }
                });
    }

    /**
     * 查询推送状态
     */
    public void getPushStatus() {
        LogUtils.d("getPushState:begin");
    }

    /**
     * 设置是否接收普通消息
     */
    public void setReceiveNormalMsg(boolean isNormal) {
        LogUtils.d("enableReceiveNormalMsg:begin");
    }

    /**
     * 设置是否接收通知栏消息
     */
    public void setReceiveNotifyMsg(boolean isNotify) {
        LogUtils.d("enableReceiveNotifyMsg:begin");
    }

    /**
     * 查询协议
     */
    public void showAgreement() {
        LogUtils.d("queryAgreement:begin");
    }

    /**
     * 发送Token至服务器端用于推送消息
     */
    public void sendTokenToServer(ReceiverInfo receiverInfo) {
        String userId = SessionManager.getAppSession().getStaffId();
        // Without a logged-in user or a registration id nothing is saved or sent.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(receiverInfo.getRegId())) {
            return;
        }
        // The receiver info is saved in the session before the request, even if that request later
        // fails; setBadgeNum reads it back from there.
        SessionManager.getAppSession().setPushReceiver(receiverInfo);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SessionManager.getAppSession().getStaffId());
        map.put("deviceToken", receiverInfo.getRegId());
        if (receiverInfo.getPushTarget() == PushTargetEnum.HUAWEI) {
            map.put("type", "HW");
        } else if (receiverInfo.getPushTarget() == PushTargetEnum.OPPO) {
            map.put("type", "OPPO");
        } else if (receiverInfo.getPushTarget() == PushTargetEnum.VIVO) {
            map.put("type", "VIVO");
        } else if (receiverInfo.getPushTarget() == PushTargetEnum.XIAOMI) {
            map.put("type", "MI");
        } else {
            map.put("type", "JG");
        }
        // Same body layout as deleteToken, but posted to the register endpoint; the outcome is
        // only logged.
        RequestBody params = ParamHelper.buildJSONParam(map);
        ((AppApplication) Utils.getApp()).getAppComponent()
                .getApiService()
                .getData(Constants.APP_SERVICE + Constants.URL_PUSH_REGISTER, params)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject data) {
                        LogUtils.d(data.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.w(throwable.toString());
                    }
                });
    }

    /**
     * 删除Token至服务器端接收消息
     */
    public void deleteTokenToServer(ReceiverInfo receiverInfo) {
        LogUtils.d("deleteToken:begin");
        // Builds the same body as deleteToken and posts it to the same deregister endpoint.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SessionManager.getAppSession().getStaffId());
        map.put("deviceToken", receiverInfo.getRegId());
        if (receiverInfo.getPushTarget() == PushTargetEnum.HUAWEI) {
            map.put("type", "HW");
        } else if (receiverInfo.getPushTarget() == PushTargetEnum.OPPO) {
            map.put("type", "OPPO");
        } else if (receiverInfo.getPushTarget() == PushTargetEnum.VIVO) {
            map.put("type", "VIVO");
        } else if (receiverInfo.getPushTarget() == PushTargetEnum.XIAOMI) {
            map.put("type", "MI");
        } else {
            map.put("type", "JG");
        }
        RequestBody params = ParamHelper.buildJSONParam(map);
        ((AppApplication) Utils.getApp()).getAppComponent()
                .getApiService()
                .getData(Constants.APP_SERVICE + Constants.URL_PUSH_DEREGISTER, params)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject data) {
                        LogUtils.d(data.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.w(throwable.toString());
                    }
                });
    }

    /**
     * 设置桌面图标数字
     *
     * @param number 数字
     */
    public void setBadgeNum(int number) {
        try {
            // Uses the receiver info that sendTokenToServer stored in the session; any exception
            // is printed and the badge is left as it was.
            ReceiverInfo receiverInfo = SessionManager.getAppSession().getPushReceiver();
            // Only the HUAWEI push target updates the badge; for every other target this method
            // does nothing.
            if (receiverInfo.getPushTarget() == PushTargetEnum.HUAWEI) {
                Bundle bundle = new Bundle();
                bundle.putString("package", AppUtils.getAppPackageName());
                bundle.putString("class", "com.dorromex.gst.module.login.LoginActivity");
                bundle.putInt("badgenumber", number);
                // Calls the launcher's content provider method change_badge with a bundle of the
                // package name, the login activity class and the badge number.
                Utils.getApp().getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
