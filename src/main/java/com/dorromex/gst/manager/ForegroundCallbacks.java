/*
 * Process-wide singleton fed by activity lifecycle callbacks: it counts started activities to set
 * AppApplication.isRunInBackground and remembers the resumed activity. A media-store observer,
 * registered in init, checks the newest image on every change and, when it is a new screenshot and
 * an activity is resumed, shows a ScreenShotDialog there. When the started count drops to zero,
 * the registered share dialog is dismissed and forgotten. get falls back to init when no instance
 * exists yet.
 */
package com.dorromex.gst.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.dorromex.gst.AppApplication;
import com.dorromex.gst.widget.dialog.ScreenShotDialog;
import com.dorromex.gst.widget.iosdialog.dialogsamples.extra.ShareBottomDialog;

/**
 * 监听应用前后台切换：按已启动的Activity计数，切到后台时关闭悬浮的截图分享框；
 * 前台时监听相册新增的截图，在当前界面弹出截图分享框
 */
public class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Set by init; get creates it on demand if init has not run.
     */
    private static ForegroundCallbacks instance;

    /**
     * Number of activities between onStart and onStop, where zero means background. For example,
     * opening B over A gives A started (1), B started (2), then A stopped (1), so the app stays in
     * the foreground.
     */
    private int startedCount;
    private ShareBottomDialog shareBottomDialog;
    private Activity resumedActivity;
    private String screenShotPath;

    /**
     * 在Application创建时调用一次
     */
    public static ForegroundCallbacks init(Application application) {
        instance = new ForegroundCallbacks();
        application.registerActivityLifecycleCallbacks(instance);
        instance.watchScreenShot(application);
        return instance;
    }

    private void watchScreenShot(final Context context) {
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true,
                new ContentObserver(new Handler(Looper.getMainLooper())) {
                    @Override
                    public void onChange(boolean selfChange) {
                        showScreenShot(context);
                    }
                });
    }

    /**
     * 相册最新一张图片是新的截图且应用在前台时，弹出截图分享框
     */
    private void showScreenShot(Context context) {
        String path = null;
        // Sorting by DATE_ADDED descending makes the first row the newest image; only its DATA
        // column, the file path, is read.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " desc");
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        // Returns for a missing path, the path already handled, any path without "screenshot" in
        // any letter case, and when no activity is resumed or it is finishing. For example,
        // ".../Screenshots/Screenshot_1.png" passes once; a later change with the same newest file
        // stops here.
        if (path == null || path.equals(screenShotPath) || !path.toLowerCase().contains("screenshot")
                || resumedActivity == null || resumedActivity.isFinishing()) {
            return;
        }
        // Recorded before showing, so further media changes for the same file do not open a second
        // dialog.
        screenShotPath = path;
        ScreenShotDialog dialog = new ScreenShotDialog(resumedActivity);
        dialog.show();
        dialog.setImageByPath(path);
    }

    /**
     * 最近一次截图的文件路径，分享框分享这张图片
     */
    public String getScreenShotPath() {
        return screenShotPath;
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
        // Any start means foreground, whatever other activities do afterwards.
        startedCount++;
        AppApplication.isRunInBackground = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        // Clamped at zero so that a stop without a counted start, such as for an activity started
        // before registration, cannot drive the count negative.
        if (startedCount <= 0) {
            startedCount = 0;
            AppApplication.isRunInBackground = true;
            if (shareBottomDialog != null && shareBottomDialog.isShowing()) {
                shareBottomDialog.dismiss();
            }
            // Cleared even when not showing, so the stale dialog is not dismissed on a later
            // background switch.
            shareBottomDialog = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Only clears when the pausing activity is the one recorded, so a late pause of an old
        // activity after a new one resumed keeps the new one.
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
