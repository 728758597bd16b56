/*
 * Holds a relative directory for compressed image temp files and returns the external storage root
 * path.
 */
package com.dorromex.gst.web.img.lubanutil;

import android.os.Environment;

/**
 * 文件路径
 */
public class FileHelper {

    // 压缩图片的临时目录
    public static final String PICTURTemporary_Path = "/gst/picture_temp/";

    public static String getTheRootDirectory() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
