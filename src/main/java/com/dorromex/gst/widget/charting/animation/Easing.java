/*
 * Easing curves usable anywhere a TimeInterpolator is accepted, mapping time 0..1 to progress
 * 0..1.
 */
package com.dorromex.gst.widget.charting.animation;

import android.animation.TimeInterpolator;

/**
 * 图表动画的缓动曲线
 */
public final class Easing {
    public interface EasingFunction extends TimeInterpolator {
    }

    public static final EasingFunction Linear = new EasingFunction() {
        @Override
        public float getInterpolation(float input) {
            return input;
        }
    };

    public static final EasingFunction EaseInOutQuad = new EasingFunction() {
        @Override
        public float getInterpolation(float input) {
            // The first half accelerates and the second decelerates, meeting at 0.5; input 0.25
            // gives 0.125 and input 0.75 gives 0.875.
            float t = input * 2f;
            if (t < 1f) {
                return 0.5f * t * t;
            }
            t -= 1f;
            return -0.5f * (t * (t - 2f) - 1f);
        }
    };

    private Easing() {
    }
}
