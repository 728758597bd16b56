/*
 * Builds a QR code bitmap for a fixed text with the app logo laid over it, and shows it on this
 * screen. The encoding runs off the main thread in an AsyncTask. The result is posted back to the
 * bound image view, or a short toast appears if encoding gave no bitmap.
 */
package com.dorromex.gst.module.common.zxing_qrcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.SimpleActivity;

/**
 * 描述：我的二维码页面
 * <p>
 */

public class MineQrcodeActivity extends SimpleActivity {
    private static final String TAG = "MineQrcodeActivity";
    @BindView(R.id.iv_mine_qrcode)
    ImageView iv_mine_qrcode;

    @Override
    protected void initEventAndData() {
        setTitle("我的二维码");
        //生成中文、logo二维码
        createChineseQRCodeWithLogo();
    }

    /**
     * 生成带logo的汉字二维码
     */
    private void createChineseQRCodeWithLogo() {
        // AsyncTask runs doInBackground on a worker thread, so decoding the logo and encoding the
        // code do not block the UI; onPostExecute then runs on the main thread, where touching the
        // ImageView is allowed.
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.logo_about);
                // The 200 dp size is turned into pixels for this screen's density, so the code
                // keeps the same physical size on every device; the encoded text is always the
                // same string.
                return QRCodeEncoder.syncEncodeQRCode("GST测试",
                        BGAQRCodeUtil.dp2px(MineQrcodeActivity.this, 200),
                        Color.parseColor("#000000"),logo);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // A null bitmap is taken as a failed encode, so the image view keeps whatever it
                // showed before.
                if (bitmap != null) {
                    iv_mine_qrcode.setImageBitmap(bitmap);
                } else {
                    Toast.makeText(MineQrcodeActivity.this, "生成二维码失败", Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    /**
     * 页面布局id
     */
    @Override
    protected int getContentView() {
        // This layout must hold a view with id iv_mine_qrcode, or the required-view lookup in the
        // binding class fails.
        return R.layout.activity_qrcode_of_mine;
    }
}
