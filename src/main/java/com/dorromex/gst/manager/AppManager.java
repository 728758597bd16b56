/*
 * Tracks Activity objects in one static synchronized list that callers add to with pushActivity
 * and remove from with popActivity; the last element is treated as the top of the stack. The
 * finish methods remove entries and call finish() on them, and appExit finishes every tracked
 * activity before killing the process. Nothing here adds an activity by itself, so only activities
 * that some caller pushes are tracked. goLogin works apart from the list and starts the login
 * screen in a cleared task.
 */
package com.dorromex.gst.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.dorromex.gst.module.login.LoginActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * The type App manager.
 */
public class AppManager {

    /**
     * Activity stack.
     */
    private static List<Activity> mActivitys = Collections.synchronizedList(new LinkedList<Activity>());
    /**
     * The Tag.
     */
    private static final String TAG = "ActivityManager";
    /**
     * Created lazily by getInstance; the activity list is static, so it is not held by this
     * object.
     */
    private static AppManager instance;

    /**
     * Creates a new AppManager object.
     */
    private AppManager() {
    }

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static AppManager getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    /**
     * Gets activity list.
     *
     * @return the activity list
     */
    public List<Activity> getActivitys() {
        // Hands out the live synchronized list, not a copy, so caller changes alter tracking, and
        // iterating it needs a lock on the list.
        return mActivitys;
    }

    /**
     * Push activity.
     *
     * @param activity the activity
     */
    public void pushActivity(Activity activity) {
        // Appends at the end, so the newest push becomes the top; duplicates are not checked, and
        // pushing the same activity twice stores it twice.
        mActivitys.add(activity);
        LogUtils.d("activityList:size:" + mActivitys.size());
    }

    /**
     * 移除指定activity
     *
     * @param activity the activity
     */
    public void popActivity(Activity activity) {
        if (mActivitys != null && !mActivitys.isEmpty()) {

            // remove(Object) drops only the first occurrence, so one of two duplicate entries
            // stays after a single pop.
            if (mActivitys.contains(activity))
                mActivitys.remove(activity);

            LogUtils.d("activityList:size:" + mActivitys.size());
        }
    }

    /**
     * 获取当前Activity（）
     *
     * @return the activity
     */
    public Activity currentActivity() {
        if (mActivitys == null || mActivitys.isEmpty()) {
            return null;
        }
        // The top is the last index: with [A, B, C] the size is 3 and index 2 returns C.
        return mActivitys.get(mActivitys.size() - 1);
    }

    /**
     * 结束当前Activity（）
     */
    public void finishCurrentActivity() {
        if (mActivitys == null || mActivitys.isEmpty()) {
            return;
        }
        // Same element currentActivity returns; finishActivity then removes it and finishes it.
        Activity activity = mActivitys.get(mActivitys.size() - 1);
        finishActivity(activity);
    }

    /**
     * 结束指定类名的Activity
     *
     * @param cls the cls
     */
    public void finishActivity(Class<?> cls) {
        if (mActivitys == null || mActivitys.isEmpty()) {
            return;
        }
        // iterate over a copy, finishActivity removes from the list
        for (Activity activity : new ArrayList<>(mActivitys)) {
            // Matches the exact runtime class, so subclasses of cls are skipped, and every
            // matching instance is finished, not only the first.
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 结束指定的Activity
     *
     * @param activity the activity
     */
    public void finishActivity(Activity activity) {
        // When the list is empty the method returns early, so an activity passed in while nothing
        // is tracked is not finished.
        if (mActivitys == null || mActivitys.isEmpty()) {
            return;
        }
        if (activity != null) {
            // Removed from tracking before finish() is called, so a later currentActivity no
            // longer returns it.
            mActivitys.remove(activity);
            activity.finish();
        }
    }

    /**
     * Find activity activity.
     *
     * @param cls the cls
     * @return the activity
     */
    public Activity findActivity(Class<?> cls) {
        // Returns the first match in push order, which is the oldest instance of that class, or
        // null when none is found.
        if (mActivitys != null) for (Activity activity : mActivitys) {
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * 获取栈顶Activity
     *
     * @return the top activity
     */
    public Activity getTopActivity() {
        int index;
        // Holding the list's lock keeps size and get together, so no removal can land between
        // them; an empty list gives index -1 and returns null.
        synchronized (mActivitys) {
            index = mActivitys.size() - 1;
            if (index < 0) {
                return null;
            }
            return mActivitys.get(index);
        }
    }

    /**
     * 获取栈顶Activity的 ClassName
     *
     * @return the top activity name
     */
    public String getTopActivityName() {
        int index;
        Activity activity;
        synchronized (mActivitys) {
            index = mActivitys.size() - 1;
            if (index < 0) {
                return null;
            }
            activity = mActivitys.get(index);
        }
        // getName runs outside the lock on the captured reference and gives the fully qualified
        // class name.
        return activity.getClass().getName();
    }

    /**
     * Finish all activity.
     */
    public void finishAllActivity() {
        if (mActivitys == null) {
            return;
        }
        // Finishes each tracked activity in push order, then empties the list with one clear()
        // instead of removing entries one by one.
        for (Activity activity : mActivitys) {
            activity.finish();
        }
        mActivitys.clear();
    }

    /**
     * App exit.
     *
     * @param context the context
     */
    public void appExit(Context context) {
        // Activities are finished first, then the process is killed; System.exit runs only if
        // killProcess returns.
        try {
            LogUtils.e("app exit");
            finishAllActivity();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void goLogin() {
        Intent intent = new Intent();
        // The application context is used because no Activity is at hand; starting from it needs
        // FLAG_ACTIVITY_NEW_TASK, and FLAG_ACTIVITY_CLEAR_TASK leaves the login screen alone in
        // its task. This method does not change the tracked list.
        intent.setClass(Utils.getApp().getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Utils.getApp().getApplicationContext().startActivity(intent);
    }
}
