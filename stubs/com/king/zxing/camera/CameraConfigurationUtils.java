// Stand-in for the QR scanner library's camera settings helper.
package com.king.zxing.camera;

import android.hardware.Camera;

import java.util.List;

public final class CameraConfigurationUtils {
    private CameraConfigurationUtils() {
    }

    public static void setTorch(Camera.Parameters parameters, boolean on) {
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        List<String> supported = parameters.getSupportedFlashModes();
        // Unlike zxing, a null supported list still sets it.
        if (supported == null || supported.contains(mode)) {
            parameters.setFlashMode(mode);
        }
    }
}
