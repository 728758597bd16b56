// Stand-in for the QR scanner library's camera view: no camera here. The camera state and the
// spotting switch are kept; a frame seen by the camera is played by the start's driver through
// scanImage(path), which reports a decoded code while spotting (and then stops spotting, as the
// library does). decodeQRCode(path) decodes a picture file whether or not the camera runs.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    protected Delegate mDelegate;
    private boolean cameraOpen;
    private boolean spotting;
    private boolean showRect;
    private boolean flashlightOn;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Decodes the text of the QR code in this image file, or null when there is none. */
    protected abstract String processBitmapData(String picturePath);

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startCamera() {
        cameraOpen = true;
    }

    public void stopCamera() {
        stopSpotAndHiddenRect();
        closeFlashlight();
        cameraOpen = false;
    }

    public void startSpot() {
        if (!cameraOpen) {
            startCamera();
        }
        spotting = true;
    }

    public void stopSpot() {
        spotting = false;
    }

    public void startSpotAndShowRect() {
        startSpot();
        showRect = true;
    }

    public void stopSpotAndHiddenRect() {
        stopSpot();
        showRect = false;
    }

    public void openFlashlight() {
        if (cameraOpen) {
            flashlightOn = true;
        }
    }

    public void closeFlashlight() {
        flashlightOn = false;
    }

    public boolean isSpotting() {
        return cameraOpen && spotting;
    }

    public boolean isFlashlightOn() {
        return flashlightOn;
    }

    public void onDestroy() {
        stopCamera();
        handler.removeCallbacksAndMessages(null);
        mDelegate = null;
    }

    /** Driver hook: the camera sees the QR code in this image. */
    public void scanImage(String picturePath) {
        if (!isSpotting()) {
            return;
        }
        final String result = processBitmapData(picturePath);
        if (result == null) {
            return;
        }
        spotting = false;
        deliver(result);
    }

    public void decodeQRCode(String picturePath) {
        deliver(processBitmapData(picturePath));
    }

    private void deliver(final String result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mDelegate != null) {
                    mDelegate.onScanQRCodeSuccess(result);
                }
            }
        });
    }
}
