/*
 * Divider for a horizontal list: each item before the last of the itemCount given at construction
 * gets a right gap of dividerWidth, filled with the colour. itemCount is not read from the
 * adapter, so it has to match the adapter's size for the last item to stay without a gap.
 */
package com.dorromex.gst.widget.y_divideritemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 横向列表的竖分隔线：前itemCount-1项右侧留出dividerDp宽的间隔并填充颜色
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int itemCount;
    private final int dividerWidth;
    private final Paint paint = new Paint();

    public HorizontalDividerItemDecoration(Context context, int itemCount, float dividerDp, int colorRes) {
        this.itemCount = itemCount;
        // dp converted to rounded pixels, never less than 1.
        this.dividerWidth = Math.max(1, (int) (dividerDp * context.getResources().getDisplayMetrics().density + 0.5f));
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With itemCount 4, positions 0 to 2 get the gap and position 3 and detached views
        // (position -1) get none.
        outRect.set(0, 0, position >= 0 && position < itemCount - 1 ? dividerWidth : 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position >= 0 && position < itemCount - 1) {
                // The strip covers only the child's own height, from its top to its bottom.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + dividerWidth, child.getBottom(), paint);
            }
        }
    }
}
