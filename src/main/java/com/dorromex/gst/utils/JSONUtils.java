/*
 * Reads a whole asset file into a UTF-8 string.
 */
package com.dorromex.gst.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class JSONUtils {

    /**
     * 读取assets中的json文件，读取失败返回空字符串
     */
    public static String getJson(String fileName, Context context) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            InputStream in = context.getAssets().open(fileName);
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
        } catch (IOException e) {
            // On a read error the bytes gathered so far are still decoded, so the result may be
            // partial, or empty if the file could not be opened.
            e.printStackTrace();
        }
        return new String(out.toByteArray(), java.nio.charset.Charset.forName("UTF-8"));
    }
}
