/*
 * Five-star rating view. Each star is drawn in grey first, then in gold clipped to the filled
 * fraction of starMark. Touch sets whole-star marks from 1 to 5 and notifies the listener.
 * setStarMark accepts fractional marks from 0 to 5 and never notifies.
 */
package com.dorromex.gst.widget.xlhratingbar_lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 星级评分：5颗星，点击或拖动按整颗星评分(最少1颗)，评分变化时回调
 */
public class StarBar extends View {
    private static final int STAR_COUNT = 5;
    private final Paint onPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint offPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private float starMark;
    private OnStarChangeListener onStarChangeListener;

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        onPaint.setColor(Color.parseColor("#FFB815"));
        offPaint.setColor(Color.parseColor("#DDDDDD"));
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    /**
     * 设置评分(0-5)
     */
    public void setStarMark(float mark) {
        // Clamped and drawn without a callback: 7 becomes 5, -2 becomes 0, and 3.5 stays, drawn as
        // three full stars and half of the fourth.
        starMark = Math.max(0, Math.min(STAR_COUNT, mark));
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // While the finger is down, the parent may not take over the gesture, so a drag inside
            // a scrolling container keeps rating; UP releases this.
            getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP);
            float starWidth = getWidth() / (float) STAR_COUNT;
            // Rounds up to the star under the finger: with width 500 each star is 100 wide, so
            // x=250 gives ceil(2.5)=3; x=0 gives 0, clamped to 1 below.
            float mark = starWidth <= 0 ? 1 : (float) Math.ceil(event.getX() / starWidth);
            mark = Math.max(1, Math.min(STAR_COUNT, mark));
            // The listener fires only when the mark actually changes, not on every move event.
            if (mark != starMark) {
                starMark = mark;
                invalidate();
                if (onStarChangeListener != null) {
                    onStarChangeListener.onStarChange(starMark);
                }
            }
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float starWidth = getWidth() / (float) STAR_COUNT;
        // Radius is 90% of half the smaller of the star's cell width and the view height, leaving
        // a margin between stars.
        float radius = Math.min(starWidth, getHeight()) / 2f * 0.9f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = starWidth * i + starWidth / 2f;
            buildStar(cx, cy, radius);
            canvas.drawPath(starPath, offPaint);
            // Filled fraction of star i: with starMark 3.5, star 3 gets 0.5, so the clip covers
            // the left half of its bounding box.
            float fill = Math.max(0, Math.min(1, starMark - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(cx - radius, 0, cx - radius + 2 * radius * fill, getHeight());
                canvas.drawPath(starPath, onPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float cx, float cy, float radius) {
        starPath.reset();
        float inner = radius * 0.4f;
        // Ten vertices, 36 degrees apart, alternating between the outer radius and an inner one of
        // 0.4 times it; starting at -90 degrees puts the first point at the top.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? radius : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
