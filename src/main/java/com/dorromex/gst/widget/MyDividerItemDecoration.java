/*
 * Draws a divider drawable between RecyclerView items in a vertical or horizontal orientation. The
 * constructor takes the drawable from the theme's listDivider attribute, and setDrawable can
 * replace it. getItemOffsets reserves the drawable's intrinsic height below each item, or its
 * intrinsic width to the right, and onDraw paints the divider inside that reserved strip. With no
 * drawable, no space is reserved and nothing is drawn.
 */
package com.dorromex.gst.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

/**
 * 自定义的通用的分隔线
 */
public class MyDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * A single attribute, so the drawable is read at index 0.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    public static final int HORIZONTAL = 0;

    public static final int VERTICAL = 1;

    private Drawable mDivider;

    private int mOrientation;

    private final Rect mBounds = new Rect();

    public MyDividerItemDecoration(Context context, int orientation) {

        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        if (mDivider == null) {
            Log.w("DividerItem", "@android:attr/listDivider was not set in the theme used for this " +
                    "DividerItemDecoration. Please set that attribute all call setDrawable()");
        }
        // The TypedArray is recycled only after the drawable has been read from it.
        a.recycle();
        setOrientation(orientation);

    }

    // 设置分隔线方向
    public void setOrientation(int orientation) {
        // Only the values 0 and 1 are accepted; anything else throws.
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        mOrientation = orientation;
    }

    // 设置分隔线的图片资源
    public void setDrawable(@NonNull Drawable drawable) {
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        mDivider = drawable;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Drawing is skipped with no layout manager or no drawable, matching the zero offsets in
        // getItemOffsets.
        if (parent.getLayoutManager() == null || mDivider == null) {
            return;
        }
        if (mOrientation == VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        // Saved so the padding clip below is undone by restore.
        c.save();// 保存当前Canvas（画布）
        final int left; //分隔线左坐标
        final int right; //分隔线右左标

        /**
         * 下面这个判断主要解决RecyclerView没有设置paddingLeft和paddingRight时
         * 绘制的分隔线的宽度超出了 item 的宽度，导致分隔线被截断
         */
        if (parent.getClipToPadding()) {
            // 获取RecyclerView的左边坐标
            left = parent.getPaddingLeft();
            // 获取RecyclerView的右边坐标
            right = parent.getWidth() - parent.getPaddingRight();
            // 手动把 Canvas 裁剪了，裁剪区域是往内缩减了相当于 paddingLeft 和 paddingRight 的大小。
            c.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            // Without padding clipping, the divider spans the full width of the list.
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        // The loop stops one child short, so no divider is drawn after the last visible child,
        // although its offset is still reserved.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            // 通过此API来获取一个View的边界矩形，包括它的的 decoration insets(有需要的话)
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            // 加上子View的位移
            final int bottom = mBounds.bottom + Math.round(child.getTranslationY());
            // The divider sits at the bottom of the decorated bounds, inside the offset. For
            // example, bounds bottom 300 and an intrinsic height of 2 draw from 298 to 300.
            final int top = bottom - mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
        c.restore();
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        c.save();
        final int top; //分隔线的上坐标
        final int bottom; //分隔符的下坐标

        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            // Clips to the padded area so dividers do not paint over the padding.
            c.clipRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }

        final int childCount = parent.getChildCount();
        // Unlike the vertical case, every child, including the last, gets a divider on its right
        // edge.
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, mBounds);
            // 加上子View的位移
            final int right = mBounds.right + Math.round(child.getTranslationX());
            // Mirrors the vertical case: for example, right 120 and an intrinsic width of 4 span
            // 116 to 120.
            final int left = right - mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
        c.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (mOrientation == VERTICAL) {
            // The reserved strip equals the drawable's intrinsic size, which is where onDraw
            // paints it.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight()); // 设置Item的偏移量
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}
