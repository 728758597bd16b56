// Stand-in for the QR scanner library's camera manager: opens the device camera while the scan
// screen is in front (getOpenCamera is null otherwise, or when no camera can be opened).
package com.king.zxing.camera;

import android.hardware.Camera;

import com.king.zxing.camera.open.OpenCamera;

public final class CameraManager {
    private OpenCamera openCamera;

    public synchronized void openDriver() {
        if (openCamera == null) {
            try {
                Camera camera = Camera.open();
                if (camera != null) {
                    openCamera = new OpenCamera(camera);
                }
            } catch (RuntimeException e) {
                openCamera = null;
            }
        }
    }

    public synchronized void closeDriver() {
        if (openCamera != null) {
            openCamera.getCamera().release();
            openCamera = null;
        }
    }

    public synchronized OpenCamera getOpenCamera() {
        return openCamera;
    }
}
