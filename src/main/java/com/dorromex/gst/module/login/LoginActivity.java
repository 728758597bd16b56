/*
 * Drives the login screen: after an optional privacy consent dialog, initData sets up the
 * user-type spinner, the local database and the button listeners, then either logs in from intent
 * data, auto-logs in, or waits for input. A login click saves the cloud-user choice, picks the
 * server URLs in Constants, and calls requestLogin, which hands a JSON body to the presenter. The
 * presenter answers through callback (success) or alertMsg (error); success stores the session and
 * preferences, asks for permissions, checks for an update and finally opens MainTabActivity. The
 * isCloudUser flag, set by the spinner listener, is shared state that decides whether fixed cloud
 * server settings overwrite the stored IP and port values.
 */
package com.dorromex.gst.module.login;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dorromex.gst.R;
import com.dorromex.gst.common.net.CookieInterceptor;
import com.dorromex.gst.common.ui.BaseActivity;
import com.dorromex.gst.manager.PreferenceManager;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.manager.UpdateHelper;
import com.dorromex.gst.model.AcountInfo;
import com.dorromex.gst.model.staff.Session;
import com.dorromex.gst.module.main.MainTabActivity;
import com.dorromex.gst.module.main.mine.about_us.PrivacyPolicyActivity;
import com.dorromex.gst.module.main.mine.about_us.UserAgreementActivity;
import com.dorromex.gst.module.register.RegisterActivity;
import com.dorromex.gst.receiver.MyJPushReceiverHelper;
import com.dorromex.gst.receiver.TagAliasOperatorHelper;
import com.dorromex.gst.utils.Constants;
import com.dorromex.gst.utils.DialogHelper;
import com.dorromex.gst.utils.ParamHelper;
import com.dorromex.gst.web.db.SqlDB;
import com.dorromex.gst.web.fragment.WebFragment;
import com.dorromex.gst.web.nfc.util.ToastUtils;
import com.dorromex.gst.widget.OnDoubleClickListener;
import com.dorromex.gst.widget.iosdialog.dialogsamples.extra.ModifyServiceIpPortDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.iv_logo)
    ImageView iv_logo;

    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.cb_remember_pwd)
    CheckBox cb_remember_pwd;
    @BindView(R.id.tv_forget_pwd)
    TextView tv_forget_pwd;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.ll_login_oper)
    LinearLayout ll_login_oper;
    @BindView(R.id.spinner)
    Spinner sp;
    @BindView(R.id.register_btn)
    TextView registerBtn;


    /**
     * Spinner labels; index 0 is the ordinary user and index 1 the cloud user, matching the
     * position checks in MySelectedListener.
     */
    private String[] userTypeArrays={"普通用户","云端用户"};
    private static final String TAG=LoginActivity.class.getSimpleName();

    /**
     * True when the cloud entry is selected; read by the register, login and logo listeners to
     * decide how the server addresses are chosen.
     */
    boolean isCloudUser=false;
    /**
     * Lets MySelectedListener skip the first selection callback, which follows the initial
     * setSelection, so that opening the screen does not clear the saved server settings.
     */
    boolean isFirstInitSpinner=true;


    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void commonTheme() {
        super.commonTheme();
    }
    /**
     * Stores "true" for isCloudUser and then picks the spinner index from the stored value: "true"
     * selects 1, any other or empty value selects 0. The listener is attached after setSelection,
     * and isFirstInitSpinner absorbs the callback that this first selection still produces.
     */
    private void initSpinner(){

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.item_select, userTypeArrays);
        adapter.setDropDownViewResource(R.layout.item_drapdown);

        sp.setPrompt("请选择用户类型");
        sp.setAdapter(adapter);

        PreferenceManager.getInstance().putString("isCloudUser","true");
        isCloudUser=true;
        String isCloud= PreferenceManager.getInstance().getString("isCloudUser","");
        if(!TextUtils.isEmpty(isCloud)){
            if(isCloud.equals("true")){
                sp.setSelection(1);
            }else{
                sp.setSelection(0);
            }
        }else{
            sp.setSelection(0);
        }
        sp.setOnItemSelectedListener(new MySelectedListener());
    }



    @Override
    protected void initEventAndData() {
        // Users who have not turned on auto-login must accept the privacy dialog first; declining
        // ends the process, and only accepting reaches initData. Auto-login users skip the dialog.
        if (!PreferenceManager.getInstance().getIsAutoLogin()) {
            PrivateDialog.getInstace().message("")
                    .sure("同意并继续")
                    .cancle("不同意")
                    .setOnTipItemClickListener(new PrivateDialog.OnTipItemClickListener() {
                        @Override
                        public void cancleClick() {
                            System.exit(0);
                        }

                        @Override
                        public void sureClick() {
                            initData();
                        }

                        @Override
                        public void userClick() {
                            to(UserAgreementActivity.class);
                        }

                        @Override
                        public void termsClick() {
                            to(PrivacyPolicyActivity.class);
                        }
                    }).create(this);
        } else {
            initData();
        }
    }

    /**
     * The database is created before the listeners are attached, because the register and login
     * handlers write the isCloudUser value into WebFragment.sqlDB without a null check.
     */
    private void initData() {
        initSpinner();


        SDKInitializer.initialize(getApplicationContext());
        if (WebFragment.sqlDB == null) {
            WebFragment.sqlDB= new SqlDB(this, "database.db");
        }
        // When this activity is started again from the launcher while the app's task already holds
        // other activities, it finishes at once so that the existing task is shown instead of a
        // second login screen.
        if (!this.isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    LogUtils.e("++++++++++++++================================  isTaskRoot()");
                    finish();
                    return;
                }
            }
        }

        // Fills the fields from saved preferences before any auto-login, so requestLogin below can
        // read the stored account and password.
        initHistoryUserInfo();

        registerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves the spinner choice as the strings "true" or "false", updating the row if
                // it exists and inserting it otherwise, in both the database and preferences.
                if(WebFragment.sqlDB.getData("isCloudUser")!=null){
                    WebFragment.sqlDB.updateData("isCloudUser",""+isCloudUser);
                }else{
                    WebFragment.sqlDB.insertData("isCloudUser",""+isCloudUser);
                }
                PreferenceManager.getInstance().putString("isCloudUser",""+isCloudUser);

                // Cloud users get fixed server settings written to preferences and to the
                // Constants URLs; ordinary users keep whatever IP and port were entered through
                // the logo dialog.
                if(isCloudUser==true){
                    PreferenceManager.getInstance().putString("shared_key_trans_ip","203.0.113.10");
                    PreferenceManager.getInstance().putString("shared_key_trans_port","19004");
                    PreferenceManager.getInstance().putString("shared_key_immediate_ip","203.0.113.10");
                    PreferenceManager.getInstance().putString("shared_key_immediate_port","9001");
                    PreferenceManager.getInstance().putString("shared_key_xunjian_ip","203.0.113.10");
                    PreferenceManager.getInstance().putString("shared_key_xunjian_port","9001");

                    Constants.APP_SERVICE="http://203.0.113.10:19004/";
                    Constants.APP_NO_TRANS_SERVICE="http://203.0.113.10:9001/";
                    Constants.XUNJIAN_HOST="http://203.0.113.10:9001/";
                }

                // Registration needs the non-transfer service URL; when it is empty (an ordinary
                // user who has not set an address) a dialog asks for IP and port instead of
                // opening RegisterActivity.
                if (TextUtils.isEmpty(Constants.APP_NO_TRANS_SERVICE)){
                    DialogHelper.showNormalDialog(LoginActivity.this,"请先输入IP和端口");
                } else {
                    Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                    startActivity(intent);
                }
            }
        });




        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the network first so that no user-type choice is saved when the request
                // could not be sent.
                if (!isNetworkAvailable(LoginActivity.this)) {
                    toast("请检网络是否可用！！！");
                    return;
                }
                if(WebFragment.sqlDB.getData("isCloudUser")!=null){
                    WebFragment.sqlDB.updateData("isCloudUser",""+isCloudUser);
                }else{
                    WebFragment.sqlDB.insertData("isCloudUser",""+isCloudUser);
                }
                PreferenceManager.getInstance().putString("isCloudUser",""+isCloudUser);

                if(isCloudUser==true){
                    PreferenceManager.getInstance().putString("shared_key_trans_ip","203.0.113.10");
                    PreferenceManager.getInstance().putString("shared_key_trans_port","19004");
                    PreferenceManager.getInstance().putString("shared_key_immediate_ip","203.0.113.10");
                    PreferenceManager.getInstance().putString("shared_key_immediate_port","9001");
                    PreferenceManager.getInstance().putString("shared_key_xunjian_ip","203.0.113.10");
                    PreferenceManager.getInstance().putString("shared_key_xunjian_port","9001");
                    Constants.APP_SERVICE="http://203.0.113.10:19004/";
                    Constants.APP_NO_TRANS_SERVICE="http://203.0.113.10:9001/";
                    Constants.XUNJIAN_HOST="http://203.0.113.10:9001/";

                    // Both branches apply the same checks: account and password must be non-empty,
                    // and both service URLs must be set; only then is the loading view shown and
                    // the request sent.
                    if (!TextUtils.isEmpty(et_account.getText().toString())
                            && !TextUtils.isEmpty(et_password.getText().toString())) {
                        if (TextUtils.isEmpty(Constants.APP_SERVICE) || TextUtils.isEmpty(Constants.APP_NO_TRANS_SERVICE)){
                            DialogHelper.showNormalDialog(LoginActivity.this,"请先输入IP和端口");

                        }else {
                            showLoading();
                            requestLogin();
                        }

                    } else {
                        DialogHelper.showNormalDialog(LoginActivity.this,"请输入账号密码");
                    }



                }else {
                    if (!TextUtils.isEmpty(et_account.getText().toString())
                            && !TextUtils.isEmpty(et_password.getText().toString())) {
                        if (TextUtils.isEmpty(Constants.APP_SERVICE) || TextUtils.isEmpty(Constants.APP_NO_TRANS_SERVICE)){
                            DialogHelper.showNormalDialog(LoginActivity.this,"请先输入IP和端口");

                        }else {
                            showLoading();
                            requestLogin();
                        }

                    } else {
                        DialogHelper.showNormalDialog(LoginActivity.this,"请输入账号密码");
                    }

                }

            }
        });


        // A double tap on the logo opens the server IP and port dialog, but only for ordinary
        // users, since cloud users always get the fixed settings.
        iv_logo.setOnTouchListener(new OnDoubleClickListener(new OnDoubleClickListener.DoubleClickCallback() {
            @Override
            public void onDoubleClick() {
                if(!isCloudUser){
                    ModifyServiceIpPortDialog modifyServiceIpPortDialog =
                            new ModifyServiceIpPortDialog(LoginActivity.this);
                    modifyServiceIpPortDialog.setOnBtnClickListener(new ModifyServiceIpPortDialog.OnBtnClickListener() {
                        @Override
                        public void onConfirm() {

                        }
                    });
                    modifyServiceIpPortDialog.show();
                }
            }
        }));

        // A non-empty "type" extra with an AcountInfo logs in at once with those credentials and
        // marks the password as remembered; without the extra, the saved auto-login setting
        // decides.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("type"))){
            AcountInfo info=(AcountInfo) getIntent().getSerializableExtra("acountInfo");
            if(info!=null){
                et_account.setText(info.getUserName());
                cb_remember_pwd.setChecked(true);
                et_password.setText(info.getPassword());
                requestLogin();
            }
        }else{
            // 检测自动登录
            doAutoLogin();
        }

    }


    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    /**
     * 根据保存的数据初始化用户信息, 包括是否记住密码
     */
    private void initHistoryUserInfo() {
        String account = PreferenceManager.getInstance().getAccount();
        if (account != null)
            et_account.setText(account);
        boolean isRememberPassword = PreferenceManager.getInstance().getIsRememberPassWord();
        cb_remember_pwd.setChecked(isRememberPassword);
        if (isRememberPassword) {
            String password = PreferenceManager.getInstance().getPassWord();
            if (password != null)
                et_password.setText(password);
        }
    }


    /**
     * 检查是否自动登录
     */
    private void doAutoLogin() {
        // With auto-login on, a push-notification target in the intent forces a new server login
        // (requestLogin), while any other start goes straight to the main screen with no request.
        // With auto-login off, the login controls are made visible.
        if (PreferenceManager.getInstance().getIsAutoLogin()) {
            if (getIntent().getStringExtra(MyJPushReceiverHelper.TARGETTYPE) != null) {
                requestLogin();
            } else {
                goMain();
            }
        } else {
            ll_login_oper.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 保存当前输入的用户信息
     */
    private void saveCurrentUserInfo() {
        // Remember-password also sets auto-login: a checked box stores the password and turns
        // auto-login on, while an unchecked box removes the password and turns it off.
        PreferenceManager.getInstance().setAccount(et_account.getText().toString());
        PreferenceManager.getInstance().setIsRememberPassWord(cb_remember_pwd.isChecked());
        if (cb_remember_pwd.isChecked()) {
            PreferenceManager.getInstance().setPassWord(et_password.getText().toString());
            PreferenceManager.getInstance().setIsAutoLogin(true);
        } else {
            PreferenceManager.getInstance().removePassWord();
            PreferenceManager.getInstance().setIsAutoLogin(false);
        }
    }

    /**
     * 设置jpush别名
     */
    private void setJPushAlias() {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 2;
        tagAliasBean.isAliasAction = true;
        // The alias joins the session's system code and staff id with an underscore, for example
        // "A01" and "42" give "A01_42".
        tagAliasBean.alias = SessionManager.getAppSession().getSysCode() + "_" + SessionManager.getAppSession().getStaffId();
        // The shared sequence number is increased before it is used, so each alias request gets a
        // new number.
        TagAliasOperatorHelper.sequence++;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }


    /**
     * Reads account and password straight from the fields, so on auto-login paths these must have
     * been filled by initHistoryUserInfo or from the intent first. The account and password are
     * also passed separately so the presenter can use them apart from the request body.
     */
    final void requestLogin() {
        Map<String, Object> param = new HashMap<>();
        String account = et_account.getText().toString();
        param.put("userName", account);
        String pwd = et_password.getText().toString();

        // the HMAC result is not used; the plain password is sent
        EncryptUtils.encryptHmacMD5ToString(pwd,"HMAC_KEY_PLACEHOLDER");

        param.put("passWord", pwd);
        RequestBody requestBody = ParamHelper.buildJSONParam(param);
        getPresenter().getData(requestBody, account, pwd);
    }

    @Override
    public void callback(boolean status, final Session loginInfo) {
        // Switches to the UI thread because the method reads and changes views and the loading
        // state.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hiddenLoading();
                // The session gets the account typed on this screen plus the token and cookie held
                // in CookieInterceptor's static fields, and it is stored before the preferences
                // are saved and the permission request starts.
                loginInfo.setUserName(et_account.getText().toString());//给登录信息赋值account
                loginInfo.setToken(CookieInterceptor.global_token);
                loginInfo.setCookie(CookieInterceptor.global_cookie);
                SessionManager.getInstance().setSession(loginInfo);
                saveCurrentUserInfo();
                requestPermision();
            }
        });
    }

    /**
     * When auto-login is on, the login controls may not have been shown by doAutoLogin, so they
     * are made visible here so the user can log in by hand.
     */
    @Override
    public void stateError() {
        if (PreferenceManager.getInstance().getIsAutoLogin()) {
            ll_login_oper.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passes on the push-notification target and warning info extras only when present, then
     * finishes so that Back does not return to the login screen.
     */
    private void goMain() {
        Intent intent = new Intent(this, MainTabActivity.class);

        if (getIntent().getStringExtra(MyJPushReceiverHelper.TARGETTYPE) != null) {
            intent.putExtra(MyJPushReceiverHelper.TARGETTYPE, getIntent().getStringExtra(MyJPushReceiverHelper.TARGETTYPE));
        }

        if (getIntent().getStringExtra(MyJPushReceiverHelper.WARNINFO) != null) {
            intent.putExtra(MyJPushReceiverHelper.WARNINFO, getIntent().getStringExtra(MyJPushReceiverHelper.WARNINFO));
        }
        startActivity(intent);
        finish();
    }

    /**
     * RxPermissions emits true only if all three permissions are granted. When granted, an update
     * check runs: declining the update closes this screen, and when there is no update the main
     * screen opens. When denied, a toast is shown and the user stays on the login screen.
     */
    private void requestPermision() {
        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity instance
        rxPermissions
                .request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        LogUtils.w("{accept}granted=" + granted);
                        if (granted) {
                            UpdateHelper.getInstance().CheckForUpdate(LoginActivity.this, getPresenter().apiService, new UpdateHelper.OnDialogClickListener() {
                                @Override
                                public void onPositiveButtonClick(DialogInterface dialog, int which) {

                                }

                                @Override
                                public void onNegativeButtonClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }, new UpdateHelper.OnNoUpdateInfoCallBack() {
                                @Override
                                public void noUpdateInfo() {
                                    goMain();
                                }
                            },false);
                        } else {
                            Toast.makeText(LoginActivity.this, "应用更新需要获取文件权限，请在设置中打开授权", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    @Override
    public void alertMsg(final String err_msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hiddenLoading();
                ToastUtils.showLong(err_msg);
            }
        });

    }

    /**
     * Position 0 sets isCloudUser to false, and any selection after the first one also clears all
     * six stored IP and port values plus two of the Constants URLs (XUNJIAN_HOST is left as it
     * is). An ordinary user must then enter an address again through the logo dialog. Position 1
     * only sets the flag, because the fixed cloud settings are written when a button is clicked.
     */
    class  MySelectedListener implements AdapterView.OnItemSelectedListener{
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


            if(isFirstInitSpinner){
                isFirstInitSpinner=false;
            }else{
                if(position==0){
                    PreferenceManager.getInstance().putString("shared_key_trans_ip","");
                    PreferenceManager.getInstance().putString("shared_key_trans_port","");
                    PreferenceManager.getInstance().putString("shared_key_immediate_ip","");
                    PreferenceManager.getInstance().putString("shared_key_immediate_port","");
                    PreferenceManager.getInstance().putString("shared_key_xunjian_ip","");
                    PreferenceManager.getInstance().putString("shared_key_xunjian_port","");

                    Constants.APP_SERVICE="";
                    Constants.APP_NO_TRANS_SERVICE="";
                }

            }

            if(position==0){
                isCloudUser=false;
            }else if(position==1){
                isCloudUser=true;
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }


}
