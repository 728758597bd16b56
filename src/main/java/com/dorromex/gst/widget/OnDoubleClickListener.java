/*
 * Touch listener that fires the callback when two ACTION_DOWN events arrive within 300 ms, keeping
 * only the previous down time as state.
 */
package com.dorromex.gst.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * 双击监听：两次按下间隔不超过300毫秒时回调onDoubleClick
 */
public class OnDoubleClickListener implements View.OnTouchListener {
    private static final long DOUBLE_CLICK_INTERVAL = 300;
    private final DoubleClickCallback callback;
    private long lastDownTime;

    public interface DoubleClickCallback {
        void onDoubleClick();
    }

    public OnDoubleClickListener(DoubleClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long downTime = event.getEventTime();
            // Zero means no first press is pending; resetting to zero after a match makes a third
            // quick tap start a new pair instead of firing again.
            if (lastDownTime != 0 && downTime - lastDownTime <= DOUBLE_CLICK_INTERVAL) {
                lastDownTime = 0;
                if (callback != null) {
                    callback.onDoubleClick();
                }
            } else {
                lastDownTime = downTime;
            }
        }
        // Every event is consumed, so the view's own click handling does not run.
        return true;
    }
}
