/*
 * Application entry point that, at process start, initializes the utility library, preferences,
 * Realm and the service address, builds the app-wide Dagger component, and installs lifecycle
 * callbacks that record the latest created and started activities. Static getContext and the
 * instance method getAppComponent expose the application and its component to the rest of the
 * code; both are assigned only inside onCreate.
 */
package com.dorromex.gst;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;
import com.dorromex.gst.common.di.AppCommonComponent;
import com.dorromex.gst.common.di.AppCommonModule;
import com.dorromex.gst.common.di.DaggerAppCommonComponent;
import com.dorromex.gst.manager.ForegroundCallbacks;
import com.dorromex.gst.manager.PreferenceManager;
import com.dorromex.gst.utils.Constants;

import io.realm.Realm;

public class AppApplication extends Application {

    /**
     * 拍照存储使用的FileProvider授权，与清单中的provider一致
     */
    public static final String fileProvider = "com.dorromex.gst.fileprovider";

    /**
     * 应用是否处于后台，由ForegroundCallbacks维护
     */
    public static boolean isRunInBackground;

    /**
     * 最近一次创建的Activity与最近一次启动的Activity，H5页面据此判断是否为返回后重新显示
     */
    public static String createActivity;
    public static String startActiity;

    private static AppApplication instance;

    private AppCommonComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the initializers below run, so getContext is already non-null while they run.
        instance = this;
        Utils.init(this);
        PreferenceManager.init(this);
        Realm.init(this);
        Constants.loadServiceAddress();

        // Built after loadServiceAddress, because AppCommonModule reads Constants.APP_SERVICE each
        // time it provides an ApiService.
        appComponent = DaggerAppCommonComponent.builder()
                .appCommonModule(new AppCommonModule(this))
                .build();

        // Registers its own lifecycle callbacks in addition to the anonymous set below; both sets
        // receive every activity event.
        ForegroundCallbacks.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Only the toString text is kept, so no reference to the activity outlives it.
                createActivity = activity.toString();
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startActiity = activity.toString();
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static Context getContext() {
        return instance;
    }

    public AppCommonComponent getAppComponent() {
        return appComponent;
    }
}
