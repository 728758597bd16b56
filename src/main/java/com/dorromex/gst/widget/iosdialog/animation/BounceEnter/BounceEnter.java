/*
 * An enter animation over 700 ms. It scales from half size to 1.05, then to 0.95, then settles at
 * 1, while alpha rises from 0 to full within the first of three equal keyframe steps.
 */
package com.dorromex.gst.widget.iosdialog.animation.BounceEnter;

import android.animation.ObjectAnimator;
import android.view.View;

import com.dorromex.gst.widget.iosdialog.animation.BaseAnimatorSet;

/**
 * 从中间弹出：放大略过头再回弹，同时淡入
 */
public class BounceEnter extends BaseAnimatorSet {
    public BounceEnter() {
        duration = 700;
    }

    @Override
    public void setAnimation(View view) {
        // All three animations run together. The repeated 1 values hold alpha fully opaque while
        // the scale overshoots.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 0, 1, 1, 1),
                ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1.05f, 0.95f, 1),
                ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1.05f, 0.95f, 1));
    }
}
