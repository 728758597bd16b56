/*
 * Returns the output file name to use for a given source path.
 */
package com.dorromex.gst.web.img.lubanutil;

/**
 * 图片重命名
 */
public interface OnRenameListener {
    String rename(String filePath);
}
