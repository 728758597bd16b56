// Stand-in for the SuperTextView library's SuperButton: a Button whose background can be a rounded
// outline shape in a chosen stroke colour (setShapeStrokeColor, then setUseShape).
package com.allen.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Button;

public class SuperButton extends Button {
    private int strokeColor = Color.TRANSPARENT;

    public SuperButton(Context context) {
        this(context, null);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperButton setShapeStrokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public void setUseShape() {
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.TRANSPARENT);
        shape.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
        shape.setStroke(Math.max(1, (int) density), strokeColor);
        setBackground(shape);
    }
}
