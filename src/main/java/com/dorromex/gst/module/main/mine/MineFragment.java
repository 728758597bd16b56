/*
 * Shows the profile tab: the user name from the session, rows that each open another screen, and a
 * logout button. Clicks on all eleven registered views go through the one onClick switch, set up
 * in initEvents. Badges depend on values stored in WebFragment.sqlDB. refesh runs on each resume:
 * it shows the voice-broadcast indicator when the current staff member's stored list has entries,
 * and hides the little dot unless isHaveMes is "true". The manufacturer row stays visible only for
 * role code GZ_XFGLR, and the presenter callback does nothing.
 */
package com.dorromex.gst.module.main.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.kidosc.pushlibrary.PushTargetManager;
import com.kidosc.pushlibrary.model.PushTargetEnum;
import com.kidosc.pushlibrary.model.ReceiverInfo;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.BaseFragment;
import com.dorromex.gst.manager.AppManager;
import com.dorromex.gst.manager.AudioPlayer;
import com.dorromex.gst.manager.PreferenceManager;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.module.main.fireTrain.FireControlTrainTypeActivity;
import com.dorromex.gst.module.main.message.NotificationActivity;
import com.dorromex.gst.module.main.mine.about_us.AboutUsActivity;
import com.dorromex.gst.module.main.mine.account_manager.ModifyPasswordActivity;
import com.dorromex.gst.module.main.mine.controller_manufacturer.ControllerManufacturerActivity;
import com.dorromex.gst.module.main.mine.help.OpinionFeedBackActivity;
import com.dorromex.gst.module.main.mine.notification_sound.MsgNotifyActivity;
import com.dorromex.gst.module.main.mine.notification_sound.MsgNotifySettingActivity;
import com.dorromex.gst.module.main.mine.voice_alert.VoiceAlertActivity;
import com.dorromex.gst.receiver.PushReceiverHelper;
import com.dorromex.gst.utils.DialogHelper;
import com.dorromex.gst.web.fragment.WebFragment;

import java.util.List;
import java.util.Map;

/**
 * 我的
 */
public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.View, View.OnClickListener {
    private static final String TAG = MineFragment.class.getSimpleName();

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.img_yybbjq)
    ImageView img_yybbjq;
    @BindView(R.id.iv_setting)
    ImageView iv_setting;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.commonQuestionLine)
    LinearLayout commonQuestionLine;
    @BindView(R.id.messageCenterLine)
    LinearLayout messageCenterLine;
    @BindView(R.id.accountManagerLine)
    LinearLayout accountManagerLine;
    @BindView(R.id.msgNotifySettingLine)
    LinearLayout msgNotifySettingLine;
    @BindView(R.id.msgNotify)
    LinearLayout msgNotify;
    @BindView(R.id.opinionLine)
    LinearLayout opinionLine;
    @BindView(R.id.aboutUsLine)
    LinearLayout aboutUsLine;
    @BindView(R.id.exitBtn)
    Button exitBtn;
    @BindView(R.id.littleDot)
    ImageView littleDot;
    @BindView(R.id.tv_yycs)
    LinearLayout tv_yycs;
    @BindView(R.id.conlManufacturer)
    LinearLayout conlManufacturer;

    /**
     * Host activity captured in initEventAndData; used as the context for every screen launch and
     * for the push logout.
     */
    private FragmentActivity activity;

    @Override
    protected int getContentView() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        // Badges are rechecked on every resume, so changes made in screens opened from here show
        // up on return.
        refesh();
        super.onResume();
    }

    @Override
    protected void initEventAndData() {
        activity = getActivity();
        // Any role code other than GZ_XFGLR hides the controller manufacturer row.
        if (!WebFragment.sqlDB.getData("roleCode").equals("GZ_XFGLR")) {
            conlManufacturer.setVisibility(View.GONE);
        }
        tvUserName.setText(SessionManager.getAppSession().getUserName());
        initEvents();

    }

    private void initEvents() {
        iv_setting.setOnClickListener(this);
        commonQuestionLine.setOnClickListener(this);
        messageCenterLine.setOnClickListener(this);
        accountManagerLine.setOnClickListener(this);
        msgNotifySettingLine.setOnClickListener(this);
        msgNotify.setOnClickListener(this);
        opinionLine.setOnClickListener(this);
        aboutUsLine.setOnClickListener(this);
        exitBtn.setOnClickListener(this);
        tv_yycs.setOnClickListener(this);
        conlManufacturer.setOnClickListener(this);
    }

    /**
     * If no voiceList entry exists for the staff id, the voice indicator keeps its current
     * visibility. This method only hides the little dot and never makes it visible.
     */
    public void refesh() {
        Gson gson = new Gson();
        String jsonstr = "";
        String staffId = SessionManager.getInstance().getSession().getStaffId();
        // The key is voiceList followed by the staff id, so each staff member has a separate
        // stored list; staff id 42, for example, reads voiceList42.
        if (WebFragment.sqlDB.getData("voiceList" + staffId) != null) {
            jsonstr = WebFragment.sqlDB.getData("voiceList" + staffId);
            List<Map<String, String>> listJson = gson.fromJson(jsonstr, new TypeToken<List<Map<String, String>>>() {
            }.getType());
            // A stored list with one or more maps shows the indicator, and an empty list "[]"
            // hides it.
            if (listJson.size() > 0) {  //语音播报的通知设备类别
                img_yybbjq.setVisibility(View.VISIBLE);
            } else {
                img_yybbjq.setVisibility(View.GONE);
            }
        }
        // Any stored value other than the exact string "true", including a missing value, hides
        // the dot.
        if (WebFragment.sqlDB.getData("isHaveMes") == null || !WebFragment.sqlDB.getData("isHaveMes").equals("true")) {
            littleDot.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Logout asks for confirmation first; the first listener only dismisses the dialog and
            // the second one performs the logout.
            case R.id.exitBtn://退出
                DialogHelper.showNormalDialog(getContext(), "确定退出吗？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // An exception in the push logout is only printed, and the
                                // remaining logout steps still run.
                                try {
                                    dialog.dismiss();
                                    // When the push library's logout returns 1, the stored
                                    // deviceToken is sent for deletion as a HUAWEI push target.
                                    if (PushTargetManager.getInstance().loginOut(activity) == 1) {
                                        ReceiverInfo receiverInfo = new ReceiverInfo();
                                        receiverInfo.setRegId(WebFragment.sqlDB.getData("deviceToken"));
                                        receiverInfo.setPushTarget(PushTargetEnum.HUAWEI);
                                        PushReceiverHelper.getInstance().deleteTokenToServer(receiverInfo);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    // The order is auto-login off, audio released, then the login
                                    // screen; an exception in one of these steps skips the ones
                                    // after it in this block.
                                    PreferenceManager.getInstance().setIsAutoLogin(false);
                                    AudioPlayer.getInstance().release();
                                    AppManager.getInstance().goLogin();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                break;
            // The settings icon and the notification sound row fall through to the same screen.
            case R.id.iv_setting://设置
            case R.id.msgNotifySettingLine://通知铃声
                Intent intent1 = new Intent(activity, MsgNotifySettingActivity.class);
                activity.startActivity(intent1);
                break;
            case R.id.opinionLine://意见反馈
                activity.startActivity(new Intent(activity, OpinionFeedBackActivity.class));
                break;
            case R.id.aboutUsLine://关于我们
                Intent intent = new Intent(activity, AboutUsActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.accountManagerLine://账号管理
                Intent intent2 = new Intent(activity, ModifyPasswordActivity.class);
                activity.startActivity(intent2);
                break;
            case R.id.messageCenterLine://消息中心
                activity.startActivity(new Intent(activity, MsgNotifyActivity.class));
                break;
            case R.id.msgNotify://通知中心
                Intent intent3 = new Intent(activity, NotificationActivity.class);
                activity.startActivity(intent3);
                break;
            case R.id.tv_yycs://语音播报
                Intent intentSpeak = new Intent(activity, VoiceAlertActivity.class);
                activity.startActivity(intentSpeak);
                break;
            case R.id.conlManufacturer://控制器厂商
                Intent intentManufacturer = new Intent(activity, ControllerManufacturerActivity.class);
                activity.startActivity(intentManufacturer);
                break;
            case R.id.commonQuestionLine://消防培训
                activity.startActivity(new Intent(activity, FireControlTrainTypeActivity.class));
                break;

        }
    }

    /**
     * Required by MineContract.View; nothing from the presenter is handled here.
     */
    @Override
    public void callback(JsonObject jsonObject) {

    }
}
