/*
 * Base64-encodes bytes on one line with no wrapping, passing null through.
 */
package com.dorromex.gst.web.util;

public class Base64 {

    /**
     * Base64编码(不换行)，数据为null时返回null
     */
    public static String encode(byte[] data) {
        return data == null ? null : android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
