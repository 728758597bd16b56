/*
 * Scans QR codes live from the camera through a ZXingView and can also decode an image picked from
 * the gallery. On each start it asks for storage and camera permissions, and only then opens the
 * camera and scanning. It closes the screen if they are refused. Each scan result is logged, the
 * phone vibrates, and recognition restarts, so scanning goes on until the screen stops. The flash
 * button shows when the scene is dark and keeps its on or off state in the view's selected flag.
 * The camera is stopped in onStop and the view is released in onDestroy.
 */
package com.dorromex.gst.module.common.zxing_qrcode;

import android.Manifest;
import android.content.Intent;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.dorromex.gst.AppApplication;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.SimpleActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.functions.Consumer;

/**
 * 示例Demo
 */

public class QrcodeScanActivity extends SimpleActivity implements QRCodeView.Delegate {
    private static final String TAG = "QrcodeScanActivity";
    /**
     * This request code is what onActivityResult checks to tell the gallery pick apart from other
     * results.
     */
    private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;
    @BindView(R.id.zxingview)
    ZXingView mZXingView;
    @BindView(R.id.tv_flash)
    TextView tv_flash;

    @Override
    protected void initEventAndData() {
        //获取传递的title值并展示
        String title = getIntent().getStringExtra("Title");
        // A missing or empty extra leaves the screen's default title.
        if (!TextUtils.isEmpty(title)){
            setTitle(title);
        }
        // Without this delegate, scan results, camera errors and brightness changes would not
        // reach this activity.
        mZXingView.setDelegate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the screen asks for permissions again and
        // restarts the camera that onStop closed.
        openPhotoSelecter();
    }

    @Override
    protected void onStop() {
        // The camera is stopped before super.onStop so it is freed while the activity is still in
        // a valid state.
        mZXingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy();
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i(TAG, "result:" + result);
        vibrate();
        // Recognition is restarted after each result, so the view keeps scanning instead of
        // stopping at the first code.
        mZXingView.startSpot();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(TAG, "打开相机出错");
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        if (isDark) {
            tv_flash.setVisibility(View.VISIBLE);
        } else {
            // In bright light the button hides only if the flash is off; while it is on, the
            // button stays so the user can still turn it off.
            if (!tv_flash.isSelected()) {
                tv_flash.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void clickFlash(View v) {
        // The selected flag stands for the flash state. For example, a tap when it is unselected
        // opens the flash, selects the view and changes the label to the "tap to close" text.
        if (v.isSelected()) {
            mZXingView.closeFlashlight();
            v.setSelected(false);
            ((TextView) v).setText("轻触照亮");
        } else {
            mZXingView.openFlashlight();
            v.setSelected(true);
            ((TextView) v).setText("轻触关闭");
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_mine_qrcode:
               to(MineQrcodeActivity.class);
                break;
            case R.id.tv_right:
                // Opens a picker for a single image that may also be taken with the camera; the
                // chosen file comes back to onActivityResult under this request code.
                Matisse.from(this)
                        .choose(MimeType.ofImage(), true)
                        .theme(R.style.my_photo_select_style)
                        .showSingleMediaType(true)
                        .countable(true)
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true, AppApplication.fileProvider))
                        .maxSelectable(1)
                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideEngine())
                        .forResult(REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY);
                break;
            case R.id.tv_flash:
                clickFlash(v);
                break;
            default:
                break;
        }
    }
    private void openPhotoSelecter() {
        RxPermissions permissions = new RxPermissions(this);
        // With several permissions, RxPermissions emits one Boolean that is true only if every one
        // was granted.
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isGranted) throws Exception {
                        Log.e(TAG, "{accept}granted=" + isGranted);
                        if (isGranted) {
                            mZXingView.startCamera();
                            mZXingView.startSpotAndShowRect();
                        } else {
                            Toast.makeText(QrcodeScanActivity.this, "您没有授权该权限，请在设置中打开授权", Toast.LENGTH_SHORT).show();
                            // Refusal closes the screen, since scanning cannot work without the
                            // camera.
                            finish();
                        }
                    }
                });
    }
                @Override
                protected void onActivityResult ( int requestCode, int resultCode, Intent data){
                    super.onActivityResult(requestCode, resultCode, data);
                    // This runs for every result, including a cancelled pick, so scanning resumes
                    // whenever the picker returns.
                    mZXingView.startSpotAndShowRect(); // 显示扫描框，并开始识别
                    if (resultCode == RESULT_OK) {
                        if (requestCode == REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY) {
                            // maxSelectable(1) means the list holds at most one path, so the first
                            // entry is the chosen image.
                            String picturePath = Matisse.obtainPathResult(data).get(0);
                            // The decoded text is sent through the delegate, as a camera scan's
                            // is.
                            mZXingView.decodeQRCode(picturePath);
                        }
                    }
                }

    @Override
    protected int getContentView() {
        // The layout must contain zxingview and tv_flash for the binding to succeed.
        return R.layout.activity_qrcode_scan;
    }
}
