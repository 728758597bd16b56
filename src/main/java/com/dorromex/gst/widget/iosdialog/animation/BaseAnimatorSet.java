/*
 * The base for view animations. playOn resets alpha, scale and translation, builds a fresh
 * AnimatorSet, lets the subclass fill it, applies the duration and starts it. Subclasses set the
 * duration in their constructor, and duration() overrides it in a chain.
 */
package com.dorromex.gst.widget.iosdialog.animation;

import android.animation.AnimatorSet;
import android.view.View;

/**
 * 对话框进出场动画：子类在setAnimation里给animatorSet加入动画
 */
public abstract class BaseAnimatorSet {
    protected long duration = 500;
    protected AnimatorSet animatorSet = new AnimatorSet();

    public abstract void setAnimation(View view);

    public BaseAnimatorSet duration(long duration) {
        this.duration = duration;
        return this;
    }

    public AnimatorSet getAnimatorSet() {
        return animatorSet;
    }

    /**
     * 先把view恢复原状再播放
     */
    public void playOn(View view) {
        view.setAlpha(1);
        view.setScaleX(1);
        view.setScaleY(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
        // Builds a new set on every play, so a dialog shown again does not reuse a finished set.
        // getAnimatorSet returns this latest set, so listeners must be added after playOn.
        animatorSet = new AnimatorSet();
        setAnimation(view);
        animatorSet.setDuration(duration);
        animatorSet.start();
    }
}
