/*
 * Reports size changes of an activity's decor view: it listens to every layout of that view and
 * forwards only those where the width or height differs from the previous layout.
 */
package com.dorromex.gst.manager;

import android.app.Activity;
import android.view.View;

/**
 * 监听Activity窗口大小变化(如横竖屏切换)
 */
public class WindowSizeChangeNotifier implements View.OnLayoutChangeListener {

    public interface OnWindowSizeChangedListener {
        void onWindowSizeChanged(int w, int h, int oldw, int oldh);
    }

    private final OnWindowSizeChangedListener listener;

    public WindowSizeChangeNotifier(Activity activity, OnWindowSizeChangedListener listener) {
        this.listener = listener;
        activity.getWindow().getDecorView().addOnLayoutChangeListener(this);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int w = right - left;
        int h = bottom - top;
        int oldw = oldRight - oldLeft;
        int oldh = oldBottom - oldTop;
        // Layouts that only move the view are filtered out; for example, rotating from 1080x1920
        // to 1920x1080 reports (1920, 1080, 1080, 1920).
        if (w != oldw || h != oldh) {
            listener.onWindowSizeChanged(w, h, oldw, oldh);
        }
    }
}
