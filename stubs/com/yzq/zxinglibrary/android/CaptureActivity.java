// Stand-in for the QR scan screen: no camera here. The start's driver plays the camera with
// scanImage(path); a decoded code is returned to the caller as the "codedContent" extra with
// RESULT_OK, as the library does.
package com.yzq.zxinglibrary.android;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import com.yzq.zxinglibrary.bean.ZxingConfig;

public class CaptureActivity extends AppCompatActivity {
    public static final String CODED_CONTENT = "codedContent";
    public static final String INTENT_ZXING_CONFIG = "zxingConfig";

    private ZxingConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (ZxingConfig) getIntent().getSerializableExtra(INTENT_ZXING_CONFIG);
        if (config == null) {
            config = new ZxingConfig();
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        TextView hint = new TextView(this);
        hint.setTextColor(Color.WHITE);
        hint.setText("将二维码放入框内，即可自动扫描");
        root.addView(hint, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
    }

    /** Driver hook: the camera sees the QR code in this image. */
    public void scanImage(String picturePath) {
        String result = QRCodeDecoder.syncDecodeQRCode(picturePath);
        if (result != null) {
            setResult(RESULT_OK, new Intent().putExtra(CODED_CONTENT, result));
            finish();
        }
    }
}
