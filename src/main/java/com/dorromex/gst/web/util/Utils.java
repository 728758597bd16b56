/*
 * String and file helpers: a blank check, MIME type lookup by extension, and a listing of the
 * files directly inside a directory.
 */
package com.dorromex.gst.web.util;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class Utils {

    public static boolean isEmpty(String str) {
        // Whitespace-only strings such as "  " count as empty.
        return str == null || str.trim().length() == 0;
    }

    /**
     * 按扩展名取文件的MIME类型，未知时为二进制流
     */
    public static String getMIMEType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // The extension is lower-cased for the platform lookup; a name without a dot skips it and
        // goes to the fallbacks.
        String type = dot < 0 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
        if (type == null) {
            // These fallbacks cover types the platform table may lack and compare the name as it
            // is; anything else becomes application/octet-stream.
            if (name.endsWith(".js")) {
                type = "application/javascript";
            } else if (name.endsWith(".css")) {
                type = "text/css";
            } else if (name.endsWith(".html") || name.endsWith(".htm")) {
                type = "text/html";
            } else {
                type = "application/octet-stream";
            }
        }
        return type;
    }

    /**
     * 目录下的文件：文件名 -> 文件，目录不存在时为空
     */
    public static Map<String, Object> getFileByPathSon(String path) {
        Map<String, Object> files = new HashMap<>();
        // listFiles is null for a missing path or a non-directory, which leaves the map empty;
        // subdirectories are left out.
        File[] children = new File(path).listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isFile()) {
                    files.put(child.getName(), child);
                }
            }
        }
        return files;
    }
}
