/*
 * Draws a circular progress indicator: a full background ring, a round-capped arc whose sweep is
 * proportional to the current percent, and the truncated percent plus a unit centered inside.
 * setPercentData clamps the target and restarts a one-second animator from 0. Each animation frame
 * writes percent and invalidates, so onDraw always renders the latest animated value.
 */
package com.dorromex.gst.widget;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 环形百分比：灰色底环上按百分比画彩色圆弧(从顶部顺时针)，中间显示数值和单位，数值变化带动画
 */
public class CirclePercentBar extends View {
    /**
     * Ring and arc get the same stroke width, so the arc exactly covers the ring; onDraw reads the
     * width from arcPaint to inset the radius.
     */
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    /**
     * Current animated value in the range 0..100, written only by the animator callback and 0
     * until the first animation runs.
     */
    private float percent;
    private String unit = "%";
    private ValueAnimator animator;

    public CirclePercentBar(Context context) {
        this(context, null);
    }

    public CirclePercentBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(6 * density);
        ringPaint.setColor(Color.parseColor("#E6E6E6"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(6 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.parseColor("#00CBA9"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * density);
    }

    /**
     * 设置百分比(0-100)和单位，按interpolator从0动画到该值
     */
    public void setPercentData(float data, String unit, TimeInterpolator interpolator) {
        // A null unit becomes empty so that the string concatenation in onDraw never prints
        // "null".
        this.unit = unit == null ? "" : unit;
        // Cancelling the previous run keeps two animators from writing percent in turn when a new
        // value arrives before the last animation ends.
        if (animator != null) {
            animator.cancel();
        }
        // The target is clamped to 0..100, so 130 animates to 100 and -5 to 0; every call restarts
        // from 0 rather than from the value on screen.
        animator = ValueAnimator.ofFloat(0, Math.max(0, Math.min(100, data)));
        animator.setDuration(1000);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                percent = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public float getPercent() {
        return percent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = arcPaint.getStrokeWidth();
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Strokes are centered on the path, so half the stroke is subtracted: a 200 px square with
        // a 12 px stroke gives radius 94, and the outer edge lands exactly at 100.
        float radius = size / 2f - stroke / 2f;
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawCircle(cx, cy, radius, ringPaint);
        // Start angle -90 is twelve o'clock; 25 percent sweeps 90 degrees clockwise.
        canvas.drawArc(arcRect, -90, 360 * percent / 100f, false, arcPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent plus descent centers the glyphs
        // vertically on cy; the int cast truncates, so 99.7 shows as 99.
        canvas.drawText((int) percent + unit, cx, cy - (fm.ascent + fm.descent) / 2f, textPaint);
    }
}
