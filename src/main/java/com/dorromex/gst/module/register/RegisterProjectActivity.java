/*
 * Runs the project registration form. It restores earlier entries from the Registerperson passed
 * in the intent. It fills the user-type spinner and a cascading province/city/district set of
 * spinners from JSON lists cached in preferences. It validates the fields, URL-encodes them into a
 * query string and passes that to the presenter's register. When registerCallback sees resultCode
 * "1000", it logs in with the AcountInfo credentials. callbacklogin then stores the session and
 * credentials, requests permissions and runs an update check that can lead to MainTabActivity. The
 * back arrow and back key do not register; they hand the current form contents and spinner
 * positions back to the caller.
 */
package com.dorromex.gst.module.register;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dorromex.gst.R;
import com.dorromex.gst.common.net.CookieInterceptor;
import com.dorromex.gst.common.ui.BaseActivity;
import com.dorromex.gst.manager.PreferenceManager;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.manager.UpdateHelper;
import com.dorromex.gst.model.AcountInfo;
import com.dorromex.gst.model.Area;
import com.dorromex.gst.model.BBaseData;
import com.dorromex.gst.model.Registerperson;
import com.dorromex.gst.model.staff.Session;
import com.dorromex.gst.module.main.MainTabActivity;
import com.dorromex.gst.receiver.MyJPushReceiverHelper;
import com.dorromex.gst.utils.ParamHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.RequestBody;

public class RegisterProjectActivity extends BaseActivity<RegisterProjectPresenter> implements RegisterProjectContract.View {

    @BindView(R.id.province_spinner)
    Spinner provinceSpinner;
    @BindView(R.id.city_spinner)
    Spinner citySpinner;
    @BindView(R.id.area_spinner)
    Spinner areaSpinner;
    @BindView(R.id.spinner_user_type)
    Spinner userTypeSpinner;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.full_name)
    EditText fullName;
    @BindView(R.id.build_name)
    EditText buildName;
    @BindView(R.id.dept_name)
    EditText deptName;
    @BindView(R.id.realName)
    EditText realName;
    @BindView(R.id.et_phone)
    EditText phoneNum;
    @BindView(R.id.address)
    EditText address;
    /**
     * Each of these lists holds the Area entries shown in one spinner, in adapter order, so a
     * spinner position indexes straight into its list.
     */
    List<Area> provinceList = new ArrayList<>();
    List<Area> cityList = new ArrayList<>();
    List<Area> areaList = new ArrayList<>();
    private AcountInfo acountInfo;
    /**
     * Flat list of every Area from preferences; the hierarchy comes from matching a child's
     * parentId to its parent's areaId, with parentId "-1" marking a province.
     */
    List<Area> areas = new ArrayList<>();
    List<BBaseData> userTypeList = new ArrayList<>();
    /**
     * Each level keeps two values: the String id of the chosen Area, which is sent on register,
     * and the int spinner position, which backVaule returns so the init*Spinner methods can
     * restore it.
     */
    private String provinceId = null;//省编码
    private int provinceIdint = 0;//省
    private String cityId = null;
    private int cityIdint = 0;
    private String areaId = null;
    /**
     * Path name of the chosen district without its first dot-separated segment; it prefixes
     * ADDRESS and is reset to "" whenever a level has no children.
     */
    private String selectAreaName = "";//组成地址名称
    private int areaIdint = 0;
    /**
     * Stays -1 until a user type is picked, and the register click refuses to submit while it is
     * -1; userTypeIdnum holds the spinner position instead of the id.
     */
    private int userTypeId = -1;
    private int userTypeIdnum = 0;
    private int orgId = -1;
    private int centerId = -1;
    private String account = "";
    private static final int REGISTER_CANCEL = 0;//注册取消
    private static final int REGISTER_OK = 1;//注册完成
    ImageView iv_back;
    /**
     * Form snapshot from the caller. startAssigment and every init*Spinner read it, so the
     * "projectinfo" extra must be present; backVaule replaces it with a fresh one.
     */
    Registerperson registerperson;

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_register_project;
    }

    @Override
    protected void initEventAndData() {
        setTitle("用户注册");
        Gson gson = new Gson();
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backVaule();
            }
        });
        // account forms the leading part of the register query string, and the "&DEPT_NAME="
        // appended after it starts the next parameter.
        account = getIntent().getStringExtra("account");
        registerperson = (Registerperson) getIntent().getSerializableExtra("projectinfo");
        acountInfo = (AcountInfo) getIntent().getSerializableExtra("acountInfo");
        // Position i of the user-type spinner maps to userTypeList.get(i), because labels are
        // added in list order.
        userTypeList = gson.fromJson(PreferenceManager.getInstance().getString("userTypeListStr", ""), new TypeToken<List<BBaseData>>() {
        }.getType());
        List<String> userTypeStringList = new ArrayList<>();
        for (int i = 0; i < userTypeList.size(); i++) {
            userTypeStringList.add(userTypeList.get(i).getBaseName());
        }
        // With no cached types the spinner gets no adapter, userTypeId stays -1, and registration
        // is blocked.
        if (userTypeStringList.size() > 0) {
            initUserTypeSpinner(userTypeStringList);
        }
        areas = gson.fromJson(PreferenceManager.getInstance().getString("areasStr", ""), new TypeToken<List<Area>>() {
        }.getType());
        List<String> provincesList = new ArrayList<>();
        provinceList.clear();
        // Areas with parentId "-1" become provinces. The label is the text after the last '.' in
        // pathName, e.g. "a.b.c" shows as "c", or the whole name when there is no dot.
        for (Area area : areas) {
            if (area.getParentId().equals("-1")) {
                provinceList.add(area);
                String areaNameStr = area.getPathName();
                areaNameStr = areaNameStr.substring(areaNameStr.lastIndexOf(".") + 1, areaNameStr.length());
                provincesList.add(areaNameStr);
            }
        }
        // Setting the adapter and selection here leads the province listener to run, which builds
        // the city spinner, whose listener builds the district spinner.
        initProvinceSpinner(provincesList);
        provinceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Rebuilds cityList from the areas whose parentId equals the chosen province's
                // areaId, labelling each by its last path segment.
                Area area = provinceList.get(i);
                provinceId = area.getAreaId();
                provinceIdint = i;
                cityList.clear();
                List<String> cityNameList = new ArrayList<>();
                for (int j = 0; j < areas.size(); j++) {
                    if (area.getAreaId().equals(areas.get(j).getParentId())) {
                        cityList.add(areas.get(j));
                        String areaNameStr = areas.get(j).getPathName();
                        areaNameStr = areaNameStr.substring(areaNameStr.lastIndexOf(".") + 1, areaNameStr.length());
                        cityNameList.add(areaNameStr);
                    }
                }
                // A province without cities clears the city and district ids and installs empty
                // adapters. Without this the old province's cities would stay visible, and areaId
                // would stay set, letting a stale district be submitted.
                if (cityList.size() > 0) {
                    initCitySpinner(cityNameList);
                } else {
                    cityId = null;
                    areaId = null;
                    selectAreaName = "";
                    areaList.clear();
                    citySpinner.setAdapter(new ArrayAdapter<String>(RegisterProjectActivity.this, R.layout.item_select_blackcity, new String[0]));
                    areaSpinner.setAdapter(new ArrayAdapter<String>(RegisterProjectActivity.this, R.layout.item_select_blackcity, new String[0]));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Same scan one level down: districts are the areas whose parentId equals the
                // chosen city's areaId.
                Area area = cityList.get(i);
                cityId = area.getAreaId();
                cityIdint = i;
                areaList.clear();
                List<String> areaNameList = new ArrayList<>();
                for (int j = 0; j < areas.size(); j++) {
                    if (area.getAreaId().equals(areas.get(j).getParentId())) {
                        areaList.add(areas.get(j));
                        String areaNameStr = areas.get(j).getPathName();
                        areaNameStr = areaNameStr.substring(areaNameStr.lastIndexOf(".") + 1, areaNameStr.length());
                        areaNameList.add(areaNameStr);
                    }
                }
                if (areaList.size() > 0) {
                    initAreaSpinner(areaNameList);
                } else {
                    areaId = null;
                    selectAreaName = "";
                    areaSpinner.setAdapter(new ArrayAdapter<String>(RegisterProjectActivity.this, R.layout.item_select_blackcity, new String[0]));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        areaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Area area = areaList.get(i);
                areaId = area.getAreaId();
                // Drops only the first segment of the path, e.g. "a.b.c.d" becomes "b.c.d"; a name
                // without a dot is kept whole.
                selectAreaName = area.getPathName();
                if (!TextUtils.isEmpty(selectAreaName) && selectAreaName.contains(".")) {
                    selectAreaName = selectAreaName.substring(selectAreaName.indexOf(".", 0) + 1);
                }
                areaIdint = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        userTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the BBaseData id for the request, while the position is kept separately
                // for restoring the spinner.
                userTypeId = userTypeList.get(i).getId();
                userTypeIdnum = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Copies saved text into the EditTexts; spinner positions are restored separately when
        // each spinner gets its adapter.
        startAssigment();
        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断网络是否可用
                if (!BaseActivity.isNetworkAvailable(RegisterProjectActivity.this)) {
                    toast("请检网络是否可用！！！");
                    return;
                }
                // Required fields are building, contact name, phone, full name, address, a chosen
                // user type and a chosen district (non-empty areaId); the department field may be
                // empty.
                if (buildName.getText().toString().equals("") || realName.getText().toString().equals("") || phoneNum.getText().toString().equals("") || fullName.getText().toString().equals("") || fullName.getText().toString().equals("") || userTypeId == -1 || TextUtils.isEmpty(areaId) || address.getText().toString().equals("")) {
                    toast("必填项不能为空！");
                } else {
                    // The phone must pass isChinaPhoneLegal before anything is sent.
                    if (isChinaPhoneLegal(phoneNum.getText().toString())) {
                        // Text fields are URL-encoded, while UNIT_TYPE and AREA_ID are appended
                        // raw. SHORT_NAME repeats the full name, and ADDRESS is selectAreaName +
                        // "-" + typed address, e.g. "b.c.d-No.5" before encoding.
                        StringBuilder sb = new StringBuilder();
                        sb.append(account).append("&DEPT_NAME=").append(encodeParam(deptName.getText().toString())).append("&BUILDING_FACILITIES=")
                                .append(encodeParam(buildName.getText().toString())).append("&realname=").append(encodeParam(realName.getText().toString()))
                                .append("&mobile=").append(encodeParam(phoneNum.getText().toString())).append("&FULL_NAME=")
                                .append(encodeParam(fullName.getText().toString())).append("&SHORT_NAME=").append(encodeParam(fullName.getText().toString())).append("&UNIT_TYPE=")
                                .append(userTypeId).append("&AREA_ID=").append(areaId).append("&ADDRESS=").append(encodeParam(selectAreaName + "-" + address.getText().toString()));
                        // The server reply arrives later through registerCallback.
                        getPresenter().register(sb.toString());
                    } else {
                        toast("不符合手机号码格式，请重新输入！");
                    }
                }
            }
        });
    }


    /**
     * Copies each snapshot field into its EditText only when it is non-null and non-empty;
     * otherwise the field keeps its layout value.
     */
    void startAssigment() {
        if (registerperson.getProName() != null && !registerperson.getProName().equals("")) {
            fullName.setText(registerperson.getProName());
        }
        if (registerperson.getFireFacilities() != null && !registerperson.getFireFacilities().equals("")) {
            buildName.setText(registerperson.getFireFacilities());
        }
        if (registerperson.getDeparment() != null && !registerperson.getDeparment().equals("")) {
            deptName.setText(registerperson.getDeparment());
        }
        if (registerperson.getLinkman() != null && !registerperson.getLinkman().equals("")) {
            realName.setText(registerperson.getLinkman());
        }
        if (registerperson.getLinknum() != null && !registerperson.getLinknum().equals("")) {
            phoneNum.setText(registerperson.getLinknum());
        }
        if (registerperson.getProaddress() != null && !registerperson.getProaddress().equals("")) {
            address.setText(registerperson.getProaddress());
        }
    }

    /**
     * Uses form encoding, so a space becomes '+' and non-ASCII text becomes UTF-8 percent escapes.
     * Java requires UTF-8 support, so the raw-value fallback should not be reached in practice.
     */
    static String encodeParam(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * matches() needs the whole string to fit: a three-character prefix, then exactly 8 digits.
     * Prefixes come from 130–139, 15x other than 154, 18 followed by 0, 2, 3 or 5–9, 170–178, or
     * 147. E.g. "13812345678" passes, while "15412345678" and a 10-digit number fail.
     */
    public static boolean isChinaPhoneLegal(String str) {
        String regex = "^((13[0-9])|(15[^4])|(18[0,2,3,5-9])|(17[0-8])|(147))\\d{8}$";
        return Pattern.compile(regex).matcher(str).matches();
    }

    //根据选择的名称返回对应的ID
    public void backVaule() {
        // Builds a new snapshot from the current screen, so text typed since opening is returned
        // as well.
        Intent intent = new Intent();
        registerperson = new Registerperson();
        if (!fullName.getText().toString().equals("")) {
            registerperson.setProName(fullName.getText().toString());
        } else {
            registerperson.setProName("");
        }
        if (!buildName.getText().toString().equals("")) {
            registerperson.setFireFacilities(buildName.getText().toString());
        } else {
            registerperson.setFireFacilities("");
        }
        if (!deptName.getText().toString().equals("")) {
            registerperson.setDeparment(deptName.getText().toString());
        } else {
            registerperson.setDeparment("");
        }
        if (!realName.getText().toString().equals("")) {
            registerperson.setLinkman(realName.getText().toString());
        } else {
            registerperson.setLinkman("");
        }
        if (!phoneNum.getText().toString().equals("")) {
            registerperson.setLinknum(phoneNum.getText().toString());
        } else {
            registerperson.setLinknum("");
        }
        if (!address.getText().toString().equals("")) {
            registerperson.setProaddress(address.getText().toString());
        } else {
            registerperson.setProaddress("");
        }
        // Positions rather than ids are stored because the init*Spinner methods feed these values
        // straight into setSelection.
        if (userTypeIdnum != -1) {
            registerperson.setUsertype(userTypeIdnum);
        } else {
            registerperson.setUsertype(1);
        }
        if (provinceIdint != -1) {
            registerperson.setProvinceid(provinceIdint);
        } else {
            registerperson.setProvinceid(0);
        }
        if (cityIdint != -1) {
            registerperson.setCityid(cityIdint);
        } else {
            registerperson.setCityid(0);
        }
        if (areaIdint != -1) {
            registerperson.setAreaid(areaIdint);
        } else {
            registerperson.setAreaid(0);
        }
        // The result is RESULT_OK even on a plain back press; the caller can pass this object back
        // as "projectinfo" to reopen the form pre-filled.
        intent.putExtra("projectinfo", registerperson);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void callback(boolean isSuccess, JsonObject jsonObject) {

    }

    @Override
    public void registerCallback(boolean isSuccess, JsonObject jsonObject) {
        Gson gson = new Gson();
        Map resultMap = gson.fromJson(jsonObject, Map.class);
        Object resultCode = resultMap.get("resultCode");
        if (resultCode.toString().equals("1000")) {
            toast("注册成功！");
            // On success it logs in at once with the userName and password from the AcountInfo
            // extra; the presenter reports back through callbacklogin.
            Map<String, Object> map = new HashMap<String, Object>();
            String userName = acountInfo.getUserName();
            map.put("userName", userName);
            String passWord = acountInfo.getPassword();
            // The hash result is not used; the plain password is sent
            EncryptUtils.encryptHmacMD5ToString(passWord, "HMAC_KEY_PLACEHOLDER");
            map.put("passWord", passWord);
            RequestBody body = ParamHelper.buildJSONParam(map);
            getPresenter().getDatalogin(body, userName, passWord);
        }else {
            toast("注册失败！");
        }
        acountInfo.getUserName();
        acountInfo.getPassword();
    }

    private void goMain() {
        // Passes the push-notification extras TARGETTYPE and WARNINFO on to MainTabActivity when
        // present, then finishes so registration leaves the back stack.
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

    @Override
    public void callbacklogin(boolean isSuccess, Session loginInfo) {
        // Moves to the UI thread because it hides the loading view and may later start an
        // activity.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hiddenLoading();
                // The session gets the account name plus the token and cookie held in
                // CookieInterceptor's static fields, before SessionManager stores it.
                loginInfo.setUserName(acountInfo.getUserName());
                loginInfo.setToken(CookieInterceptor.global_token);
                loginInfo.setCookie(CookieInterceptor.global_cookie);
                SessionManager.getInstance().setSession(loginInfo);
                saveCurrentUserInfo();
                requestPermision();
            }
        });
    }

    /**
     * Saves the account and password and turns on remember-password and auto-login.
     */
    private void saveCurrentUserInfo() {
        PreferenceManager.getInstance().setAccount(acountInfo.getUserName());
        PreferenceManager.getInstance().setIsRememberPassWord(true);
        PreferenceManager.getInstance().setPassWord(acountInfo.getPassword());
        PreferenceManager.getInstance().setIsAutoLogin(true);
    }

    /**
     * 请求权限
     */
    private void requestPermision() {
        // RxPermissions emits one Boolean for the whole request, true only if all three
        // permissions are granted.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        LogUtils.w("{accept}granted=" + granted);
                        if (granted) {//同意
                            // With permission granted, the update check decides the next step. The
                            // negative button finishes this screen, the positive button does
                            // nothing here, and "no update" goes to MainTabActivity.
                            UpdateHelper.getInstance().CheckForUpdate(RegisterProjectActivity.this, getPresenter().apiService, new UpdateHelper.OnDialogClickListener() {
                                @Override
                                public void onPositiveButtonClick(DialogInterface dialog, int id) {

                                }

                                @Override
                                public void onNegativeButtonClick(DialogInterface dialog, int id) {
                                    finish();
                                }
                            }, new UpdateHelper.OnNoUpdateInfoCallBack() {
                                @Override
                                public void noUpdateInfo() {
                                    goMain();
                                }
                            }, false);
                        } else {//拒绝
                            // On denial the user stays on this screen with only a toast, and
                            // nothing else runs.
                            Toast.makeText(RegisterProjectActivity.this, "应用更新需要获取文件权限，请在设置中打开授权", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    private void initProvinceSpinner(List<String> data) {
        String[] datas = data.toArray(new String[data.size()]);
        ArrayAdapter<String> city = new ArrayAdapter<String>(this, R.layout.item_select_blackcity, datas);
        city.setDropDownViewResource(R.layout.item_drapdowncity);
        provinceSpinner.setPrompt("省");
        provinceSpinner.setAdapter(city);
        // Restores the saved province position; the selection then leads the province listener to
        // run for that position.
        if (registerperson.getProvinceid() != -1) {
            provinceSpinner.setSelection(registerperson.getProvinceid());
        } else {
            provinceSpinner.setSelection(0);
        }
    }

    private void initCitySpinner(List<String> data) {
        String[] datas = data.toArray(new String[data.size()]);
        ArrayAdapter<String> city = new ArrayAdapter<String>(this, R.layout.item_select_blackcity, datas);
        city.setDropDownViewResource(R.layout.item_drapdowncity);
        citySpinner.setPrompt("市");
        citySpinner.setAdapter(city);
        // The saved city position applies only while the current province position equals the
        // saved one. E.g. saved province 3 and city 5, then province 4 chosen, gives city 0, so a
        // stale index is not reused.
        if (registerperson.getCityid() != -1 && provinceIdint == registerperson.getProvinceid()) {
            citySpinner.setSelection(registerperson.getCityid());
        } else {
            citySpinner.setSelection(0);
        }
    }

    private void initAreaSpinner(List<String> data) {
        String[] datas = data.toArray(new String[data.size()]);
        ArrayAdapter<String> area = new ArrayAdapter<String>(this, R.layout.item_select_blackcity, datas);
        area.setDropDownViewResource(R.layout.item_drapdowncity);
        areaSpinner.setPrompt("区");
        areaSpinner.setAdapter(area);
        // The saved district is restored only when both the province and city positions still
        // match the snapshot; otherwise the first district is selected.
        if (registerperson.getAreaid() != -1 && provinceIdint == registerperson.getProvinceid() && cityIdint == registerperson.getCityid()) {
            areaSpinner.setSelection(registerperson.getAreaid());
        } else {
            areaSpinner.setSelection(0);
        }

    }

    private void initUserTypeSpinner(List<String> data) {
        String[] datas = data.toArray(new String[data.size()]);
        ArrayAdapter<String> userType = new ArrayAdapter<String>(this, R.layout.item_select_black, datas);
        userType.setDropDownViewResource(R.layout.item_drapdown);
        userTypeSpinner.setPrompt("用户类型");
        userTypeSpinner.setAdapter(userType);
        // getUsertype returns an object, so null means no saved type and falls back to the first
        // entry.
        if (registerperson.getUsertype() != null) {
            userTypeSpinner.setSelection(registerperson.getUsertype());
        } else {
            userTypeSpinner.setSelection(0);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key is consumed here and routed to backVaule, so the form contents go back to
        // the caller instead of the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            backVaule();
            return true;
        }

        return super.onKeyUp(keyCode, event);
    }

}
