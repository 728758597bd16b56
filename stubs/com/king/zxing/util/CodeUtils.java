// Stand-in for the QR scanner library's code utilities: decodes a picture through zxing core.
package com.king.zxing.util;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

public final class CodeUtils {
    private CodeUtils() {
    }

    /** The text of the code in this image file, or null when none is found. */
    public static String parseCode(String bitmapPath) {
        return QRCodeDecoder.syncDecodeQRCode(bitmapPath);
    }
}
