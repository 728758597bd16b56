/*
 * Shows the detail screen for one push alert about a smoke device. It reads a target type and a
 * JSON alert payload from the launching intent, fills the icon and text rows, and wires two
 * buttons. The mute button sends the device id and the current staff id to the presenter, whose
 * reply comes back through clearVoiceCallback to hide the loading indicator and show a
 * confirmation dialog. The confirm button just closes the screen. initEventAndData has to parse
 * the payload before initViews runs, because initViews reads both target and alertInfo.
 */
package com.dorromex.gst.module.main.message.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.BaseActivity;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.model.main.alert.AlertInfo;
import com.dorromex.gst.receiver.MyJPushReceiverHelper;
import com.dorromex.gst.utils.DialogHelper;
import com.dorromex.gst.utils.GsonUtils;
import com.dorromex.gst.utils.ParamHelper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 通知详情
 */
public class NotificationDetailForSmokeDeviceActivity extends BaseActivity<NotificationDetailForSmokeDevicePresenter>
        implements NotificationDetailForSmokeDeviceContract.View {

    private static final String TAG = NotificationDetailForSmokeDeviceActivity.class.getSimpleName();

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @BindView(R.id.iv_fire)
    ImageView iv_fire;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.tv_text1)
    TextView tv_text1;
    @BindView(R.id.tv_text2)
    TextView tv_text2;
    @BindView(R.id.tv_text3)
    TextView tv_text3;
    @BindView(R.id.tv_text4)
    TextView tv_text4;
    @BindView(R.id.stv_close_voice)
    SuperTextView stv_close_voice;
    @BindView(R.id.stv_confirm)
    SuperTextView stv_confirm;

    /**
     * Target type extra from the push intent; only HUOJING_TYPE shows the mute button and the
     * icon_jq_hj image, while any other value, including null, takes the other branch.
     */
    String target;
    /**
     * Parsed alert payload; stays null when the WARNINFO extra is missing or empty, and in that
     * case the text rows keep whatever the layout gives them.
     */
    AlertInfo alertInfo;

    @Override
    protected int getContentView() {
        return R.layout.activity_notify_detail_for_smoke_device;
    }

    @Override
    protected void initEventAndData() {
        setTitle("通知详情");
        target = getIntent().getStringExtra(MyJPushReceiverHelper.TARGETTYPE);
        String warnInfo = getIntent().getStringExtra(MyJPushReceiverHelper.WARNINFO);
        if (!TextUtils.isEmpty(warnInfo)) {
            alertInfo = GsonUtils.toObj(warnInfo, AlertInfo.class);
        }
        initViews();
        initEvent();
    }

    private void initViews() {
        // The constant is on the left so a null target falls into the else branch instead of
        // throwing.
        if (MyJPushReceiverHelper.HUOJING_TYPE.equals(target)) {
            stv_close_voice.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.mipmap.icon_jq_hj).into(iv_fire);
        } else {
            stv_close_voice.setVisibility(View.GONE);
            Glide.with(this).load(R.mipmap.icon_jq_gz).into(iv_fire);
        }
        if (alertInfo != null) {
            tv_title_name.setText(alertInfo.getAlertTitle());
            tv_text1.setText(alertInfo.getProjNmae());
            // The device type row is fixed text, not a value from the payload.
            tv_text2.setText("NB设备");
            tv_text3.setText(alertInfo.getAlertTime());
            tv_text4.setText(alertInfo.getAddress());
        }
    }

    private void initEvent() {
        stv_close_voice.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                clearVoice();
            }
        });

        stv_confirm.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                finish();
            }
        });
    }

    /**
     * Builds a JSON body with devId from the parsed alert and operStaff from the current session;
     * the loading indicator shown here is hidden in clearVoiceCallback once a result arrives.
     */
    private void clearVoice() {
        showLoading();
        Map<String, Object> param = new HashMap<>();
        param.put("devId",alertInfo.getDevId());
        param.put("operStaff", SessionManager.getAppSession().getStaffId());
        RequestBody body = ParamHelper.buildJSONParam(param);
        getPresenter().clearVoice(body);
    }

    /**
     * Called by the presenter with the server's JSON reply to the mute request; the reply content
     * itself is not read.
     */
    @Override
    public void clearVoiceCallback(JsonObject jsonObject) {
        hiddenLoading();
        DialogHelper.showNormalDialog(this, "消音成功");
    }
}
