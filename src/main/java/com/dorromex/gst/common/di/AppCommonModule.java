/*
 * Dagger module for the app-wide network service and Realm database: each ApiService is a new
 * Retrofit proxy built against the current server address, while all proxies share one lazily
 * built OkHttpClient carrying the cookie interceptor. Each Realm request returns
 * Realm.getDefaultInstance().
 */
package com.dorromex.gst.common.di;

import android.content.Context;

import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.net.CookieInterceptor;
import com.dorromex.gst.utils.Constants;
import com.wjj.easy.easyandroid.mvp.di.modules.AppModule;

import dagger.Module;
import dagger.Provides;

import io.realm.Realm;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 应用级依赖：网络服务和本地数据库
 */
@Module
public class AppCommonModule extends AppModule {

    /**
     * 服务器地址尚未设置时Retrofit使用的占位根地址，接口都以@Url传入完整地址
     */
    private static final String PLACEHOLDER_BASE_URL = "http://localhost/";

    private OkHttpClient okHttpClient;

    public AppCommonModule(Context context) {
        super(context);
    }

    /**
     * 服务器地址可在登录页修改，所以每次提供时都按当前的Constants.APP_SERVICE构建
     */
    @Provides
    ApiService provideApiService() {
        String root = Constants.APP_SERVICE;
        String baseUrl = HttpUrl.parse(root) != null && root.endsWith("/") ? root : PLACEHOLDER_BASE_URL;
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    @Provides
    Realm provideRealm() {
        // Each call opens a new reference to the default Realm, which whoever receives it must
        // close.
        return Realm.getDefaultInstance();
    }

    /**
     * Synchronized so that concurrent providers cannot build two clients; the first call creates
     * the client and later calls reuse it.
     */
    private synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(new CookieInterceptor())
                    .build();
        }
        return okHttpClient;
    }
}
