/*
 * Checks that the user's own QR code and the scanners agree. The code shown on the my-code screen
 * is written to a PNG in the cache dir, decoded with CodeUtils, then fed to the scan screen. Scan
 * results are read back from the scan activity's log lines, because that screen stays open between
 * reads. The second test shows the scanner closing when the camera permission is denied.
 */
package com.dorromex.gst.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Vibrator;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorromex.gst.AppTest;
import com.dorromex.gst.module.common.zxing_qrcode.MineQrcodeActivity;
import com.dorromex.gst.module.common.zxing_qrcode.QrcodeScanActivity;
import com.dorromex.gst.module.common.zxing_qrcode.ZXingLiteCaptureActivity;
import com.king.zxing.util.CodeUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;

/** My QR code (encoded), the scan screens (decoding what the camera sees or a picked picture). */
public class QrCodeTest extends AppTest {

    /**
     * Builds the scan screen intent. Its Title extra becomes the title text checked in the first
     * test.
     */
    private Intent scanner() {
        return new Intent(phone.app, QrcodeScanActivity.class).putExtra("Title", "扫一扫");
    }

    /**
     * Joins each log message under the scan activity's tag that starts with result:, each followed
     * by ';'. For example, two reads of code X give result:X;result:X;, and an empty string means
     * nothing was decoded.
     */
    private String scanned() {
        StringBuilder b = new StringBuilder();
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("QrcodeScanActivity")) {
            if (l.msg.startsWith("result:")) b.append(l.msg).append(';');
        }
        return b.toString();
    }

    @Test
    public void myQrCodeIsWhatTheScannersRead() throws Exception {
        login("nbuser");
        phone.tap("添加设备");
        phone.top(ZXingLiteCaptureActivity.class);
        phone.tap("相册");
        phone.photo("stubs/data/files/insp-dev-1.png");
        // A picked picture that holds no readable code gives a failure toast.
        assertEquals("生成二维码失败", phone.toast());
        phone.tap("我的二维码");
        phone.top(MineQrcodeActivity.class);
        // The bitmap is taken from the ImageView's drawable and saved as PNG at quality 100, so
        // CodeUtils can decode it from a file path.
        Bitmap code = ((BitmapDrawable) ((ImageView) phone.find("iv_mine_qrcode")).getDrawable()).getBitmap();
        File png = new File(phone.app.getCacheDir(), "mine-qr.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            code.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals("GST测试", CodeUtils.parseCode(png.getPath()));

        phone.start(scanner());
        assertEquals("扫一扫", ((TextView) phone.find("tv_title")).getText().toString());
        phone.qr("stubs/data/files/insp-dev-1.png");
        assertEquals("", scanned());
        phone.qr(png.getPath());
        phone.qr(png.getPath());
        // each code read vibrates and scanning goes on
        assertEquals("result:GST测试;result:GST测试;", scanned());
        // The vibrator shadow keeps the duration of the last vibration, which is 200 ms for a
        // read.
        assertEquals(200, shadowOf((Vibrator) phone.app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void scannerWithoutCameraPermissionCloses() {
        // With permissions denied, the scanner must finish instead of staying on top.
        phone.permissions = "deny";
        phone.start(scanner());
        assertEquals("您没有授权该权限，请在设置中打开授权", phone.toast());
        assertTrue(!(phone.top() instanceof QrcodeScanActivity));
    }
}
