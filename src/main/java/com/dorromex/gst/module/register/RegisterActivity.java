/*
 * First step of user registration. On create it asks the presenter for area and user-type lists,
 * which return through areaCallback and userTypeCallback and are stored as JSON strings in
 * PreferenceManager. The Next button validates the account and password fields, keeps them in
 * acountInfo and in an encoded query string, and sends the encoded user name to the presenter's
 * getData. callback then opens RegisterProjectActivity with these values and a Registerperson,
 * whose returned copy is read back in onActivityResult.
 */
package com.dorromex.gst.module.register;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.BaseActivity;
import com.dorromex.gst.manager.PreferenceManager;
import com.dorromex.gst.model.AcountInfo;
import com.dorromex.gst.model.Area;
import com.dorromex.gst.model.BBaseData;
import com.dorromex.gst.model.Registerperson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Describe:用户注册
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View{
    private static final int REGISTER_CANCEL = 0;
    /**
     * Request code for RegisterProjectActivity; onActivityResult accepts a result only when it
     * carries this code.
     */
    private static final int REGISTER_OK = 1;
    private static final int MIN_AMOUT_INPUT = 1;
    private static final int MAX_AMOUT_INPUT = 2;


    private static final int MIN_AMOUT_EDIT_OK = 1000;
    private static final int MAX_AMOUT_EDIT_OK = 1001;

    /**
     * Each REG_ pattern wraps its class in .* on both sides because String.matches must cover the
     * whole input, so it succeeds if the class occurs at least once anywhere.
     */
    public final static String REG_NUMBER = ".*\\d+.*";

    public final static String REG_LOWERCASE = ".*[a-z]+.*";

    public final static String REG_UPPERCASE = ".*[A-Z]+.*";

    public final static String REG_SYMBOL = ".*[~!@#$%^&*()_+|<>,.?/:;'\\[\\]{}\"]+.*";

    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.et_account)
    EditText etUserName;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_rf_password)
    EditText etRfPassword;

    /**
     * Replaced wholesale by areaCallback with the parsed server list.
     */
    List<Area> areas = new ArrayList<>();
    List<BBaseData> userTypeList = new ArrayList<>();

    /**
     * Sent to RegisterProjectActivity and replaced by the copy it returns, so a later visit starts
     * from the last returned state.
     */
    Registerperson registerperson;

    int inputIndex;

    @Override
    protected int getContentView() {
        return  R.layout.activity_register;
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Built on Next as "username=<encoded>&password=<encoded>" and passed as the "account" extra.
     */
    private String account = "";

    private AcountInfo acountInfo;

    @Override
    protected void initEventAndData() {
        setTitle("\u7528\u6237\u6ce8\u518c");

        // Created before the listener can run, so the click handler and callback never see these
        // as null.
        registerperson = new Registerperson();
        acountInfo = new AcountInfo();

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order and stop at the first failure, each showing a toast:
                // network, empty account, Chinese characters in account, empty password, empty
                // confirmation, mismatch, then the password rule.
                if (!BaseActivity.isNetworkAvailable(RegisterActivity.this)){
                    toast("\u8bf7\u68c0\u7f51\u7edc\u662f\u5426\u53ef\u7528\uff01\uff01\uff01");
                    return;
                }

                if (TextUtils.isEmpty(etUserName.getText().toString())){
                    toast("\u8d26\u53f7\u4e0d\u80fd\u4e3a\u7a7a\uff01");
                    return;
                }

                if (isHasChinese(etUserName.getText().toString())){
                    toast("\u8d26\u53f7\u4e2d\u4e0d\u80fd\u5b58\u5728\u4e2d\u6587\uff01");
                    return;
                }

                if (TextUtils.isEmpty(etPassword.getText().toString())){
                    toast("\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a\uff01");
                    return;
                }

                if (TextUtils.isEmpty(etRfPassword.getText().toString())){
                    toast("\u786e\u8ba4\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a\uff01");
                    return;
                }

                if (!etRfPassword.getText().toString().equals(etPassword.getText().toString())){
                    toast("\u5bc6\u7801\u4e0d\u4e00\u81f4\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165\uff01");
                    return;
                }

                // Runs after the equality check, so a single value is tested for both fields.
                if (!checkPasswordRule(etPassword.getText().toString())){
                    toast("\u5bc6\u7801\u957f\u5ea6\u9700\u5927\u4e8e8\u4f4d\uff0c\u9700\u5305\u542b\u5927\u5c0f\u5199\uff01");
                    return;
                }

                // Only the user name goes into param ("userName=<encoded>"); the password travels
                // only in account and acountInfo to the next screen.
                String param = "userName" + "=" + RegisterProjectActivity.encodeParam(etUserName.getText().toString());
                account = "username=" + RegisterProjectActivity.encodeParam(etUserName.getText().toString())
                        + "&password=" + RegisterProjectActivity.encodeParam(etPassword.getText().toString());

                // acountInfo keeps the raw, unencoded text, unlike account.
                acountInfo.setUserName(etUserName.getText().toString());
                acountInfo.setPassword(etPassword.getText().toString());

                // No navigation happens here; the next screen opens only from callback when the
                // response arrives.
                getPresenter().getData(param);
            }
        });

        // Both lookups start on create, independent of the Next button.
        getPresenter().getAreaData();

        getPresenter().getUserType();
    }

    @Override
    public void callback(boolean buf, JsonObject object) {
        Gson gson = new Gson();
        Map map=gson.fromJson(object,Map.class);
        // Only a resultCode whose string form is exactly "1000" opens the project screen; any
        // other value shows a toast instead.
        if (map.get("resultCode").toString().equals("1000")){
            Intent intent = new Intent(this,RegisterProjectActivity.class);
            intent.putExtra("account",account);
            intent.putExtra("projectinfo",registerperson);
            intent.putExtra("acountInfo",acountInfo);
            // Started for result with REGISTER_OK so the returned Registerperson can be picked up
            // in onActivityResult.
            startActivityForResult(intent, REGISTER_OK);
        }else {
            toast("\u8be5\u7528\u6237\u540d\u5df2\u7ecf\u88ab\u5360\u7528\uff01");
        }
    }

    @Override
    public void areaCallback(boolean buf, JsonObject object) {
        // Expects resultData to be an array of Area objects; it is parsed into areas, then
        // re-serialised and stored under the key "areasStr".
        JsonArray array = object.getAsJsonArray("resultData");
        Gson gson = new Gson();
        areas = gson.fromJson(array.toString(), new TypeToken<List<Area>>(){}.getType());

        String areasStr = gson.toJson(areas);

        PreferenceManager.getInstance().putString("areasStr",areasStr);
    }

    @Override
    public void userTypeCallback(boolean buf, JsonObject object) {
        // Same steps as areaCallback, parsing BBaseData items and storing them under
        // "userTypeListStr".
        JsonArray array = object.getAsJsonArray("resultData");
        Gson gson = new Gson();
        userTypeList = gson.fromJson(array.toString(), new TypeToken<List<BBaseData>>(){}.getType());

        String userTypeListStr = gson.toJson(userTypeList);

        PreferenceManager.getInstance().putString("userTypeListStr",userTypeListStr);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match; a cancelled result leaves registerperson
        // as it was.
        if (requestCode == REGISTER_OK && resultCode == RESULT_OK){
            registerperson = (Registerperson) data.getSerializableExtra("projectinfo");
        }
    }

    /**
     * True only for strings of length 8 or more that hold at least one digit, one lowercase and
     * one uppercase ASCII letter; symbols are neither required nor rejected. Example: "abcdefg1"
     * scores count 2 and fails, "Abcdefg1" scores 3 and passes, null returns false.
     */
    public static boolean checkPasswordRule(String passwordStr) {
        boolean flag = true;
        //密码长度至少8位
        if (null == passwordStr || passwordStr.length() < 8) {
            return false;
        }
        int count = 0;
        if (passwordStr.matches(REG_NUMBER)) {
            count ++;
        }
        if (passwordStr.matches(REG_LOWERCASE)) {
            count ++;
        }
        if (passwordStr.matches(REG_UPPERCASE)) {
            count ++;
        }
        //数字、小写字母、大写字母三种都须包含
        flag = count >= 3;
        return  flag;
    }

    /**
     * find looks for a single character in the range anywhere in str, so "abc" gives false and one
     * matching character anywhere gives true.
     */
    public static boolean isHasChinese(String str){
        String regEx = "[\\u4e00-\\u9fa5]";    //unicode编码，判断是否为汉字
        Pattern pat = Pattern.compile(regEx);
        Matcher matcher = pat.matcher(str);
        if(matcher.find())
            return true;
        else
            return false;
    }

    private Handler mHandler =new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what){
                case MIN_AMOUT_EDIT_OK:

                    break;

                case MAX_AMOUT_EDIT_OK:

                    break;

            }
        }

    };

    private Runnable mRunnable = new Runnable() {
        public void run() {
            switch (inputIndex){
                case MIN_AMOUT_INPUT:
                    mHandler.sendEmptyMessage(MIN_AMOUT_EDIT_OK);
                    break;
                case MAX_AMOUT_INPUT:
                    mHandler.sendEmptyMessage(MAX_AMOUT_EDIT_OK);
                    break;
            }
        }
    };

}
