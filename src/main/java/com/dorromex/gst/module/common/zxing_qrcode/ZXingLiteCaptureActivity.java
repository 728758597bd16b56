/*
 * Customises a library capture screen for QR codes. It binds its views, hides the flash button on
 * devices without a flash, and sets the capture helper to vibrate, not beep, read vertical codes
 * and stop after one scan. The flash button switches the torch by editing the open camera's
 * parameters. An image picked from the gallery is decoded in the background and fed into the same
 * result callback a camera scan uses. If that callback does not handle it, the text goes back to
 * the caller.
 */
package com.dorromex.gst.module.common.zxing_qrcode;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.king.zxing.CaptureActivity;
import com.king.zxing.camera.CameraConfigurationUtils;
import com.king.zxing.util.CodeUtils;
import com.dorromex.gst.AppApplication;
import com.dorromex.gst.R;
import com.dorromex.gst.utils.StatusBarUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

/**
 * 扫码二维码页面
 */
public class ZXingLiteCaptureActivity extends CaptureActivity {
    /**
     * This request code is the one onActivityResult checks to find the gallery pick.
     */
    private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 1;
    @BindView(R.id.tv_flash)
    TextView tv_flash;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private Unbinder unbinder;
    /**
     * Left false, so scanning stops after the first result and the result toast in
     * onResultCallback never shows.
     */
    private boolean isContinuousScan = false;//是否连续扫码

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.commonTheme(this);

        // Binding needs the views to exist, so it follows super.onCreate; the returned Unbinder is
        // kept for onDestroy.
        unbinder = ButterKnife.bind(this);
        //获取传递的title值并展示
        String title = getIntent().getStringExtra("Title");
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }

        //是否有闪光灯，无则隐藏按钮
        if (!hasTorch()) {
            tv_flash.setVisibility(View.GONE);
        }
        //设置属性
        getCaptureHelper().playBeep(false).vibrate(true).supportVerticalCode(true).continuousScan(isContinuousScan);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view references bound in onCreate.
        unbinder.unbind();
    }

    /**
     * 设置闪光灯开关
     */

    public void setTorch(boolean newSetting) {
        // This reads the camera that is already open, so it only works while the capture screen
        // holds a camera.
        Camera camera = getCameraManager().getOpenCamera().getCamera();
        Camera.Parameters parameters = camera.getParameters();
        CameraConfigurationUtils.setTorch(parameters, newSetting);
        // Camera.getParameters gives a copy, so the torch change only takes effect once the
        // parameters are set back.
        camera.setParameters(parameters);
    }

    /**
     * 设备是否有闪光灯
     */
    public boolean hasTorch() {
        // The check is against the package manager's flash feature, not the open camera itself.
        return getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    /**
     * 扫码结果回调，连续扫码时以Toast提示结果
     */
    @Override
    public boolean onResultCallback(String result) {
        LogUtils.d("扫码结果", result);
        if (isContinuousScan) {
            Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
        }
        // The super result tells whether the callback handled the text; the gallery path uses it
        // to decide whether to return the result itself.
        return super.onResultCallback(result);
    }


    private void clickFlash(View v) {

        // The selected flag stands for the torch state. For example, a tap on an unselected button
        // turns the torch on, selects the view and shows the "tap to close" label.
        boolean isSelected = v.isSelected();
        setTorch(!isSelected);
        v.setSelected(!isSelected);

        if (isSelected) {
            ((TextView) v).setText("轻触照亮");
        } else {
            ((TextView) v).setText("轻触关闭");
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: {
                onBackPressed();
                break;
            }
            case R.id.tv_mine_qrcode: {
                startActivity(new Intent(this, MineQrcodeActivity.class));
                break;
            }
            case R.id.tv_flash: {
                clickFlash(v);
                break;
            }
            case R.id.tv_right: {
                // Single-image picker, with capture allowed; the result comes back under
                // REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY.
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
            }
            default:
                break;
        }
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds to signal a code found in a picked image.
        vibrator.vibrate(200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY) {
                // Only one image can be selected, so the first path is the chosen one.
                final String picturePath = Matisse.obtainPathResult(data).get(0);
                new AsyncTask<Void, Void, String>() {
                    @Override
                    protected String doInBackground(Void... params) {
                        // Decoding a full image file can be slow, so it runs on the worker thread;
                        // the parsed text or null goes to onPostExecute.
                        return CodeUtils.parseCode(picturePath);
                    }

                    @Override
                    protected void onPostExecute(String result) {
                        // A null result means no code was found; otherwise the text goes through
                        // the same callback as a camera scan and, when not handled there, goes back
                        // to the caller as a camera scan's does.
                        if (result != null) {
                            vibrate();
                            if (!onResultCallback(result)) {// 回调扫描结果
                                setResult(RESULT_OK, new Intent().putExtra(KEY_RESULT, result));
                                finish();
                            }
                        } else {
                            // Shown when the picked image held no readable code.
                            Toast.makeText(ZXingLiteCaptureActivity.this, "生成二维码失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }.execute();
            }

        }
    }

    @Override
    public int getLayoutId() {
        // This layout must provide tv_flash and tv_title, which are bound in onCreate.
        return R.layout.activity_zxinglite_custom_capture;
    }
}
