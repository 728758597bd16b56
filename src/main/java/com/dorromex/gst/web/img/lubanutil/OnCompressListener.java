/*
 * Callbacks for one compression run: start, then either the output file or an error.
 */
package com.dorromex.gst.web.img.lubanutil;

import java.io.File;

public interface OnCompressListener {
    /**
     *  图片压缩开始
     */
    void onStart();

    /**
     *  图片压缩成功
     */
    void onSuccess(File file);

    /**
     * 图片压缩错误
     */
    void onError(Throwable e);
}
