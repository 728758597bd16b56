/*
 * Lets the logged-in user change their login password. The account name comes from the session.
 * submit validates the three fields and sends staffId, userName and both passwords to the
 * presenter. callback, reached on a successful reply, refreshes the remembered password and closes
 * the page. The new password is kept in a field between submit and callback because the reply
 * itself is not read.
 */
package com.dorromex.gst.module.main.mine.account_manager;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.BaseActivity;
import com.dorromex.gst.manager.PreferenceManager;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.module.register.RegisterActivity;
import com.dorromex.gst.utils.ParamHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 账号管理：修改登录密码
 */
public class ModifyPasswordActivity extends BaseActivity<ModifyPasswordPresenter> implements ModifyPasswordContract.View {

    private TextView tvAccount;
    private EditText etOldPassword;
    private EditText etNewPassword;
    private EditText etRfPassword;
    private Button btnSubmit;

    /**
     * Assigned at the start of each submit and read by callback to update the remembered password.
     */
    private String newPassword;

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void initEventAndData() {
        setTitle("账号管理");
        tvAccount = (TextView) findViewById(R.id.tv_account);
        etOldPassword = (EditText) findViewById(R.id.et_old_password);
        etNewPassword = (EditText) findViewById(R.id.et_new_password);
        etRfPassword = (EditText) findViewById(R.id.et_rf_password);
        btnSubmit = (Button) findViewById(R.id.btn_submit);

        tvAccount.setText(SessionManager.getAppSession().getUserName());
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String oldPassword = etOldPassword.getText().toString();
        newPassword = etNewPassword.getText().toString();
        // Checks run in order and stop at the first failure: empty old password, empty new
        // password, mismatched confirmation, then the password rule. For example, new Abc with
        // confirmation abc stops at the mismatch and never reaches checkPasswordRule.
        if (TextUtils.isEmpty(oldPassword)) {
            toast("原密码不能为空！");
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            toast("新密码不能为空！");
            return;
        }
        if (!newPassword.equals(etRfPassword.getText().toString())) {
            toast("两次输入的新密码不一致，请重新输入！");
            return;
        }
        // The rule check is shared with registration through RegisterActivity's static
        // checkPasswordRule.
        if (!RegisterActivity.checkPasswordRule(newPassword)) {
            toast("\u5bc6\u7801\u957f\u5ea6\u9700\u5927\u4e8e8\u4f4d\uff0c\u9700\u5305\u542b\u5927\u5c0f\u5199\uff01");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("staffId", SessionManager.getAppSession().getStaffId());
        params.put("userName", SessionManager.getAppSession().getUserName());
        params.put("oldPassWord", oldPassword);
        params.put("newPassWord", newPassword);
        // The loading indicator shown here is hidden in callback.
        showLoading();
        getPresenter().modifyPassword(ParamHelper.buildJSONParam(params));
    }

    @Override
    public void callback(JsonObject jsonObject) {
        // Runs only for a reply that reaches the presenter's onNext. The JsonObject content is not
        // examined.
        hiddenLoading();
        // 记住密码时同步保存新密码，下次登录仍可自动填入
        if (PreferenceManager.getInstance().getIsRememberPassWord()) {
            PreferenceManager.getInstance().setPassWord(newPassword);
        }
        toast("密码修改成功");
        finish();
    }
}
