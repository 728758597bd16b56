/*
 * An enter animation over 300 ms. It moves the view up from one screen height below to its own
 * place, while alpha goes from 0.2 to 1.
 */
package com.dorromex.gst.widget.iosdialog.animation.SlideEnter;

import android.animation.ObjectAnimator;
import android.view.View;

import com.dorromex.gst.widget.iosdialog.animation.BaseAnimatorSet;

/**
 * 从屏幕底部滑入
 */
public class SlideBottomEnter extends BaseAnimatorSet {
    public SlideBottomEnter() {
        duration = 300;
    }

    @Override
    public void setAnimation(View view) {
        // The positive screen height in pixels, so the view starts below the bottom edge.
        float from = view.getResources().getDisplayMetrics().heightPixels;
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "translationY", from, 0),
                ObjectAnimator.ofFloat(view, "alpha", 0.2f, 1));
    }
}
