/*
 * Shows the user's message-notification preferences and edits them, reading each value from
 * PreferenceManager into its view when the screen opens and writing it back when the user changes
 * it. initEventAndData restores the sound label, the three switches and the role-dependent row
 * first, and only then do initEvent and initSpinner attach listeners, so restoring the switches
 * writes nothing and starts no vibration. The sound row opens NotifySoundChooseActivity, and its
 * result comes back through onActivityResult to relabel the sound name. Another row shows a dialog
 * that can send the user to this app's page in system settings, choosing the page by Android
 * version.
 */
package com.dorromex.gst.module.main.mine.notification_sound;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.SimpleActivity;
import com.dorromex.gst.manager.PreferenceManager;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.utils.APPUtils;
import com.dorromex.gst.utils.Constants;
import com.dorromex.gst.web.fragment.WebFragment;

import java.util.List;
import java.util.Map;

public class MsgNotifySettingActivity extends SimpleActivity {
    private static final String TAG = "MsgNotifySettingActivity";
    @BindView(R.id.tvSoundName)
    TextView tvSoundName;
    @BindView(R.id.rl_sound)
    RelativeLayout rl_sound;
    @BindView(R.id.switch_vibrate)
    Switch switch_vibrate;
    @BindView(R.id.switch_errors_tips)
    Switch switch_errors_tips;
    @BindView(R.id.switch_loop_voice)
    Switch switch_loop_voice;
    @BindView(R.id.realplay_voice_rl)
    RelativeLayout realplay_voice_rl;
    @BindView(R.id.openmessage)
    RelativeLayout openmessage;
    @BindView(R.id.alarm_voice_download)
    RelativeLayout alarm_voice_download;

    @BindView(R.id.spinner)
    Spinner sp;


    @Override
    protected int getContentView() {
        return R.layout.activity_msg_notify_setting;
    }

    @Override
    protected void initEventAndData() {
        setTitle("消息设置");

        // The stored value is the full file path saved by NotifySoundChooseActivity; an empty
        // default means no sound was ever chosen, and the label then keeps its layout text.
        String notifySound = PreferenceManager.getInstance().getString(PreferenceManager.SHARED_KEY_NOTIFY_SOUND, "");
        if (!TextUtils.isEmpty(notifySound)) {
            // Keeps only the text between the last '/' and the last '.', so a stored
            // "/sdcard/voice/bell.mp3" is shown as "bell"; the stored path is expected to end in a
            // file name with an extension.
            String soundName = notifySound.substring(notifySound.lastIndexOf("/") + 1, notifySound.lastIndexOf("."));
            tvSoundName.setText(soundName);
        }

        // Both flags default to false when they have never been written.
        boolean isVibrate = PreferenceManager.getInstance().getBoolean(PreferenceManager.SHARED_KEY_IS_OPEN_VIBRATOR, false);
        switch_vibrate.setChecked(isVibrate);

        boolean isShowErrorTips = PreferenceManager.getInstance().getBoolean(PreferenceManager.SHARED_KEY_IS_OPEN_HTTP_CODE_TIPS, false);
        switch_errors_tips.setChecked(isShowErrorTips);

        String roleCode = SessionManager.getInstance().getSession().getRoleCode();

        // Only sessions whose role code equals one of these two codes keep the realplay_voice_rl
        // row; for every other role the row is hidden. The loop-voice switch below is restored in
        // either case.
        if (roleCode.equals("XFGLR") || roleCode.equals("ZXXXGLY")) {

        } else {
            realplay_voice_rl.setVisibility(View.GONE);
        }

        boolean isLoopVoice = PreferenceManager.getInstance().getBoolean(PreferenceManager.SHARED_KEY_IS_LOOP_VOICE, false);
        switch_loop_voice.setChecked(isLoopVoice);


        // Must come after the setChecked calls above: attaching the listeners first would make
        // restoring the state write the same values back and trigger a vibration on open.
        initEvent();
        initSpinner();
    }

    /**
     * The spinner's labels. The code stores the selected position (0 or 1), not the label text.
     */
    private String[] playTypes = {"响铃", "震动"};

    private void initSpinner() {

        ArrayAdapter arrayAdapter = new ArrayAdapter<>(this, R.layout.item_select_black, playTypes);
        arrayAdapter.setDropDownViewResource(R.layout.item_drapdown);
        sp.setAdapter(arrayAdapter);

        // The value is the position as text. A missing value or "0" selects the first entry, and
        // any other value, such as "1", selects the second.
        String notifyType = PreferenceManager.getInstance().getString(PreferenceManager.SHARED_KEY_NOTIFY_TYPE, "");
        if (TextUtils.isEmpty(notifyType)) {
            sp.setSelection(0);
        } else {
            if (notifyType.equals("0")) {
                sp.setSelection(0);
            } else {
                sp.setSelection(1);
            }
        }

        sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Writes i + "", so choosing the second entry stores "1", which is the format read
                // back above.
                PreferenceManager.getInstance().putString(PreferenceManager.SHARED_KEY_NOTIFY_TYPE, i + "");
            }


            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void initEvent() {
        rl_sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MsgNotifySettingActivity.this, NotifySoundChooseActivity.class);
                // Both rows use request code 1, and onActivityResult does not check requestCode,
                // so a result from either screen is handled the same way.
                startActivityForResult(intent, 1);
            }
        });


        alarm_voice_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MsgNotifySettingActivity.this, AlarmVoiceDownLoadActivity.class);
                // Uses the same request code 1 as the sound row.
                startActivityForResult(intent, 1);
            }
        });

        switch_vibrate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on stores true and also calls APPUtils.generateVibrator with
                // the notify pattern and -1, so the pattern runs at once. Turning it off only
                // stores false.
                if (isChecked) {
                    PreferenceManager.getInstance().putBoolean(PreferenceManager.SHARED_KEY_IS_OPEN_VIBRATOR, true);
                    APPUtils.generateVibrator(MsgNotifySettingActivity.this, Constants.VIBRATOR_PATTERN_FOR_NOTIFY, -1);
                } else {
                    PreferenceManager.getInstance().putBoolean(PreferenceManager.SHARED_KEY_IS_OPEN_VIBRATOR, false);
                }
            }
        });

        switch_errors_tips.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores the switch state as given. Other code reads this key to decide whether
                // HTTP code tips are shown.
                if (isChecked) {
                    PreferenceManager.getInstance().putBoolean(PreferenceManager.SHARED_KEY_IS_OPEN_HTTP_CODE_TIPS, true);
                } else {
                    PreferenceManager.getInstance().putBoolean(PreferenceManager.SHARED_KEY_IS_OPEN_HTTP_CODE_TIPS, false);
                }
            }
        });


        switch_loop_voice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Stores the loop-voice flag under SHARED_KEY_IS_LOOP_VOICE. The lines after
                    // it do not change what is stored.
                    PreferenceManager.getInstance().putBoolean(PreferenceManager.SHARED_KEY_IS_LOOP_VOICE, true);
                } else {
                    PreferenceManager.getInstance().putBoolean(PreferenceManager.SHARED_KEY_IS_LOOP_VOICE, false);
                }
                Gson gson = new Gson();
                if (WebFragment.sqlDB.getData("voiceList") != null) {
                    List<Map<String, String>> list = gson.fromJson(WebFragment.sqlDB.getData("voiceList"), new TypeToken<List<Map<String, String>>>() {
                    }.getType());
                }
            }
        });

        openmessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog asks the user to check that the normal and fire-alarm notification
                // permissions are on. Cancel only closes it, and the positive button opens system
                // settings.
                new AlertDialog.Builder(MsgNotifySettingActivity.this)

                        .setCancelable(true)
                        .setTitle("请确认普通和火警通知权限是否全部开启!")
                        .setMessage("如果不开启权限会收不到推送通知哦~")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        })
                        .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Closes the dialog before leaving for the settings screen.
                                dialog.cancel();
                                Intent intent = new Intent();
                                try {

                                    // API levels 21 to 25 open the app's notification settings
                                    // screen, which is addressed by the app_package and app_uid
                                    // extras. For example, SDK 23 lands here, while SDK 28 goes to
                                    // the last branch.
                                    if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 26) {//5.0-7.1 开启应用通知设置页面
                                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                                        intent.putExtra("app_package", getPackageName());
                                        intent.putExtra("app_uid", getApplicationInfo().uid);

                                        startActivity(intent);
                                    } else if (Build.VERSION.SDK_INT == 19) {//4.4系统，没有开启应用通知设置的页面。故开启应用详情页面
                                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                                        intent.setData(Uri.parse("package:" + getPackageName()));

                                        startActivity(intent);
                                    } else {//其他版本开启应用详情页面
                                        // This branch covers API 26 and above, plus any level not
                                        // matched earlier (20, or below 19), and opens the
                                        // app-details page. NEW_TASK is added only in this branch.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);

                                        startActivity(intent);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Any exception from the branches above lands here. The same
                                    // intent object is reused, so extras, category or flags added
                                    // before the failure stay on it, while the action and data are
                                    // replaced with the app-details page.
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                }
                            }
                        })
                        .create()
                        .show();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK changes the label. The "SoundName" extra is shown exactly as received,
        // without the extension-stripping done when the screen opens.
        if (resultCode == Activity.RESULT_OK) {
            String soundName = data.getStringExtra("SoundName");
            tvSoundName.setText(soundName);
        }
    }
}
