/*
 * A signature pad that keeps finished strokes in an off-screen bitmap. While a finger is down, the
 * current stroke lives in path, and onDraw paints it over the bitmap. On lift or cancel, the path
 * is drawn into the bitmap and then cleared. getBitmap puts the stored strokes and any unfinished
 * path onto white, and save writes that result as a PNG file.
 */
package com.dorromex.gst.widget.handwrite.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 手写签名板：跟随手指画线，可清除，可把签名保存为白底PNG
 */
public class HandWriteView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Created in onSizeChanged and replaced whenever the size changes. It stays null until the
     * view first gets a non-zero size.
     */
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private float lastX;
    private float lastY;
    /**
     * Set on move and also on lift, so even a single tap counts as signed. Only clear resets it.
     */
    private boolean isSign;

    public HandWriteView(Context context) {
        this(context, null);
    }

    public HandWriteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        // A width of 4 dp. At density 2 this is 8 px.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // createBitmap throws for a zero size, so the old bitmap and canvas are kept.
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap newBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas newCanvas = new Canvas(newBitmap);
        // Copies the old strokes to the top-left of the new bitmap. When the view shrinks, the
        // parts outside the new size are cut off.
        if (bitmap != null) {
            newCanvas.drawBitmap(bitmap, 0, 0, null);
        }
        bitmap = newBitmap;
        bitmapCanvas = newCanvas;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops parent scroll views from taking the gesture while drawing. It is released
                // on up or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                path.reset();
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // A quadratic curve uses the previous point as control and the midpoint as its
                // end, which smooths the stroke. For example, last (0,0) and now (10,4) end the
                // curve at (5,2).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                isSign = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Finishes the stroke at the lift point and then bakes it into the bitmap. If no
                // bitmap exists yet (zero size), the stroke is dropped when the path resets.
                path.lineTo(x, y);
                if (bitmapCanvas != null) {
                    bitmapCanvas.drawPath(path, paint);
                }
                path.reset();
                isSign = true;
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        invalidate();
        // Returns true so the view keeps getting the rest of the gesture after ACTION_DOWN.
        return true;
    }

    /**
     * 是否已签名
     */
    public boolean isSign() {
        return isSign;
    }

    /**
     * 清除签名
     */
    public void clear() {
        path.reset();
        if (bitmap != null) {
            // Erases to transparent, not white. The white background is added only in getBitmap.
            bitmap.eraseColor(Color.TRANSPARENT);
        }
        isSign = false;
        invalidate();
    }

    /**
     * 签名图片(白底)
     */
    public Bitmap getBitmap() {
        // At least 1x1, so createBitmap does not throw before layout.
        int w = Math.max(getWidth(), 1);
        int h = Math.max(getHeight(), 1);
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
        // Includes a stroke that is still in progress.
        canvas.drawPath(path, paint);
        return result;
    }

    /**
     * 把签名保存为PNG文件
     */
    public void save(String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // If the folder cannot be made, the FileOutputStream constructor below throws
            // FileNotFoundException, which is an IOException.
            parent.mkdirs();
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            // compress returns false when encoding fails, and that is turned into an IOException.
            if (!getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("签名保存失败");
            }
            out.flush();
        } finally {
            // Runs even when compress or flush throws, so the file handle is always released.
            out.close();
        }
    }
}
