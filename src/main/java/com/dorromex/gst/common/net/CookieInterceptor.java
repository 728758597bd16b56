/*
 * Wraps every OkHttp call: intercept adds a JSON content type plus userName and token headers from
 * SessionManager, and for HTTP 200 responses it captures the login token and Set-Cookie, then
 * replaces the body with its Des3Util-decrypted text. Captured values live in the static fields,
 * and synCookies copies the cookie into the WebView CookieManager for the service URL.
 * getPhotoCookieUrl builds a Glide URL so image loads send the same credentials as API calls.
 */
package com.dorromex.gst.common.net;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.utils.Constants;
import com.wjj.easy.easyandroid.http.Des3Util;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 添加请求头、保存登录Cookie并解密响应的拦截器
 */

public class CookieInterceptor implements Interceptor {
    /**
     * Set only when a response whose URL contains loginApp carries a token header; nothing in this
     * class reads it.
     */
    public static String global_token;
    public static String global_cookie;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        String userName = SessionManager.getAppSession().getUserName();
        String token = SessionManager.getAppSession().getToken();
        // OkHttp rejects null header values, so missing session fields are sent as empty strings.
        if(userName == null){
            userName = "";
        }
        if(token == null){
            token = "";
        }


        Request newRequest = originalRequest.newBuilder()
                .header("Content-Type", "application/json;charset=UTF-8")
                .header("userName",userName)
                .header("token",token)
                .method(originalRequest.method(), originalRequest.body())
                .build();

        Response response = chain.proceed(newRequest);
        // Non-200 responses pass through untouched, with no login capture and no decryption.
        if(response.code() == 200){

            //登录返回存储session
            if(response.request().url().toString().contains("loginApp")){
                String newToken = response.header("token") ;
                if(newToken != null){
                    global_token = newToken ;
                }
                String cookie = response.header("Set-Cookie");
                if(cookie != null){
                    global_cookie = cookie ;
                    synCookies() ;
                }
            }

            // Image upload responses are returned as received, without decryption.
            if(!response.request().url().toString().contains("uploadMaintenImg")){
                response = decrypt(response);
            }

        }

        return response;
    }

    /**
     * Returns a copy of the response whose body is the decrypted text under the original content
     * type; a body that is missing or has no content type is returned unchanged.
     */
    private Response decrypt(Response originalResponse){
        ResponseBody responseBody = originalResponse.body();
        String originalResponseStr = null;
        try {
            if(responseBody==null||responseBody.contentType() == null){
                return originalResponse;
            }
            // string() consumes the body stream, which is why the catch block rebuilds the
            // response from the raw text once it has been read.
            originalResponseStr = responseBody.string();
            String decryptStr = Des3Util.decrypt(originalResponseStr);
            ResponseBody decryptResponseBody = ResponseBody.create(responseBody.contentType(),decryptStr);
            return originalResponse.newBuilder()
                    .body(decryptResponseBody)
                    .build();

        }catch (Exception e){
            e.printStackTrace();
            // If decryption fails after the read, the raw text is returned so callers still get
            // the undecrypted payload.
            if(originalResponseStr != null){
                return originalResponse.newBuilder()
                        .body(ResponseBody.create(responseBody.contentType(), originalResponseStr))
                        .build();
            }
        }
        return originalResponse;
    }


    /**
     * Clears every existing WebView cookie before storing global_cookie under the service URL, so
     * only the latest login cookie remains.
     */
    public void synCookies() {
        String url = Constants.APP_NO_TRANS_SERVICE;
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.acceptCookie();
        // Above LOLLIPOP the newer removal calls and flush are used; older levels use the
        // deprecated calls and CookieSyncManager to persist.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookies(null);
            cookieManager.setCookie(url, global_cookie);

            cookieManager.flush();
        } else {
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();
            cookieManager.setCookie(url, global_cookie);
            CookieSyncManager.createInstance(Utils.getApp().getApplicationContext()).sync();
        }
    }

    public static GlideUrl getPhotoCookieUrl(String param){
        String currCookie = "";
        String currToken = "";
        if(!TextUtils.isEmpty(SessionManager.getAppSession().getCookie())){
            currCookie = SessionManager.getAppSession().getCookie() ;
        }
        if(!TextUtils.isEmpty(SessionManager.getAppSession().getToken())){
            currToken = SessionManager.getAppSession().getToken() ;
        }

        // Drops the last slash and everything after it, then appends param; for example a/b/c with
        // param /x.png gives a/b/x.png.
        int index = Constants.APP_NO_TRANS_SERVICE.lastIndexOf("/");
        String baseUrl = Constants.APP_NO_TRANS_SERVICE.substring(0,index) ;
        baseUrl += param ;

        LogUtils.w("getPhotoCookieUrl", baseUrl);

        // Credentials come from SessionManager rather than the static fields; a missing cookie or
        // token is sent as an empty value.
        GlideUrl glideUrl = new GlideUrl(baseUrl, new LazyHeaders.Builder()
                .addHeader("Cookie", currCookie)
                .addHeader("token",currToken)
                .addHeader("userName",SessionManager.getAppSession().getUserName())
                .build());

        return glideUrl;
    }
}
