// Stand-in for the QR scanner library's scan screen: shows getLayoutId(), opens the camera while
// in front, and takes the camera's frames from the start's driver through scanImage(path).
package com.king.zxing;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.king.zxing.camera.CameraManager;
import com.king.zxing.util.CodeUtils;

public class CaptureActivity extends AppCompatActivity {
    public static final String KEY_RESULT = CaptureHelper.SCAN_RESULT;

    private CaptureHelper captureHelper;
    private final CameraManager cameraManager = new CameraManager();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        captureHelper = new CaptureHelper(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraManager.openDriver();
    }

    @Override
    protected void onPause() {
        cameraManager.closeDriver();
        super.onPause();
    }

    public int getLayoutId() {
        throw new IllegalStateException("the scan screen needs a layout: override getLayoutId()");
    }

    public CaptureHelper getCaptureHelper() {
        return captureHelper;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /** @return true when the code is handled here; false lets the helper return it to the caller. */
    public boolean onResultCallback(String result) {
        return false;
    }

    /** Driver hook: the camera sees the QR code in this image. */
    public void scanImage(String picturePath) {
        String result = CodeUtils.parseCode(picturePath);
        if (result != null) {
            captureHelper.onResult(result);
        }
    }
}
