/*
 * GridView that reports the full height of all its rows, so an enclosing scroll container does the
 * scrolling, and that raises a public flag from measuring until layout.
 */
package com.dorromex.gst.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 放在ScrollView里的GridView：高度按全部行展开，不自己滚动。
 * 测量期间isOnMeasure为true，适配器可据此跳过加载图片。
 */
public class GridViewForScrollView extends GridView {
    /**
     * True from the start of onMeasure until the next onLayout; outside code may read it to tell
     * measure passes from real ones.
     */
    public boolean isOnMeasure;

    public GridViewForScrollView(Context context) {
        super(context);
    }

    public GridViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewForScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        isOnMeasure = true;
        // A huge AT_MOST bound lets GridView measure its whole content; the shift by two keeps the
        // size clear of the top two bits, where a MeasureSpec stores its mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        isOnMeasure = false;
        super.onLayout(changed, l, t, r, b);
    }
}
