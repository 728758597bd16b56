/*
 * ViewPager whose user swiping can be turned off; while it is off, both touch hooks return false
 * without calling ViewPager, so drags are neither intercepted nor turn pages.
 */
package com.dorromex.gst.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可关闭左右滑动翻页的ViewPager，关闭后只能用setCurrentItem切换页面
 */
public class CustomViewPager extends ViewPager {
    private boolean slidingEnable = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlidingEnable(boolean slidingEnable) {
        this.slidingEnable = slidingEnable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The short-circuit skips the superclass entirely when disabled, so its drag tracking
        // never begins.
        return slidingEnable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return slidingEnable && super.onTouchEvent(ev);
    }
}
