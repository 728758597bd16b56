/*
 * A generic dialog base whose setters return the subclass type T for chaining. The constructor
 * drops the title bar and caches the display metrics. onCreate puts the subclass view inside
 * ll_control_height, which sits in a transparent ll_top that fills the window. onStart refreshes
 * the subclass UI, sizes the container from the scales and plays the show animation. dismiss plays
 * the dismiss animation first when one is set.
 */
package com.dorromex.gst.widget.iosdialog.dialog.widget.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.dorromex.gst.widget.iosdialog.animation.BaseAnimatorSet;

/**
 * 对话框基类：窗口铺满屏幕，内容放在ll_control_height里，宽高按屏幕比例设置，
 * 点击内容以外的地方关闭(setCanceledOnTouchOutside为false时不关闭)。
 * 子类在onCreateView里创建内容，在setUiBeforShow里每次显示前刷新内容。
 */
public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {
    protected Context context;
    protected DisplayMetrics dm;
    /** 铺满窗口的根布局 */
    protected LinearLayout ll_top;
    /** 内容容器，宽高由widthScale、heightScale决定 */
    protected LinearLayout ll_control_height;
    /** 宽、高占屏幕的比例，0为自适应内容 */
    protected float widthScale = 1;
    /**
     * 0 by default, so the height wraps the content.
     */
    protected float heightScale;
    private BaseAnimatorSet showAnim;
    private BaseAnimatorSet dismissAnim;
    /**
     * ll_top fills the window, so taps beside the content are handled by the ll_top listener using
     * this flag.
     */
    private boolean cancelOnTouchOutside = true;
    /**
     * Stops a second dismiss from starting another animation while one is already running.
     */
    private boolean isDismissing;

    public BaseDialog(Context context) {
        super(context);
        // Must run before setContentView, which only happens later in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context = context;
        this.dm = context.getResources().getDisplayMetrics();
    }

    public abstract View onCreateView();

    public abstract void setUiBeforShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ll_top = new LinearLayout(context);
        ll_top.setGravity(getContentGravity());
        ll_control_height = new LinearLayout(context);
        ll_control_height.setOrientation(LinearLayout.VERTICAL);
        // Clickable, so taps on the content are consumed there and never reach the close listener
        // on ll_top.
        ll_control_height.setClickable(true);
        ll_control_height.addView(onCreateView(), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ll_top.addView(ll_control_height);
        setContentView(ll_top, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = getWindow();
        // The transparent background and full-screen layout let ll_top cover the screen while only
        // the content is visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ll_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelOnTouchOutside) {
                    dismiss();
                }
            }
        });
    }

    /**
     * 内容在窗口中的位置，默认居中
     */
    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs before sizing, so the subclass views are up to date when shown.
        setUiBeforShow();
        // A scale of 0.88 on a 1080 px wide screen gives (int)950.4 = 950 px. A scale of 0 means
        // WRAP_CONTENT.
        int width = widthScale == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (dm.widthPixels * widthScale);
        int height = heightScale == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (dm.heightPixels * heightScale);
        ll_control_height.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        if (showAnim != null) {
            // The container is created in onCreate, so it is never null here. playOn resets the
            // view first, so every show starts from the same state.
            showAnim.playOn(ll_control_height);
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        this.cancelOnTouchOutside = cancel;
        super.setCanceledOnTouchOutside(cancel);
    }

    @Override
    public void dismiss() {
        // With no dismiss animation, or before onCreate has built the views, the dialog closes at
        // once.
        if (dismissAnim == null || ll_control_height == null) {
            super.dismiss();
            return;
        }
        // Later calls made during the animation are ignored.
        if (isDismissing) {
            return;
        }
        isDismissing = true;
        dismissAnim.playOn(ll_control_height);
        // Must come after playOn, which replaces the set. The listener still gets the end event
        // because the animation runs asynchronously.
        dismissAnim.getAnimatorSet().addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isDismissing = false;
                // Calls Dialog.dismiss directly and skips this override, so the dismiss animation
                // does not run again.
                BaseDialog.super.dismiss();
            }
        });
    }

    /**
     * The unchecked cast holds only if each subclass passes itself as T, as in NormalDialog
     * extends BaseDialog<NormalDialog>.
     */
    @SuppressWarnings("unchecked")
    public T widthScale(float widthScale) {
        this.widthScale = widthScale;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T heightScale(float heightScale) {
        this.heightScale = heightScale;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T showAnim(BaseAnimatorSet showAnim) {
        this.showAnim = showAnim;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T dismissAnim(BaseAnimatorSet dismissAnim) {
        this.dismissAnim = dismissAnim;
        return (T) this;
    }

    protected int dp2px(float dp) {
        // Rounds to the nearest pixel: 15 dp at density 2.75 is 41.25, plus 0.5 is 41.75, which
        // becomes 41.
        return (int) (dp * dm.density + 0.5f);
    }
}
