/*
 * Singleton helper that sets up one image compression request per call and reports the outcome
 * through LuBanCallBack. A call goes through the Luban builder with a size threshold, a filter for
 * empty paths, a fixed output name of picName plus ".png", and the directory from setLuBanPath.
 * The compress listener turns every result into a single string: the absolute output path on
 * success, or an empty string when the result file is null or an error occurs.
 */
package com.dorromex.gst.web.img.lubanutil;

import android.content.Context;
import android.text.TextUtils;

import com.dorromex.gst.web.util.LogUtil;

import java.io.File;

// 压缩工具类
public class LuBanUtils {

    private static final String TAG = LuBanUtils.class.getSimpleName();

    // 实例化压缩工具类
    public static LuBanUtils luBanUtils;

    private LuBanUtils(){

    }
    // 单例模式
    public static LuBanUtils getLuBanInstance(){
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating an instance.
        if (luBanUtils == null){
            synchronized (LuBanUtils.class) {
                if (luBanUtils == null){
                    luBanUtils = new LuBanUtils();
                }
            }
        }
        return luBanUtils;
    }

    /**
     *   压缩图片
     */
    public boolean compressionBitmapByLuBan(final LuBanCallBack luBanCallBack, Context context, File file, final String picName, int ignoreBy){

        // If any argument is missing, it returns false and starts nothing. A true result only
        // means the request was launched. The compressed path still arrives later through the
        // callback.
        if (luBanCallBack == null || context == null || file == null || TextUtils.isEmpty(picName)){
            return false;
        }

        LogUtil.e(TAG,"compressionBitmapByLuBan");

        Luban.with(context)
                .load(file)
                .ignoreBy(ignoreBy) // 压缩的图片大小 单位KB

                .setFocusAlpha(true)
                .setTargetDir(setLuBanPath()) // 压缩完成的图片存放的路径设置
                .filter(new CompressionPredicate() {    // 图片过滤
                    @Override
                    public boolean apply(String path) {
                        // Only non-empty paths pass the filter.
                        return !TextUtils.isEmpty(path);
                    }
                })
                .setCompressListener(new OnCompressListener() { // 图片压缩的监听
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        if (file != null){
                            // The callback always gets a string, so callers treat "" as no output
                            // file.
                            luBanCallBack.onLunBanResult(file.getAbsolutePath());
                        } else {
                            luBanCallBack.onLunBanResult("");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are not passed on. They reach the caller only as the empty path.
                        luBanCallBack.onLunBanResult("");
                    }
                }).setRenameListener(new OnRenameListener() {  // 图片名称设置
            @Override
            public String rename(String filePath) {
                // The original file path is ignored. For example, a picName of "receipt" names
                // every output "receipt.png", so repeated calls with the same name give the same
                // file name in the target directory.
                return picName + ".png";
            }
        }).launch();
        return true;
    }

    /**
     *  设置Luban压缩后的图片路径
     */
    public static String setLuBanPath(){
        // The two parts are joined with no separator added.
        String picturePath = FileHelper.getTheRootDirectory() + FileHelper.PICTURTemporary_Path;
        // Missing directories are created. The path is returned whether or not creation succeeded.
        if (new File(picturePath).mkdirs());
        return picturePath;
    }
}
