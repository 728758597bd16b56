/*
 * Grid divider that gives each cell a gap of dividerWidth on its right, except in the last column,
 * and below it, except in the last row, then fills those gaps with the colour. The column and row
 * come from the adapter position divided by spanCount, which fits a vertical grid where every item
 * takes one span.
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
 * 网格分隔线：每格右侧(最后一列除外)和下方(最后一行除外)留出dividerDp宽的间隔并填充颜色
 */
public class GridViewDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int dividerWidth;
    private final Paint paint = new Paint();

    public GridViewDividerItemDecoration(Context context, int spanCount, float dividerDp, int colorRes) {
        // At least 1, so the divisions and remainders below never divide by zero.
        this.spanCount = Math.max(1, spanCount);
        // dp converted to rounded pixels, at least 1: 1dp at density 2.75 gives 3.25, which
        // becomes 3.
        this.dividerWidth = Math.max(1, (int) (dividerDp * context.getResources().getDisplayMetrics().density + 0.5f));
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view without an adapter position, such as one being removed, gets no gap.
        if (position < 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(0, 0, isLastColumn(position) ? 0 : dividerWidth,
                isLastRow(position, state.getItemCount()) ? 0 : dividerWidth);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position < 0) {
                continue;
            }
            if (!isLastColumn(position)) {
                // The vertical strip extends dividerWidth below the cell to fill the corner where
                // it meets the horizontal strip.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + dividerWidth,
                        child.getBottom() + dividerWidth, paint);
            }
            if (!isLastRow(position, count)) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(),
                        child.getBottom() + dividerWidth, paint);
            }
        }
    }

    private boolean isLastColumn(int position) {
        return position % spanCount == spanCount - 1;
    }

    private boolean isLastRow(int position, int itemCount) {
        // Row count rounded up: 7 items in 3 columns give 3 rows, so positions 6 and above are in
        // the last row, and positions 3 to 5 still get a bottom gap.
        int rows = (itemCount + spanCount - 1) / spanCount;
        return position / spanCount == rows - 1;
    }
}
