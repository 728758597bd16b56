package com.dorromex.gst.web.img.luban;

import android.graphics.Bitmap;

import java.io.File;

/**
 * Holds compression settings for a cache directory; gear starts at 3, format at JPEG, and size
 * limits at 0.
 */
class LubanBuilder {

    File cacheDir;
    int maxSize;
    int maxWidth;
    int maxHeight;
    int gear;
    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    LubanBuilder(File cacheDir) {
        this.cacheDir = cacheDir;
        this.gear = 3;
    }

}
