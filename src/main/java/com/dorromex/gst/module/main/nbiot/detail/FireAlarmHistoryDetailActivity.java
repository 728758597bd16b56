/*
 * Shows who handled one alarm, the result and when, for the AlertInfo passed by the history list.
 * On start it reads that alert from the intent and shows the loading indicator. It then sends the
 * alert id with the session's staff, org and role through the presenter. dataCallback hides the
 * indicator and fills the three text views from the first dealList entry.
 */
package com.dorromex.gst.module.main.nbiot.detail;

import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.BaseActivity;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.model.main.alert.AlertInfo;
import com.dorromex.gst.utils.ParamHelper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class FireAlarmHistoryDetailActivity extends BaseActivity<FireAlarmHistoryDetailPresenter> implements FireAlarmHistoryDetailContract.View {


    private static final String TAG = "FireAlarmHistoryDetailActivity";
    @BindView(R.id.tv_text1)
    TextView tv_text1;
    @BindView(R.id.tv_text2)
    TextView tv_text2;
    @BindView(R.id.tv_text3)
    TextView tv_text3;

    AlertInfo alertInfo;
    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setTitle("火警处理信息");
        // A missing extra leaves alertInfo null, and getRemoteData then throws on getAlertId.
        alertInfo = (AlertInfo)getIntent().getSerializableExtra("FireAlarmHistoryInfo");
        initEvent();
        getRemoteData();
    }

    private void getRemoteData() {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("staffId", SessionManager.getAppSession().getStaffId());
        map.put("orgId", SessionManager.getAppSession().getOrgId());
        map.put("roleCode", SessionManager.getAppSession().getRoleCode());
        map.put("alertId", alertInfo.getAlertId());
        RequestBody body = ParamHelper.buildJSONParam(map);
        getPresenter().getData(body);
    }

    private void initEvent() {

    }


    @Override
    protected int getContentView() {
        return R.layout.activity_fire_alarm_history_detail;
    }

    @Override
    public void dataCallback(JsonObject dataStr) {
        // The indicator is hidden before parsing, so it clears even when the reply is empty or
        // cannot be parsed.
        hiddenLoading();

        try {
            // The reply is parsed again with org.json so that optString returns empty text for
            // absent fields instead of throwing.
            JSONObject dataObj = new JSONObject(dataStr.toString());
            JSONArray dataArr = dataObj.optJSONArray("dealList");
            // An absent or empty dealList leaves the text views unchanged. When there are several
            // entries, only entry 0 is shown.
            if(dataArr!=null && dataArr.length()>0){
                JSONObject jObj = dataArr.optJSONObject(0);
                tv_text1.setText(jObj.optString("realname"));
                tv_text2.setText(jObj.optString("operResult"));
                tv_text3.setText(jObj.optString("operTime"));
            }
        } catch (Exception e) {
            // Parse errors are only printed, and the screen keeps its current text.
            e.printStackTrace();
        }


    }
}
