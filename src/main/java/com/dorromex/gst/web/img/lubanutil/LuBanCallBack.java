/*
 * Receives the path of a compressed image, or an empty string.
 */
package com.dorromex.gst.web.img.lubanutil;

public interface LuBanCallBack {
    void onLunBanResult(String absolutePath);
}
