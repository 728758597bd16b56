package com.dorromex.gst.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.dorromex.gst.AppApplication;
import com.dorromex.gst.widget.iosdialog.dialogsamples.extra.ShareBottomDialog;

/**
 * 监听应用前后台切换：按已启动的Activity计数，切到后台时关闭悬浮的截图分享框
 */
public class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {

    private static ForegroundCallbacks instance;

    private int startedCount;
    private ShareBottomDialog shareBottomDialog;

    /**
     * 在Application创建时调用一次
     */
    public static ForegroundCallbacks init(Application application) {
        instance = new ForegroundCallbacks();
        application.registerActivityLifecycleCallbacks(instance);
        return instance;
    }

    public static ForegroundCallbacks get(Context context) {
        if (instance == null) {
            return init((Application) context.getApplicationContext());
        }
        return instance;
    }

    public void setShareBottomDialog(ShareBottomDialog shareBottomDialog) {
        this.shareBottomDialog = shareBottomDialog;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        AppApplication.isRunInBackground = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        if (startedCount <= 0) {
            startedCount = 0;
            AppApplication.isRunInBackground = true;
            if (shareBottomDialog != null && shareBottomDialog.isShowing()) {
                shareBottomDialog.dismiss();
            }
            shareBottomDialog = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
