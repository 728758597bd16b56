/*
 * A BaseDialog base for sheets anchored at the bottom: full width and sliding up with
 * SlideBottomEnter. Subclasses can still replace these defaults through the chained setters.
 */
package com.dorromex.gst.widget.iosdialog.dialog.widget.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.dorromex.gst.widget.iosdialog.animation.SlideEnter.SlideBottomEnter;

/**
 * 从底部弹出、铺满宽度的对话框。传入animateView时，对话框显示期间把它略微缩小，关闭后恢复。
 */
public abstract class BottomBaseDialog<T extends BottomBaseDialog<T>> extends BaseDialog<T> {
    private View animateView;

    public BottomBaseDialog(Context context) {
        this(context, null);
    }

    public BottomBaseDialog(Context context, View animateView) {
        super(context);
        this.animateView = animateView;
        widthScale(1);
        showAnim(new SlideBottomEnter());
    }

    @Override
    protected int getContentGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void onStart() {
        // Runs after the base class has sized the content and started the show animation.
        super.onStart();
        if (animateView != null) {
            animateView.animate().scaleX(0.9f).scaleY(0.9f).setDuration(300).start();
        }
    }

    @Override
    protected void onStop() {
        // Dialog.dismiss leads to onStop, so the view goes back to full size when the sheet
        // closes.
        super.onStop();
        if (animateView != null) {
            animateView.animate().scaleX(1f).scaleY(1f).setDuration(300).start();
        }
    }
}
