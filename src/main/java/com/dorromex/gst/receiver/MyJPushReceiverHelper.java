/*
 * Handles JPush broadcast intents by their action. A received notification is parsed from its
 * extra JSON into a NotificationMsg, written to Realm asynchronously and then announced by an
 * in-app broadcast. An opened notification starts an activity chosen from the payload's "jumpTo"
 * value. One shared instance holds the application Context set by init and a Realm taken when the
 * instance is built; handleAction calls init first so the later steps have a context. For fire
 * messages, saveNotification also appends the alert to a per-staff JSON list in WebFragment.sqlDB
 * and plays a sound or vibrates according to preferences.
 */
package com.dorromex.gst.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.dorromex.gst.manager.AudioPlayer;
import com.dorromex.gst.manager.PreferenceManager;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.model.realm.NotificationMsg;
import com.dorromex.gst.module.login.LoginActivity;
import com.dorromex.gst.module.main.MainTabActivity;
import com.dorromex.gst.module.main.maintenance.MaintenanceActivity;
import com.dorromex.gst.utils.APPUtils;
import com.dorromex.gst.utils.Constants;
import com.dorromex.gst.web.fragment.WebFragment;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyJPushReceiverHelper {


    private static final String TAG = "MyJPushReceiverHelper";
    /**
     * Resolved once when the class loads; used both to test whether the app process is running and
     * to get the launcher intent.
     */
    public static final String packageName = AppUtils.getAppPackageName();
    public static String WARNINFO = "warnInfo";//预警详情
    /**
     * Used both as the key read from the push JSON and as the extra name on the intents and
     * broadcast this class sends.
     */
    public static String TARGETTYPE = "jumpTo";//推送目标类型


    public static String WEIBAO_TYPE = "ENUM_WB_RISK";//维保
    public static String WEIBAO_TYPE_STATE = "breakdownState";//故障类型

    public static String HUOJING_TYPE = "fire";//火警

    public static String JINJIHUOJING_TYPE = "URGENT";//紧急火警

    public static String FAULT_TYPE = "fault";//故障


    /**
     * Extra that tells broadcast receivers which screen should refresh; saveNotification always
     * sends ALL.
     */
    public static String NOTIFY_TARGET = "notifyTarget";
    public static String ALL = "all";
    public static String HOME = "home";
    /**
     * Null until init receives a non-null context; the methods below dereference it without
     * checking.
     */
    private Context context;
    /**
     * Taken from the thread that first calls getInstance and reused for every asynchronous write
     * in saveNotification.
     */
    Realm realm = Realm.getDefaultInstance();;

    private static MyJPushReceiverHelper mInstance;

    private MyJPushReceiverHelper() {

    }

    /**
     * Creates the instance lazily on first call; later calls return the same object, so context
     * and realm are shared by all callers.
     */
    public static MyJPushReceiverHelper getInstance() {
        if (mInstance == null) {
            synchronized (MyJPushReceiverHelper.class) {
                if (mInstance == null) {
                    mInstance = new MyJPushReceiverHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * Keeps only the application context so the long-lived singleton does not hold an Activity; a
     * null argument leaves the earlier context in place.
     */
    public void init(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    public void handleAction(Context context, Intent intent) {
        init(context);
        // Registration and custom-message actions are deliberately ignored, as is any action not
        // listed here.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction()) ||
                "cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            saveNotification(intent);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            LogUtils.d(TAG, "[MyReceiver] 用户点击打开了通知");
            openTargetActivity(intent);
        }

    }


    private void openTargetActivity(Intent intent) {
        Bundle bundle = intent.getExtras();
        // The payload is the JSON string under the JPush extra key; a missing or empty string ends
        // handling without opening anything.
        if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
            LogUtils.i(TAG, "This message has no Extra data");
            return;
        }

        try {
            JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
            String targetType = json.optString(TARGETTYPE);

            // The app counts as running only if its process is alive and the login screen is not
            // on top; otherwise it is restarted through the launcher intent.
            if (APPUtils.isAppRunning(context, packageName) && !(ActivityUtils.getTopActivity() instanceof LoginActivity)) {
                //程序处于运行时
                LogUtils.i("NotificationReceiver", "the app process is alive");
                Intent startIntent = new Intent(context, MainTabActivity.class);
                startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // For maintenance pushes, both activities are started together so
                // MaintenanceActivity sits above the main tab and Back returns to it.
                if (WEIBAO_TYPE.equals(targetType)) {
                    Intent mainIntent = startIntent;
                    Intent tielongIntent = new Intent(context, MaintenanceActivity.class);

                    tielongIntent.putExtra(TARGETTYPE, targetType);
                    tielongIntent.putExtra("type", "deal");//维保故障处理
                    // Order matters: startActivities puts the last intent on top of the stack.
                    Intent[] intents = new Intent[]{mainIntent, tielongIntent};
                    context.startActivities(intents);
                } else if (HUOJING_TYPE.equals(targetType) || FAULT_TYPE.equals(targetType)) {
                    startIntent.putExtra(TARGETTYPE, targetType);
                    startIntent.putExtra(WARNINFO, json.optString(WARNINFO));
                    context.startActivity(startIntent);
                }
            } else {
                LogUtils.i("NotificationReceiver", "the app process is dead");
                // On a cold start every type, maintenance included, goes to the launcher activity
                // with the same two extras; CLEAR_TASK together with NEW_TASK discards any
                // existing task first.
                Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
                launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                launch.putExtra(TARGETTYPE, targetType);
                launch.putExtra(WARNINFO, json.optString(WARNINFO));
                context.startActivity(launch);
            }
        } catch (JSONException e) {
            // A malformed payload is only logged; no activity is started.
            LogUtils.e(TAG, "Get message extra JSON error!");
        }

    }


    /**
     * 保存消息到本地数据库，发送广播通知刷新UI
     */
    private void saveNotification(Intent intent) {
        Bundle bundle = intent.getExtras();
        // As in openTargetActivity, a notification without extra JSON is neither stored nor
        // broadcast.
        if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
            LogUtils.i(TAG, "This notification has no Extra data");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
            final NotificationMsg notificationMsg = new NotificationMsg();
            // optString returns an empty string for a missing key, so these fields are set to ""
            // rather than null.
            notificationMsg.setId(jsonObject.optString("id"));
            notificationMsg.setTitle(jsonObject.optString("title"));
            notificationMsg.setMsgContent(jsonObject.optString("msgContent"));
            notificationMsg.setSendDate(jsonObject.optString("sendDate"));
            notificationMsg.setJumpTo(jsonObject.optString("jumpTo"));
            // Every stored message starts unread.
            notificationMsg.setRead(false);
            notificationMsg.setTarget(SessionManager.getAppSession().getStaffId());
            notificationMsg.setWarnInfo(jsonObject.optString("warnInfo"));
            // The general vibration preference defaults to off. With it on and notify type "1", a
            // fire message vibrates twice: here and again in the silent branch below.
            boolean flag = PreferenceManager.getInstance().getBoolean(PreferenceManager.SHARED_KEY_IS_OPEN_VIBRATOR, false);
            if (flag) {
                APPUtils.generateVibrator(context, Constants.VIBRATOR_PATTERN_FOR_NOTIFY, -1);
            }

            // Final copy so the anonymous OnSuccess callback can read the payload.
            final JSONObject json = jsonObject;
            String staffId = SessionManager.getInstance().getSession().getStaffId();
            // Only fire messages reach this block. An exception inside it is logged and the Realm
            // write below still runs, so the message is stored and broadcast.
            if (HUOJING_TYPE.equals(notificationMsg.getJumpTo())) {
                // 播放声音
                Gson gson = new Gson();
                String voiceList = "";
                try {
                    // warnInfo holds a nested JSON string; if it is missing, parsing "" throws,
                    // which skips both the voice list and the sound.
                    JSONObject warnJson = new JSONObject(jsonObject.optString("warnInfo"));
                    String alertClass = warnJson.optString("alertClass");

                    // The list is stored per staff member, for example staff id "42" gives key
                    // "voiceList42"; a null result means no list exists yet, so the else branch
                    // inserts one.
                    voiceList = WebFragment.sqlDB.getData("voiceList" + staffId);

                    if (voiceList != null) {
                        voiceList = WebFragment.sqlDB.getData("voiceList" + staffId);
                        List<Map<String, String>> voiceListData = gson.fromJson(voiceList, new TypeToken<List<Map<String, String>>>() {
                        }.getType());

                        // Prevents a repeated push with the same id from adding a second entry;
                        // the sound below still plays for the duplicate.
                        boolean isExist = false;
                        for (Map<String, String> voiceData : voiceListData) {
                            // An entry without "id" simply does not match.
                            if (notificationMsg.getId().equals(voiceData.get("id"))) {
                                isExist = true;
                                break;
                            }
                        }
                        if (isExist == false) {

                            // Each entry copies warnInfo fields as strings under key names exactly
                            // as the payload spells them, so readers of this list must use the
                            // same spellings.
                            Map<String, String> voiceData = new HashMap<>();
                            voiceData.put("alertClass", alertClass);
                            voiceData.put("id", notificationMsg.getId());
                            voiceData.put("devId", warnJson.optString("devId"));
                            voiceData.put("address", warnJson.optString("address"));
                            voiceData.put("alertType", warnJson.optString("alertType"));
                            voiceData.put("pos", warnJson.optString("pos"));
                            voiceData.put("operState", warnJson.optString("operState"));
                            voiceData.put("alertId", warnJson.optString("alertId"));
                            voiceData.put("alertTime", warnJson.optString("alertTime"));
                            voiceData.put("projNmae", warnJson.optString("projNmae"));
                            voiceData.put("fireLevle", warnJson.optString("fireLevle"));//紧急火警
                            voiceData.put("alertTitle", warnJson.optString("alertTitle"));//告警描述
                            voiceData.put("devType", warnJson.optString("devType"));

                            voiceListData.add(voiceData);
                            String newJsonData = gson.toJson(voiceListData);
                            WebFragment.sqlDB.updateData("voiceList" + staffId, newJsonData);
                        }
                    } else {
                        // First alert for this staff member: a one-element list is serialized and
                        // inserted instead of updated.
                        Map<String, String> voiceData = new HashMap<>();
                        voiceData.put("alertClass", alertClass);
                        voiceData.put("id", notificationMsg.getId());
                        voiceData.put("devId", warnJson.optString("devId"));
                        voiceData.put("address", warnJson.optString("address"));
                        voiceData.put("alertType", warnJson.optString("alertType"));
                        voiceData.put("pos", warnJson.optString("pos"));
                        voiceData.put("operState", warnJson.optString("operState"));
                        voiceData.put("alertId", warnJson.optString("alertId"));
                        voiceData.put("alertTime", warnJson.optString("alertTime"));
                        voiceData.put("projNmae", warnJson.optString("projNmae"));
                        voiceData.put("fireLevle", warnJson.optString("fireLevle"));//紧急火警
                        voiceData.put("alertTitle", warnJson.optString("alertTitle"));//告警描述
                        voiceData.put("devType", warnJson.optString("devType"));
                        List<Map<String, String>> voiceLists = new ArrayList<>();
                        voiceLists.add(voiceData);
                        String strData = gson.toJson(voiceLists);
                        WebFragment.sqlDB.insertData("voiceList" + staffId, strData);
                    }

                    //声音设置
                    String notifyType = PreferenceManager.getInstance().getString(PreferenceManager.SHARED_KEY_NOTIFY_TYPE, "");
                    // Notify type "0" or an empty setting plays a sound; any other non-empty value
                    // only vibrates.
                    if (!TextUtils.isEmpty(notifyType)) {
                        if (notifyType.equals("0")) {
                            String notifySound = PreferenceManager.getInstance().getString(PreferenceManager.SHARED_KEY_NOTIFY_SOUND, "");
                            if (TextUtils.isEmpty(notifySound)) {
                                // With no custom sound path saved, the bundled asset is played;
                                // otherwise the saved local file.
                                AudioPlayer.getInstance().playSoundFromAsset(context, "voice/fire.mp3");
                            } else {
                                AudioPlayer.getInstance().playSoundFromLocalFile(context, notifySound);
                            }
                        } else {//静音通知,震动
                            APPUtils.generateVibrator(context, Constants.VIBRATOR_PATTERN_FOR_NOTIFY, -1);
                        }
                    } else {
                        String notifySound = PreferenceManager.getInstance().getString(PreferenceManager.SHARED_KEY_NOTIFY_SOUND, "");
                        if (TextUtils.isEmpty(notifySound)) {
                            AudioPlayer.getInstance().playSoundFromAsset(context, "voice/fire.mp3");
                        } else {
                            AudioPlayer.getInstance().playSoundFromLocalFile(context, notifySound);
                        }
                    }


                } catch ( Exception e) {
                    e.printStackTrace();
                }


            }

            // The write runs off the calling thread; the broadcast is sent only from OnSuccess, so
            // a failed write produces no refresh.
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(notificationMsg);
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    Intent broadcastIntent = new Intent("com.dorromex.gst.MESSAGE_RECEIVED_ACTION");
                    // Restricting the broadcast to this app's package keeps message details from
                    // reaching other apps.
                    broadcastIntent.setPackage(context.getPackageName());
                    broadcastIntent.putExtra("Refresh", true);
                    broadcastIntent.putExtra(TARGETTYPE, json.optString(TARGETTYPE));
                    broadcastIntent.putExtra(WARNINFO, json.optString(WARNINFO));
                    broadcastIntent.putExtra("msgId", notificationMsg.getId());
                    // Messages saved here always ask every listening screen to refresh.
                    broadcastIntent.putExtra(NOTIFY_TARGET, ALL);
                    context.sendBroadcast(broadcastIntent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 发送广播通知界面刷新UI更新推送消息
     */
    public static void sendBroadcast(Context context, String target) {
        // Unlike the broadcast in saveNotification, this one sets no package and carries no
        // message details, only the refresh flag and the given target.
        Intent broadcastIntent = new Intent("com.dorromex.gst.MESSAGE_RECEIVED_ACTION");
        broadcastIntent.putExtra("Refresh", true);
        broadcastIntent.putExtra(NOTIFY_TARGET, target);
        context.sendBroadcast(broadcastIntent);
    }
}
