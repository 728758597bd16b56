/*
 * Presenter that posts a tourist registration form, logs a user in through the injected
 * ApiService, and can log into a second host. Registration uses a raw HttpURLConnection on its own
 * thread and returns the parsed JSON through registerCallback. Login goes through an Rx chain; on
 * success it writes the session's privileges, role, unit code and tokens, plus a pipe-joined
 * connection string, into the shared WebFragment.sqlDB store before calling callbacklogin.
 * loginXunjian writes LoginToken and hxjwb in the same store, so whichever of the two writes last
 * decides their values.
 */
package com.dorromex.gst.module.register;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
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

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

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

public class RegisterProjectPresenter extends BasePresenter<RegisterProjectContract.View> implements RegisterProjectContract.Presenter {

    /**
     * Set by RegisterProjectPresenter_MembersInjector after construction, so it is null until
     * injection has run; getDatalogin depends on it.
     */
    @Inject
    ApiService apiService;

    /**
     * Dagger builds the presenter through RegisterProjectPresenter_Factory, which injects
     * apiService right after this empty constructor returns.
     */
    @Inject
    public RegisterProjectPresenter() {
    }

    @Override
    public void register(String mUrl) {
        // Runs on a plain background thread; registerCallback is posted back to the main thread.
        // Any exception is printed and reported to the view as a failed registration.
        new Thread(() -> {
            HttpURLConnection conn = null;
            try {
                // The endpoint is fixed by Constants; mUrl is used as the already-encoded form
                // body, e.g. "a=1&b=2", and is written as UTF-8 bytes.
                URL urlObj = new URL(Constants.APP_NO_TRANS_SERVICE + Constants.URL_TOURIST_USER_REGIST);
                conn = (HttpURLConnection) urlObj.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                // doOutput must be true before getOutputStream is called, otherwise the connection
                // will not hand out a stream for the POST body.
                conn.setDoOutput(true);

                OutputStream out = conn.getOutputStream();
                out.write(mUrl.getBytes("utf-8"));
                out.flush();
                out.close();

                // getInputStream throws for HTTP status 400 and above, so a server error lands in
                // the catch block instead of reaching the parser.
                InputStream in = conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                StringBuilder result = new StringBuilder();
                String line;
                // readLine drops line breaks, so a multi-line response is joined into one string
                // before parsing.
                while ((line = reader.readLine()) != null) {
                    result.append(line);
                }
                reader.close();
                String jsonStr = result.toString();

                // A body that is not JSON makes Gson throw, which the catch turns into the error
                // message; an empty body gives null, which is passed to the view as is.
                JsonObject jsonObject = new Gson().fromJson(jsonStr, JsonObject.class);
                // View calls have to run on the main thread, hence the Handler on the main Looper;
                // true here means a response was parsed, not what the server decided.
                new Handler(Looper.getMainLooper()).post(() -> getView().registerCallback(true, jsonObject));
            } catch (Exception e) {
                e.printStackTrace();
                new Handler(Looper.getMainLooper()).post(() -> getView().showErrorMsg("注册失败！"));
            } finally {
                // conn stays null if building the URL or opening the connection fails, hence the
                // check.
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }).start();
    }

    @Override
    public void getData(String number) {

    }

    @Override
    public void getDatalogin(RequestBody body, String networkCode, String deptId) {
        // The login call goes through RxUtil's scheduler and result transformers before reaching
        // the subscriber, and addSubscribe hands the subscription to BasePresenter;
        // CommonSubscriber is given the view for the non-success path.
        addSubscribe(apiService.login(Constants.APP_SERVICE+Constants.URL_LOGIN,body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .doOnNext(new Consumer<Session>() {
                    @Override
                    public void accept(Session session) throws Exception {

                    }
                })
                .subscribeWith(new CommonSubscriber<Session>(getView()) {
                    @Override
                    public void onNext(Session session) {

                        // Each key below follows the same upsert: a non-null getData means a row
                        // exists and is updated, otherwise one is inserted. privList is stored as
                        // its Gson JSON text.
                        String privList = new Gson().toJson(session.getPrivList());
                        if (WebFragment.sqlDB.getData("privList") != null) {
                            WebFragment.sqlDB.updateData("privList", privList);
                        } else {
                            WebFragment.sqlDB.insertData("privList", privList);
                        }

                        if (WebFragment.sqlDB.getData("roleCode") != null) {
                            WebFragment.sqlDB.updateData("roleCode", session.getRoleCode());
                        } else {
                            WebFragment.sqlDB.insertData("roleCode", session.getRoleCode());
                        }
                        String netUnitCode = session.getNetUnitCode();
                        if (WebFragment.sqlDB.getData("netUnitCode") != null) {
                            WebFragment.sqlDB.updateData("netUnitCode", session.getNetUnitCode());
                        } else {
                            WebFragment.sqlDB.insertData("netUnitCode", session.getNetUnitCode());
                        }
                        String loginToken = session.getToken();
                        String csrfToken = session.getCsrfToken();
                        if (WebFragment.sqlDB.getData("LoginToken") != null) {
                            WebFragment.sqlDB.updateData("LoginToken", loginToken);
                        } else {
                            WebFragment.sqlDB.insertData("LoginToken", loginToken);
                        }

                        if (WebFragment.sqlDB.getData("csrfToken") != null) {
                            WebFragment.sqlDB.updateData("csrfToken", csrfToken);
                        } else {
                            WebFragment.sqlDB.insertData("csrfToken", csrfToken);
                        }
                        // These preference reads default to an empty string, so a missing setting
                        // leaves an empty slot in the joined value rather than the text null.
                        String center_url = PreferenceManager.getInstance().getString("shared_key_trans_ip", "");
                        String center_port = PreferenceManager.getInstance().getString("shared_key_immediate_port", "");
                        String cloudObj = PreferenceManager.getInstance().getString("isCloudUser", "");
                        String role_code = session.getRoleCode();


                        // Six fields joined with '|' in a fixed order: trans IP, immediate port,
                        // login token, CSRF token, cloud flag, role code, e.g.
                        // "host|8080|tok|csrf|1|R1". A null token or role from the session becomes
                        // the text "null" through concatenation.
                        String url_base = center_url + "|" + center_port + "|" + loginToken + "|" + csrfToken + "|" + cloudObj+"|"+role_code;

                        if (WebFragment.sqlDB.getData("hxjwb") != null) {
                            WebFragment.sqlDB.updateData("hxjwb", url_base);
                        } else {
                            WebFragment.sqlDB.insertData("hxjwb", url_base);
                        }
                        // Reached only after every store above has been written.
                        getView().callbacklogin(true, session);
                    }
                }));
    }

    /**
     * Logs into the second host only when XUNJIAN_HOST is set, sending networkCode as userName and
     * deptId as passWord; otherwise it reports success at once with the given session.
     */
    public void loginXunjian(String networkCode, String deptId, boolean isLogin, Session session) {

        if (!Utils.isEmpty(Constants.XUNJIAN_HOST)) {
            RequestBody body = new FormBody.Builder()
                    .add("userName", networkCode)
                    .add("passWord", deptId)
                    .build();

            String APP_SERVICE = Constants.XUNJIAN_HOST;
            String newUrl = APP_SERVICE + "api/comlogin/applogin";


            final Request request = new Request.Builder()
                    .post(body)
                    .url(newUrl)
                    .build();

            // A new OkHttpClient is built per call; enqueue runs the request asynchronously, so
            // onResponse runs on an OkHttp worker thread rather than the main thread.
            OkHttpClient exampleClient = new OkHttpClient();
            final Call postReponseCall = exampleClient.newCall(request);

            postReponseCall.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // string() reads the whole body and closes it, so the body can be read only
                    // this once.
                    String s = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int err_code = (Integer) jsonObject.get("err_code");
                        // err_code 0 means success; any other value takes the branch that reads
                        // err_msg inside its own try, so a missing key there is ignored.
                        if (err_code == 0) {
                            //成功
                            String token = (String) jsonObject.get("data");
                            //获取保存的IP和端口

                            String xunjian_ip = PreferenceManager.getInstance().getString("shared_key_xunjian_ip", "");

                            String xunjian_port = PreferenceManager.getInstance().getString("shared_key_xunjian_port", "");

                            if (WebFragment.sqlDB.getData("LoginToken") != null) {
                                WebFragment.sqlDB.updateData("LoginToken", token);
                            } else {
                                WebFragment.sqlDB.insertData("LoginToken", token);
                            }

                            // Three fields instead of six: xunjian IP, port and the new token,
                            // e.g. "host|9000|tok"; this replaces any hxjwb value getDatalogin
                            // wrote earlier.
                            String url_base = xunjian_ip + "|" + xunjian_port + "|" + token;

                            if (WebFragment.sqlDB.getData("hxjwb") != null) {
                                WebFragment.sqlDB.updateData("hxjwb", url_base);
                            } else {
                                WebFragment.sqlDB.insertData("hxjwb", url_base);
                            }
                            getView().callbacklogin(true, session);
                        } else {
                            //错误
                            try {
                                String msg = (String) jsonObject.get("err_msg");
                            } catch (Exception e) {

                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // With no second host configured the view still gets callbacklogin(true, ...), so the
            // login flow continues.
            getView().callbacklogin(true, session);
        }

    }

}
