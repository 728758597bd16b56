/*
 * An enter animation over 700 ms. It drops the view from one screen height above, overshoots to 30
 * px, pulls back to -10 px and rests at 0, while fading in early.
 */
package com.dorromex.gst.widget.iosdialog.animation.BounceEnter;

import android.animation.ObjectAnimator;
import android.view.View;

import com.dorromex.gst.widget.iosdialog.animation.BaseAnimatorSet;

/**
 * 从屏幕上方落下并回弹
 */
public class BounceTopEnter extends BaseAnimatorSet {
    public BounceTopEnter() {
        duration = 700;
    }

    @Override
    public void setAnimation(View view) {
        // The negative screen height in pixels, so the view starts fully off-screen above.
        float from = -view.getResources().getDisplayMetrics().heightPixels;
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 0, 1, 1, 1),
                ObjectAnimator.ofFloat(view, "translationY", from, 30, -10, 0));
    }
}
