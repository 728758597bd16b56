/*
 * Runs the login flow for the login view. getData posts the form body to the login endpoint
 * through apiService, applying RxUtil's scheduler switch and result handling. For each Session it
 * receives, it writes the privilege list, role code, net unit code, tokens and a pipe-joined
 * connection entry into the key-value store WebFragment.sqlDB, then calls the view back.
 * loginXunjian is a separate second login over OkHttp against Constants.XUNJIAN_HOST. When that
 * host is empty it reports success at once; otherwise, on success, it overwrites the LoginToken
 * and hxjwb entries that getData stored. Both paths end in getView().callback(true, session).
 */
package com.dorromex.gst.module.login;

import com.google.gson.Gson;
import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.rx.CommonSubscriber;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.manager.PreferenceManager;
import com.dorromex.gst.model.staff.Session;
import com.dorromex.gst.utils.Constants;
import com.dorromex.gst.web.fragment.WebFragment;
import com.dorromex.gst.web.util.Utils;

import io.reactivex.functions.Consumer;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
    /**
     * Set by the members injector after the constructor returns, so it is still null inside the
     * constructor.
     */
    @Inject
    ApiService apiService;

    /**
     * Kept empty so the factory can create the instance first and inject fields afterwards.
     */
    @Inject
    public LoginPresenter() {
    }

    @Override
    public void getData(RequestBody prams, final String userName, final String password) {
        // The URL is plain concatenation of APP_SERVICE and URL_LOGIN, so their separators must
        // already line up.
        addSubscribe(apiService.login(Constants.APP_SERVICE+Constants.URL_LOGIN, prams)
                .compose(RxUtil.<Session>rxSchedulerHelper())//线程切换
                .compose(RxUtil.<Session>handleResult())//处理结果
                .doOnNext(new Consumer<Session>() {
                    @Override
                    public void accept(Session session) throws Exception {
                    }
                })
                .subscribeWith(new CommonSubscriber<Session>(getView()){
                    // Each store write below follows one rule: a non-null getData result counts as
                    // an existing row and is updated; otherwise a row is inserted.
                    @Override
                    public void onNext(Session o) {
                        //登錄成功，取得權限代碼存起來

                        Gson gson = new Gson();
                        // The privilege list is turned into a JSON string so it fits a single text
                        // value, e.g. a list of "A" and "B" becomes ["A","B"].
                        String s = gson.toJson(o.getPrivList());



                        if(WebFragment.sqlDB.getData("privList")!=null){
                            WebFragment.sqlDB.updateData("privList",s);
                        }else{
                            WebFragment.sqlDB.insertData("privList",s);
                        }
                        if(WebFragment.sqlDB.getData("roleCode")!=null){
                            WebFragment.sqlDB.updateData("roleCode", o.getRoleCode());
                        }else{
                            WebFragment.sqlDB.insertData("roleCode", o.getRoleCode());
                        }
                        String  netUnitCode = o.getNetUnitCode();
                        if(WebFragment.sqlDB.getData("netUnitCode")!=null){
                            WebFragment.sqlDB.updateData("netUnitCode", o.getNetUnitCode());
                        }else{
                            WebFragment.sqlDB.insertData("netUnitCode", o.getNetUnitCode());
                        }

                        //储存登录token
                        String loginToken = o.getToken();
                        // The CSRF token is stored under its own key and is also folded into the
                        // combined hxjwb entry below.
                        String csrf = o.getCsrfToken();
                        if(WebFragment.sqlDB.getData("LoginToken")!=null){
                            WebFragment.sqlDB.updateData("LoginToken", loginToken );
                        }else{
                            WebFragment.sqlDB.insertData("LoginToken", loginToken );
                        }
                        if(WebFragment.sqlDB.getData("csrfToken")!=null){
                            WebFragment.sqlDB.updateData("csrfToken", csrf );
                        }else{
                            WebFragment.sqlDB.insertData("csrfToken", csrf );
                        }

                        //储存 ip;port
                        String userIP = PreferenceManager.getInstance().getString("shared_key_trans_ip", "");
                        // Preferences that are missing come back as empty strings, so the combined
                        // entry keeps all its separators.
                        String userSecurePort = PreferenceManager.getInstance().getString("shared_key_immediate_port", "");
                        String isCloudUser = PreferenceManager.getInstance().getString("isCloudUser","");
                        // hxjwb holds six pipe-separated fields in this order: the two preference
                        // values, login token, CSRF token, cloud flag and role code. For example
                        // h, p, t, c, 1 and R give "h|p|t|c|1|R".
                        if(WebFragment.sqlDB.getData("hxjwb")!=null){
                            WebFragment.sqlDB.updateData("hxjwb", userIP+"|"+userSecurePort+"|"+loginToken+"|"+csrf+"|"+isCloudUser+"|"+o.getRoleCode());
                        }else{
                            WebFragment.sqlDB.insertData("hxjwb", userIP+"|"+userSecurePort+"|"+loginToken+"|"+csrf+"|"+isCloudUser+"|"+o.getRoleCode());
                        }

                        // Called only after every store write, so the view can read the fresh
                        // values.
                        getView().callback(true,o);

                    }
                })
        );
    }

    //登入巡檢伺服器
    public void loginXunjian(String userName,String passWord,boolean flag,final Session o){

        // With no host configured, the second login is skipped and the view gets the same success
        // callback as a completed login.
        if(!Utils.isEmpty(Constants.XUNJIAN_HOST)){
            OkHttpClient client = new OkHttpClient();

            RequestBody requestBody = new FormBody.Builder()
                    .add("userName", userName)
                    .add("passWord", passWord)
                    .build();

            // The endpoint has no leading slash, so XUNJIAN_HOST must end with one.
            String method = "api/comlogin/applogin";
            String path = Constants.XUNJIAN_HOST + method;
            final Request request = new Request.Builder()
                    .post(requestBody)
                    .url(path)
                    .build();

            Call call2 = client.newCall(request);
            // enqueue returns at once; the view is notified only from these callbacks, which
            // OkHttp runs later on its own thread.
            call2.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A network failure only raises an alert, so callback is not called on this
                    // path.
                    getView().alertMsg("巡检服务器登录失败：" + e.getMessage());
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    String res = null;
                    res = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(res);
                        // err_code 0 means success; any other value goes to the error branch.
                        int errCode = (int)jsonObject.get("err_code");
                        if(errCode == 0){
                            // On success the data field carries the token for the second server.
                            String token = (String) jsonObject.get("data");


                            String xunjianUserIP = PreferenceManager.getInstance().getString("shared_key_xunjian_ip", "");
                            String xunjianUserSecurePort = PreferenceManager.getInstance().getString("shared_key_xunjian_port", "");


                            // Replaces the login token that getData stored, so later readers of
                            // LoginToken get this server's token.
                            if(WebFragment.sqlDB.getData("LoginToken")!=null){
                                WebFragment.sqlDB.updateData("LoginToken", token );
                            }else{
                                WebFragment.sqlDB.insertData("LoginToken", token );
                            }

                            // The entry is rewritten with only three fields, address, port and
                            // token, e.g. "h|p|t", replacing getData's six-field value.
                            if(WebFragment.sqlDB.getData("hxjwb")!=null){
                                WebFragment.sqlDB.updateData("hxjwb", xunjianUserIP+"|"+xunjianUserSecurePort+"|"+token);
                            }else{
                                WebFragment.sqlDB.insertData("hxjwb", xunjianUserIP+"|"+xunjianUserSecurePort+"|"+token);
                            }
                            getView().callback(true,o);
                        }else {
                            try {
                                // If err_msg is absent or not a string, the error code is shown
                                // instead.
                                String errMsg = (String) jsonObject.get("err_msg");
                                getView().alertMsg(errMsg);
                            }catch (Exception e){
                                getView().alertMsg("巡检服务器登录失败，错误码：" + errCode);
                            }
                        }
                    } catch (JSONException e) {
                        // A body that is not valid JSON ends in an alert and no callback.
                        e.printStackTrace();
                        getView().alertMsg("巡检服务器返回数据异常");
                    }
                }
            });

        }else{
            // The Session passed in is handed back unchanged.
            getView().callback(true,o);
        }
    }
}
