/*
 * An ImageView whose measured height is forced to equal the width it is offered, so its measured
 * size is always square.
 */
package com.dorromex.gst.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * 图像视图显示正方形图像覆盖整个可用的宽度。
 */
public class SquareImageView extends ImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SquareImageView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    /**
     * 设置宽高比为1:1
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call still runs so ImageView does its own measuring first; the size it sets is
        // then replaced below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Takes the size from the spec rather than the measured width, e.g. a 300 px spec gives a
        // 300 by 300 view. Multiplying by 1F and rounding leaves the width unchanged.
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = Math.round(width*1F);
        setMeasuredDimension(width, height);
    }
}
