/*
 * Lets a user dispatch a maintenance order to a chosen staff member. initEventAndData reads the
 * MaintenanceInfo extra, builds the date-time picker, wires the click handlers and asks the
 * presenter for the staff who can be chosen. personsCallback turns the reply into a bottom
 * selector, and a choice there fills the person field and sendStaffId. Submitting checks the two
 * required fields and posts the order through the presenter; callback then shows a confirmation
 * dialog that closes the screen with RESULT_OK. The launching Intent must carry a MaintenanceInfo
 * under the key "MaintenanceInfo", because both requests read its order id.
 */
package com.dorromex.gst.module.main.maintenance.send;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.BaseActivity;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.model.main.maintenance.MaintenanceInfo;
import com.dorromex.gst.model.selectdialog.GroupBean;
import com.dorromex.gst.utils.DialogHelper;
import com.dorromex.gst.utils.ParamHelper;
import com.dorromex.gst.widget.iosdialog.dialogsamples.extra.BottomSelecterDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class MainTenanceSendActivity extends BaseActivity<MaintenanceSendPresenter> implements MaintenanceSendContract.View {

    @Override
    protected int getContentView() {
        return R.layout.activity_maintenance_send;
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    private Activity activity;

    /**
     * Built once in initEventAndData; its selection listener writes the formatted time into
     * et_finish_time.
     */
    private TimePickerView dateTimeDialog;  //时间选择

    //维修详情数据
    private MaintenanceInfo maintenanceInfo;

    //item二级列表数据源
    List<GroupBean> groupList;
    List<List> childList;

    private static final String TAG = "MainTenanceSendActivity";

    @BindView(R.id.et_deal_person)
    EditText et_deal_person;            //选择处理人

    @BindView(R.id.et_finish_time)
    EditText et_finish_time;           //请求完成时间

    @BindView(R.id.et_deal_demand)
    EditText et_deal_demand;           //处理要求

    @BindView(R.id.cb_ifSendMessage)
    CheckBox cb_ifSendMessage;         //是否下发消息

    @BindView(R.id.btn_submit)
    Button btn_submit;

    /**
     * Stays null until personsCallback receives a staffList, so tapping the person field before
     * then does nothing.
     */
    BottomSelecterDialog personSelecterDialog;

    private static final int REQUEST_CODE_DEAL_PERSON = 1;

    /**
     * 所选处理人的staffId
     */
    private String sendStaffId = "";

    @Override
    protected void initEventAndData() {
        activity = this;
        setTitle("维保派单");
        maintenanceInfo = (MaintenanceInfo) getIntent().getSerializableExtra("MaintenanceInfo");

        // The picker is created before the click handlers are wired, so it exists before
        // et_finish_time can be tapped; getSendPersonData runs last and fills the person dialog
        // asynchronously.
        createDateTimeDialog();
        initEvents();
        getSendPersonData();    //获取可选择的处理人
    }

    private void initEvents() {
        et_deal_person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (personSelecterDialog != null) {
                    personSelecterDialog.show();
                }
            }
        });

        et_finish_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dateTimeDialog != null) {
                    dateTimeDialog.show();
                }
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless checkParams passes; a failed check only shows a short
                // toast.
                if (checkParams()) {
                    submitData();
                }
            }
        });
    }

    //参数检测
    private boolean checkParams() {
        // Only the person and finish-time fields are required. The handling requirement text may
        // be empty and is then sent as an empty string. The selector sets the person text and
        // sendStaffId together.
        if (TextUtils.isEmpty(et_deal_person.getText().toString())) {
            ToastUtils.showShort("请选择处理人");
            return false;
        } else if (TextUtils.isEmpty(et_finish_time.getText().toString())) {
            ToastUtils.showShort("请选择完成时间");
            return false;
        }
        return true;
    }

    //获取可以选择的处理人
    private void getSendPersonData() {
        Map<String, Object> params = new HashMap<>();
        // The identity of the logged-in user comes from the session; mainTenId names the order
        // whose eligible handlers are requested.
        params.put("staffId", SessionManager.getAppSession().getStaffId());
        params.put("orgId", SessionManager.getAppSession().getOrgId());
        params.put("roleCode", SessionManager.getAppSession().getRoleCode());
        params.put("mainTenId", maintenanceInfo.getOrderId());

        RequestBody body = ParamHelper.buildJSONParam(params);

        getPresenter().getPersonData(body);
    }

    //提交数据
    private void submitData() {
        // The loading indicator is hidden again in callback after the send request emits.
        showLoading();

        Map<String, Object> params = new HashMap<>();
        params.put("staffId", SessionManager.getAppSession().getStaffId());
        params.put("orgId", SessionManager.getAppSession().getOrgId());
        params.put("roleCode", SessionManager.getAppSession().getRoleCode());

        params.put("maintenId", maintenanceInfo.getOrderId());
        // Holds the staffId from the last selector choice, or the empty string if no choice was
        // made.
        params.put("toStaffId", sendStaffId);
        params.put("reqComents", et_deal_demand.getText().toString());
        params.put("reqFinishTime", et_finish_time.getText().toString());
        // Goes into the JSON body as a boolean, not as a string.
        params.put("isSendMessage", cb_ifSendMessage.isChecked());

        RequestBody body = ParamHelper.buildJSONParam(params);

        getPresenter().sendOrder(body);
    }

    /**
     * Rebuilds the handler lists and the selector dialog from the response's staffList array; if
     * that array is absent, nothing changes. Each entry must have staffId and staffName readable
     * as strings. Each staff member becomes one group with an empty child list, so index i of
     * groupList and index i of childList refer to the same person; a reply with three entries
     * gives three groups and three empty child lists.
     */
    @Override
    public void personsCallback(JsonObject result) {
        JsonArray staffList = result.getAsJsonArray("staffList");

        if (staffList != null) {
            groupList = new ArrayList<>();
            childList = new ArrayList<>();

            for (int i = 0; i < staffList.size(); i++) {
                JsonObject item = staffList.get(i).getAsJsonObject();
                String uId = item.get("staffId").getAsString();
                String uName = item.get("staffName").getAsString();

                groupList.add(new GroupBean(uName, uId, false));
                childList.add(new ArrayList());
            }

            // A later reply replaces this dialog and both lists entirely.
            personSelecterDialog = new BottomSelecterDialog(this, "处理人", groupList, childList);
            personSelecterDialog.setItemSelectListener(new BottomSelecterDialog.OnItemSelectListener() {
                        @Override
                        public void onSelect(String txt, String id, int w, int x, boolean i) {
                            // Only the shown text and the id are used. Picking an entry puts its
                            // staffName in the field and its staffId in sendStaffId.
                            et_deal_person.setText(txt);
                            sendStaffId = id;
                        }
                    }
            );
        }
    }

    /**
     * Runs after the send request emits. isSuccess is not checked here, and the presenter passes
     * true from onNext. Confirming the dialog sets RESULT_OK for the starting activity and then
     * closes this screen.
     */
    @Override
    public void callback(boolean isSuccess, JsonObject result) {
        hiddenLoading();

        DialogHelper.showNormalDialog(this, "派单成功", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //选择请求完成时间
    private void createDateTimeDialog() {
        dateTimeDialog = DialogHelper.createDateTimeDialog(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                // The pattern uses a 24-hour clock, so 3:05 pm appears after the date as 15:05:00.
                // This text is sent unchanged as reqFinishTime.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                et_finish_time.setText(format.format(date));
            }
        });
    }

}
