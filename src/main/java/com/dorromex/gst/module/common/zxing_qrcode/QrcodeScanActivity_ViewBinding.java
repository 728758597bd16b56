/*
 * Binds the scan screen's ZXingView and flash button fields to views in its layout and nulls them
 * on unbind. It holds the activity until unbind, which may be called only once.
 */
package com.dorromex.gst.module.common.zxing_qrcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.dorromex.gst.R;

/**
 * 描述：zxing扫码二维码页面的视图绑定
 * <p>
 */


public class QrcodeScanActivity_ViewBinding implements Unbinder {
  private QrcodeScanActivity target;

  @UiThread
  public QrcodeScanActivity_ViewBinding(QrcodeScanActivity target) {
    // Uses the window's decor view as root so every view in the activity can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrcodeScanActivity_ViewBinding(QrcodeScanActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a ZXingView, so a broken layout fails when
    // the screen is bound instead of at first use.
    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZXingView.class);
    target.tv_flash = Utils.findRequiredViewAsType(source, R.id.tv_flash, "field 'tv_flash'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrcodeScanActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZXingView = null;
    target.tv_flash = null;
  }
}
