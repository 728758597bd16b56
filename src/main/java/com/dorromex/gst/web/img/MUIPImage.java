/*
 * Static image helpers with no shared state. One hands a file to the LuBan utility for compression
 * into an output path. The others capture a view as a bitmap, scale a bitmap to exact dimensions,
 * and encode a bitmap as JPEG bytes. They can be chained, for example by passing the result of
 * screenShot to bitmap2Bytes.
 */
package com.dorromex.gst.web.img;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.dorromex.gst.web.img.lubanutil.LuBanCallBack;
import com.dorromex.gst.web.img.lubanutil.LuBanUtils;
import com.dorromex.gst.web.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class MUIPImage {
    private static final String TAG = "MUIPImage";
    /**
     * 二维码的长
     */
    private static int QR_WIDTH = 120;
    /**
     * 二维码的宽
     */
    private static int QR_HEIGHT = 120;


    /********************************************************************************************
     *                       		鲁班压缩方法区                     		*
     ********************************************************************************************/


    /**
     * 功能:压缩图片
     * 方法名称:compressImage
     * 返回类型:void
     * 调用方法：
     * File photo = new File("file内容");
     * MUIPImage.compressImage(context, photo, "输出路径", 100);
     */
    public static void compressImage(Context mContext, File photo, String outPutPath, final int length) {
        Context context = mContext;
        // The callback body is empty, so the result path is dropped and this method neither waits
        // for nor reports the compressed file.
        LuBanUtils.getLuBanInstance().compressionBitmapByLuBan(new LuBanCallBack() {
            @Override
            public void onLunBanResult(String resultPath) {

            }
        }, context, photo, outPutPath, length);
    }





    /********************************************************************************************
     *                       		Bitmap压缩方法区                     		*
     ********************************************************************************************/



    /**
     * 功能:屏幕截图
     * 方法名称:screenShot
     * 返回类型:Bitmap
     * 调用方法: imagePreviewDialog.setImage(MUIPImage.screenShot(img));
     */
    public static Bitmap screenShot(View screen) {
        // UNSPECIFIED specs let the view take whatever size it asks for. Laying it out at the
        // origin with that size gives the drawing cache its dimensions, which may differ from the
        // view's on-screen bounds.
        screen.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        screen.layout(0, 0, screen.getMeasuredWidth(),
                screen.getMeasuredHeight());
        screen.buildDrawingCache();
        Bitmap bitmap = screen.getDrawingCache();
        screen.setDrawingCacheEnabled(false);
        return bitmap;
    }


    /**
     * 功能:图片压缩
     * 方法名称:imageCompress
     * 返回类型:Bitmap
     * 调用方法: imagePreviewDialog.setImage(MUIPImage.imageCompress(img, 100, 50));
     */
    public static Bitmap imageCompress(Bitmap bitMap, int newWidth, int newHeight) {
        int width = bitMap.getWidth();
        int height = bitMap.getHeight();
        // Width and height scale independently, so aspect ratio is not kept: a 200x100 bitmap
        // asked for 100x100 gets scales 0.5 and 1.0 and comes out square.
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // The true flag turns on filtering while scaling, which smooths the output.
        Bitmap iconBitMap = Bitmap.createBitmap(bitMap, 0, 0, width, height, matrix, true);
        return iconBitMap;
    }


    /**
     * 功能:Bitmap转byte[]
     * 方法名称:bitmap2Bytes
     * 返回类型:byte[]
     * 调用方法: byte bytes = MUIPImage.bitmap2Bytes(MUIPImage.screenShot(显示截图view控件));
     */
    public static byte[] bitmap2Bytes(Bitmap bm) {
        // Returns null for a null input and also when encoding throws, so callers must handle
        // null.
        if (bm == null) {
            return null;
        }
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            // Quality 100 is the highest JPEG setting, and JPEG output carries no alpha channel.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            return baos.toByteArray();
        } catch (Throwable e) {
            LogUtil.e(TAG, e.getMessage());
        } finally {
            // The input bitmap is recycled whether encoding succeeds or fails, so the caller must
            // not draw or reuse it afterward.
            bm.recycle();
            if (baos != null) {
                try {
                    baos.close();
                } catch (Exception e) {
                    LogUtil.e(TAG, e.getMessage());
                }
            }
        }
        return null;
    }
}
