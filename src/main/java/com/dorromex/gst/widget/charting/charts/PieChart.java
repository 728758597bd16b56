/*
 * Renders a pie chart from one data set: onDraw derives the center and radius, then draws slices,
 * the hole and its ring, values, labels, legend and description, in that order. Each sweep is an
 * entry's absolute value over the data's sum, scaled by the phase that animateY runs from 0 to 1.
 * Touch handling shares centerX, centerY and radius with drawing: a drag past the touch slop
 * rotates the chart, and a short tap maps its angle back to a slice index, toggles the single
 * highlight and notifies the listener.
 */
package com.dorromex.gst.widget.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.dorromex.gst.widget.charting.animation.Easing;
import com.dorromex.gst.widget.charting.components.Description;
import com.dorromex.gst.widget.charting.components.Legend;
import com.dorromex.gst.widget.charting.data.PieData;
import com.dorromex.gst.widget.charting.data.PieDataSet;
import com.dorromex.gst.widget.charting.data.PieEntry;
import com.dorromex.gst.widget.charting.highlight.Highlight;
import com.dorromex.gst.widget.charting.listener.OnChartValueSelectedListener;
import com.dorromex.gst.widget.charting.utils.ViewPortHandler;

import java.util.Locale;

/**
 * 饼图：按数值比例画各扇区(从rotationAngle起顺时针，0度为3点钟方向)，可画中间的洞、
 * 扇区数值(内部或带引线在外部)、扇区名称和图例。点击扇区选中并外移，再次点击或点击饼图以外取消选中；
 * 可拖动旋转。尺寸设置(偏移、字号、间距)单位为dp。
 */
public class PieChart extends View {
    private PieData data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private OnChartValueSelectedListener selectedListener;

    private float dragDecelerationFrictionCoef = 0.9f;
    private CharSequence centerText = "";
    private boolean drawCenterText = true;
    private float extraLeft, extraTop, extraRight, extraBottom;
    private float entryLabelTextSize = 13f;
    private boolean drawEntryLabels = true;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    /**
     * Start of the first slice in degrees, kept in [0, 360); 0 points right and angles grow
     * clockwise on screen, so 270 is twelve o'clock.
     */
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean highlightPerTapEnabled = true;
    /**
     * At most one slice is highlighted; the highlight's x holds the entry index.
     */
    private Highlight highlight;
    /**
     * Fraction that scales every sweep; it stays 1 unless animateY runs, so the chart is otherwise
     * drawn complete.
     */
    private float phase = 1f;
    private ValueAnimator animator;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint legendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF sliceRect = new RectF();
    /**
     * Recomputed by computeCircle on every draw and on each ACTION_DOWN; onTap relies on the
     * values from the latest of these calls.
     */
    private float centerX, centerY, radius;

    private final int touchSlop;
    /**
     * touchStartAngle is the finger's angle minus the rotation at touch-down, so during a drag the
     * pie follows the finger without jumping.
     */
    private float downX, downY, touchStartAngle;
    /**
     * Latches once a drag passes the slop, so the gesture can no longer become a tap even if the
     * finger returns near its start.
     */
    private boolean rotating;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        slicePaint.setStyle(Paint.Style.FILL);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(1));
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public void setData(PieData data) {
        this.data = data;
        // Selection is cleared because an index kept from the old data need not refer to the same
        // entry in the new data.
        this.highlight = null;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectedListener = listener;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        this.dragDecelerationFrictionCoef = coef;
    }

    public void setCenterText(CharSequence centerText) {
        this.centerText = centerText == null ? "" : centerText;
        invalidate();
    }

    public void setDrawCenterText(boolean drawCenterText) {
        this.drawCenterText = drawCenterText;
        invalidate();
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
        invalidate();
    }

    public void setEntryLabelTextSize(float size) {
        this.entryLabelTextSize = size;
        invalidate();
    }

    public void setDrawEntryLabels(boolean drawEntryLabels) {
        this.drawEntryLabels = drawEntryLabels;
        invalidate();
    }

    public void setDrawHoleEnabled(boolean drawHole) {
        this.drawHole = drawHole;
        invalidate();
    }

    public void setHoleColor(int holeColor) {
        this.holeColor = holeColor;
        invalidate();
    }

    public void setTransparentCircleColor(int color) {
        this.transparentCircleColor = color;
        invalidate();
    }

    public void setTransparentCircleAlpha(int alpha) {
        this.transparentCircleAlpha = alpha;
        invalidate();
    }

    /**
     * 洞的半径，占饼图半径的百分比
     */
    public void setHoleRadius(float percent) {
        this.holeRadius = percent;
        invalidate();
    }

    /**
     * 洞外半透明圆环的半径，占饼图半径的百分比
     */
    public void setTransparentCircleRadius(float percent) {
        this.transparentCircleRadius = percent;
        invalidate();
    }

    public void setRotationAngle(float angle) {
        // -30 is stored as 330 and 725 as 5.
        this.rotationAngle = normalize(angle);
        invalidate();
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationEnabled(boolean rotationEnabled) {
        this.rotationEnabled = rotationEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTapEnabled = enabled;
    }

    /**
     * 设置选中的扇区，null为不选中；不回调监听
     */
    public void highlightValues(Highlight[] highs) {
        // Only the first highlight is kept; an empty array clears the selection just like null.
        highlight = highs == null || highs.length == 0 ? null : highs[0];
        invalidate();
    }

    /**
     * 扇区从0展开到完整的动画
     */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        if (animator != null) {
            animator.cancel();
        }
        // Each call cancels any running animation and replays the slices from nothing to full.
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        if (easing != null) {
            animator.setInterpolator(easing);
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    private boolean hasData() {
        // Both onDraw and onTouchEvent return early on this check, so the code after it can use
        // the data set and its entries without null checks.
        return data != null && data.getDataSet() != null && data.getDataSet().getEntryCount() > 0;
    }

    private String formatValue(int index) {
        PieEntry entry = data.getDataSet().getEntryForIndex(index);
        if (data.getValueFormatter() != null) {
            // The formatter receives the entry's value, the entry, data set index 0 and the view
            // port handler whose content rect computeCircle fills.
            return data.getValueFormatter().getFormattedValue(entry.getValue(), entry, 0, viewPortHandler);
        }
        // Without a formatter the value gets one decimal in the device locale: 12.34 becomes
        // "12.3", or "12,3" where a comma is the decimal mark.
        return String.format(Locale.getDefault(), "%.1f", entry.getValue());
    }

    private void computeCircle() {
        // The content box is the padded view shrunk by the extra offsets, which are converted from
        // dp.
        float left = getPaddingLeft() + dp(extraLeft);
        float top = getPaddingTop() + dp(extraTop);
        float right = getWidth() - getPaddingRight() - dp(extraRight);
        float bottom = getHeight() - getPaddingBottom() - dp(extraBottom);
        viewPortHandler.getContentRect().set(left, top, right, bottom);
        // Clamped at zero, so offsets larger than the view give an empty box rather than a
        // negative radius.
        float cw = Math.max(0, right - left);
        float ch = Math.max(0, bottom - top);
        centerX = left + cw / 2f;
        centerY = top + ch / 2f;
        float r = Math.min(cw, ch) / 2f;
        PieDataSet set = data.getDataSet();
        if (set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE) {
            valuePaint.setTextSize(dp(data.getValueTextSize()));
            float textWidth = 0;
            for (int i = 0; i < set.getEntryCount(); i++) {
                textWidth = Math.max(textWidth, valuePaint.measureText(formatValue(i)));
            }
            float part1 = set.getValueLinePart1Length();
            float part2 = set.getValueLinePart2Length();
            // Outside values need room: vertically, the first leader segment reaches r times part1
            // past the edge; horizontally, both segments, the widest text and a 4 dp gap must fit.
            // With cw = ch = 400, part1 0.3, part2 0.4, text 60 and a 4 px gap: min(200 / 1.3, 136
            // / 1.7) gives 80.
            r = Math.min(ch / 2f / (1f + part1), (cw / 2f - textWidth - dp(4)) / (1f + part1 + part2));
        }
        // The selection shift is reserved so that a highlighted slice pushed outward still fits
        // inside the box.
        radius = Math.max(0, r - dp(set.getSelectionShift()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            return;
        }
        // Geometry is recomputed on every draw, so changes to size, padding or offsets apply
        // without any other hook.
        computeCircle();
        PieDataSet set = data.getDataSet();
        int count = set.getEntryCount();
        float total = data.getYValueSum();
        float[] sweeps = new float[count];
        int visible = 0;
        for (int i = 0; i < count; i++) {
            // Values 1 and 3 with sum 4 at phase 0.5 give 45 and 135 degrees; a sum of zero or
            // less gives every slice zero, and zero sweeps are neither drawn nor counted.
            sweeps[i] = total > 0 ? Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f * phase : 0;
            if (sweeps[i] > 0) {
                visible++;
            }
        }
        // The gap as an angle is the slice space arc length over the radius: 4 px on a radius of
        // 100 is about 2.29 degrees. A single visible slice gets no gap, so it stays a full disc.
        float spaceAngle = visible > 1 && radius > 0 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / radius) : 0;

        // 扇区
        float angle = rotationAngle;
        for (int i = 0; i < count; i++) {
            if (sweeps[i] > 0) {
                // A highlighted slice is moved along its bisector by shifting its whole bounding
                // rectangle.
                float shift = isHighlighted(i) ? dp(set.getSelectionShift()) : 0;
                double mid = Math.toRadians(angle + sweeps[i] / 2f);
                float dx = (float) Math.cos(mid) * shift;
                float dy = (float) Math.sin(mid) * shift;
                sliceRect.set(centerX - radius + dx, centerY - radius + dy, centerX + radius + dx, centerY + radius + dy);
                slicePaint.setColor(set.getColor(i));
                // Half the gap is trimmed from each side; the sweep is clamped at zero so a slice
                // narrower than the gap disappears instead of drawing backwards, and useCenter
                // makes each slice a wedge.
                canvas.drawArc(sliceRect, angle + spaceAngle / 2f, Math.max(0, sweeps[i] - spaceAngle), true, slicePaint);
            }
            // The angle advances by the untrimmed sweep, so slice boundaries match those computed
            // by indexForAngle.
            angle += sweeps[i];
        }

        // 洞和半透明圆环
        if (drawHole) {
            // The ring is drawn first and the hole over it, so only the band between the two radii
            // shows; the ring is skipped unless it is larger than the hole.
            if (transparentCircleRadius > holeRadius) {
                holePaint.setColor(transparentCircleColor);
                // Alpha is set after the color because setColor also replaces the alpha; the next
                // setColor restores the hole's own alpha.
                holePaint.setAlpha(transparentCircleAlpha);
                canvas.drawCircle(centerX, centerY, radius * transparentCircleRadius / 100f, holePaint);
            }
            holePaint.setColor(holeColor);
            canvas.drawCircle(centerX, centerY, radius * holeRadius / 100f, holePaint);
            if (drawCenterText && centerText.length() > 0) {
                // valuePaint is shared, so its size and color are set again before values are
                // drawn, and each value branch sets its own alignment.
                valuePaint.setColor(Color.BLACK);
                valuePaint.setTextSize(dp(12));
                valuePaint.setTextAlign(Paint.Align.CENTER);
                drawCenteredText(canvas, centerText.toString(), centerX, centerY, valuePaint);
            }
        }

        // 数值和扇区名称
        valuePaint.setTextSize(dp(data.getValueTextSize()));
        labelPaint.setTextSize(dp(entryLabelTextSize));
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        // Inside values sit midway between the hole edge and the rim, plus any selection shift:
        // radius 100 with a 50 percent hole puts them at 75.
        float innerRadius = drawHole ? radius * holeRadius / 100f : 0;
        angle = rotationAngle;
        for (int i = 0; i < count; i++) {
            if (sweeps[i] <= 0) {
                angle += sweeps[i];
                continue;
            }
            double mid = Math.toRadians(angle + sweeps[i] / 2f);
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            float shift = isHighlighted(i) ? dp(set.getSelectionShift()) : 0;
            float labelRadius = (innerRadius + radius) / 2f + shift;
            String value = formatValue(i);
            valuePaint.setColor(data.getValueTextColor(i));
            if (outside) {
                // The leader starts at the offset percentage of the radius, runs outward by part1
                // times the radius, then horizontally by part2 times the radius toward the slice's
                // side; the text starts 2 dp past its end and is aligned away from the pie.
                float startR = radius * set.getValueLinePart1OffsetPercentage() / 100f + shift;
                float x0 = centerX + cos * startR;
                float y0 = centerY + sin * startR;
                float x1 = centerX + cos * (startR + radius * set.getValueLinePart1Length());
                float y1 = centerY + sin * (startR + radius * set.getValueLinePart1Length());
                // Slices whose bisector points right, or straight up or down, take leaders to the
                // right.
                float dir = cos >= 0 ? 1 : -1;
                float x2 = x1 + dir * radius * set.getValueLinePart2Length();
                linePaint.setColor(set.isUsingSliceColorAsValueLineColor() ? set.getColor(i) : Color.BLACK);
                canvas.drawLine(x0, y0, x1, y1, linePaint);
                canvas.drawLine(x1, y1, x2, y1, linePaint);
                valuePaint.setTextAlign(dir > 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                drawCenteredText(canvas, value, x2 + dir * dp(2), y1, valuePaint);
            } else {
                valuePaint.setTextAlign(Paint.Align.CENTER);
                drawCenteredText(canvas, value, centerX + cos * labelRadius, centerY + sin * labelRadius, valuePaint);
            }
            if (drawEntryLabels && set.getEntryForIndex(i).getLabel() != null) {
                // With inside values the label drops one value-text height below the value so that
                // the two do not overlap.
                float y = centerY + sin * labelRadius + (outside ? 0 : valuePaint.getTextSize());
                drawCenteredText(canvas, set.getEntryForIndex(i).getLabel(), centerX + cos * labelRadius, y, labelPaint);
            }
            angle += sweeps[i];
        }

        drawLegend(canvas, set);

        // The description is drawn in the bottom-right corner, 5 dp inside the padding.
        if (description.isEnabled() && description.getText() != null && description.getText().length() > 0) {
            valuePaint.setColor(Color.BLACK);
            valuePaint.setTextSize(dp(8));
            valuePaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - dp(5),
                    getHeight() - getPaddingBottom() - dp(5), valuePaint);
        }
    }

    /**
     * centerY is the wanted visual middle; the baseline is lowered by half of minus ascent plus
     * descent so the glyphs straddle it.
     */
    private void drawCenteredText(Canvas canvas, String text, float x, float centerY, Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        canvas.drawText(text, x, centerY - (fm.ascent + fm.descent) / 2f, paint);
    }

    private void drawLegend(Canvas canvas, PieDataSet set) {
        // A null form skips the whole legend, while NONE still draws the labels.
        if (!legend.isEnabled() || legend.getForm() == null) {
            return;
        }
        int count = set.getEntryCount();
        legendPaint.setTextSize(dp(legend.getTextSize()));
        legendPaint.setTextAlign(Paint.Align.LEFT);
        float formSize = dp(legend.getFormSize());
        float formGap = dp(4);
        Paint.FontMetrics fm = legendPaint.getFontMetrics();
        // Each row is as tall as the larger of the text and the shape, so large shapes do not
        // overlap the next row.
        float lineHeight = Math.max(fm.descent - fm.ascent, formSize);
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float[] widths = new float[count];
        float maxWidth = 0;
        float rowWidth = 0;
        for (int i = 0; i < count; i++) {
            String label = set.getEntryForIndex(i).getLabel();
            widths[i] = formSize + formGap + (label == null ? 0 : legendPaint.measureText(label));
            maxWidth = Math.max(maxWidth, widths[i]);
            // Spacing is counted only between entries: widths 40 and 50 with 6 px spacing need 96.
            rowWidth += widths[i] + (i > 0 ? dp(legend.getXEntrySpace()) : 0);
        }
        float neededWidth = vertical ? maxWidth : rowWidth;
        // A vertical legend needs n rows and n - 1 gaps; a horizontal one is a single line with no
        // wrapping.
        float neededHeight = vertical ? count * lineHeight + Math.max(0, count - 1) * dp(legend.getYEntrySpace()) : lineHeight;

        float x;
        switch (legend.getHorizontalAlignment()) {
            case RIGHT:
                x = getWidth() - getPaddingRight() - dp(legend.getXOffset()) - neededWidth;
                break;
            case CENTER:
                // CENTER uses the full view width and ignores padding and the x offset.
                x = (getWidth() - neededWidth) / 2f;
                break;
            default:
                x = getPaddingLeft() + dp(legend.getXOffset());
                break;
        }
        float y;
        switch (legend.getVerticalAlignment()) {
            case TOP:
                y = getPaddingTop() + dp(legend.getYOffset());
                break;
            case CENTER:
                y = getHeight() / 2f - neededHeight / 2f + dp(legend.getYOffset());
                break;
            default:
                y = getHeight() - getPaddingBottom() - dp(legend.getYOffset()) - neededHeight;
                break;
        }

        for (int i = 0; i < count; i++) {
            // Shape and text are both centered on the middle of the current row.
            float cy = y + lineHeight / 2f;
            slicePaint.setColor(set.getColor(i));
            if (legend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + formSize / 2f, cy, formSize / 2f, slicePaint);
            } else if (legend.getForm() == Legend.LegendForm.SQUARE) {
                canvas.drawRect(x, cy - formSize / 2f, x + formSize, cy + formSize / 2f, slicePaint);
            }
            String label = set.getEntryForIndex(i).getLabel();
            if (label != null) {
                legendPaint.setColor(legend.getTextColor());
                drawCenteredText(canvas, label, x + formSize + formGap, cy, legendPaint);
            }
            if (vertical) {
                y += lineHeight + dp(legend.getYEntrySpace());
            } else {
                x += widths[i] + dp(legend.getXEntrySpace());
            }
        }
    }

    /**
     * The highlight's x is truncated to an int before it is compared with the index.
     */
    private boolean isHighlighted(int index) {
        return highlight != null && (int) highlight.getX() == index;
    }

    /**
     * Java's % keeps the sign of the dividend, so negative results are lifted by 360: -90 becomes
     * 270.
     */
    private static float normalize(float angle) {
        float a = angle % 360f;
        return a < 0 ? a + 360f : a;
    }

    private float angleForPoint(float x, float y) {
        // With screen y pointing down, atan2 measures clockwise from three o'clock, matching
        // drawArc; a point straight below the center gives 90.
        return normalize((float) Math.toDegrees(Math.atan2(y - centerY, x - centerX)));
    }

    /**
     * 某个角度上的扇区序号，没有为-1
     */
    private int indexForAngle(float angle) {
        PieDataSet set = data.getDataSet();
        float total = data.getYValueSum();
        if (total <= 0) {
            return -1;
        }
        // The angle is taken relative to the first slice, then full sweeps are summed until one
        // ends past it; phase and gaps are ignored. With rotation 270, sweeps 90 and 270 and a
        // touch at 0: a is 90, which is not below 90, so the result is index 1.
        float a = normalize(angle - rotationAngle);
        float end = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
            end += sweep;
            // Zero-value entries are never drawn, so they can never be hit.
            if (sweep > 0 && a < end) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasData()) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Geometry is refreshed so that the angle and tap tests match the current layout
                // even if no draw has happened since a resize.
                computeCircle();
                downX = x;
                downY = y;
                rotating = false;
                touchStartAngle = angleForPoint(x, y) - rotationAngle;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Rotation begins only after the finger moves past the touch slop; after that it
                // continues whatever the distance.
                if (rotationEnabled && (rotating || Math.hypot(x - downX, y - downY) > touchSlop)) {
                    rotating = true;
                    // Asks parent scroll containers not to take over the gesture while the chart
                    // rotates.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // Touch-down at 100 degrees with rotation 270 stores -170; moving the finger
                    // to 120 sets the rotation to 290.
                    rotationAngle = normalize(angleForPoint(x, y) - touchStartAngle);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A tap needs no rotation and a release within the slop of the press point.
                if (!rotating && Math.hypot(x - downX, y - downY) <= touchSlop) {
                    performClick();
                    onTap(x, y);
                }
                rotating = false;
                // Lets parent containers intercept touches again after the gesture ends.
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            case MotionEvent.ACTION_CANCEL:
                rotating = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void onTap(float x, float y) {
        if (!highlightPerTapEnabled) {
            return;
        }
        // Points farther from the center than the unshifted radius count as empty space.
        int index = Math.hypot(x - centerX, y - centerY) > radius ? -1 : indexForAngle(angleForPoint(x, y));
        // Tapping empty space or the selected slice clears the selection and reports that nothing
        // is selected; any other slice becomes the highlight with its index as x.
        if (index < 0 || isHighlighted(index)) {
            highlight = null;
            invalidate();
            if (selectedListener != null) {
                selectedListener.onNothingSelected();
            }
        } else {
            highlight = new Highlight(index, 0);
            invalidate();
            if (selectedListener != null) {
                selectedListener.onValueSelected(data.getDataSet().getEntryForIndex(index), highlight);
            }
        }
    }
}
