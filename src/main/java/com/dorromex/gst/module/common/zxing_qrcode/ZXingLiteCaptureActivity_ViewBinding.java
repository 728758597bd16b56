/*
 * Binds the capture activity's flash and title text views to its fields and clears them again. The
 * one-argument constructor binds against the window's decor view. unbind nulls both fields and the
 * target, so a second unbind throws instead of doing anything.
 */
package com.dorromex.gst.module.common.zxing_qrcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.gst.R;

/**
 * 扫码二维码页面的视图绑定（点击由布局的 android:onClick 交给 onClick）
 */
public class ZXingLiteCaptureActivity_ViewBinding implements Unbinder {
  private ZXingLiteCaptureActivity target;

  @UiThread
  public ZXingLiteCaptureActivity_ViewBinding(ZXingLiteCaptureActivity target) {
    // Uses the decor view as the search root, so the layout must already be set or both required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZXingLiteCaptureActivity_ViewBinding(ZXingLiteCaptureActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing from the layout or is not a TextView.
    target.tv_flash = Utils.findRequiredViewAsType(source, R.id.tv_flash, "field 'tv_flash'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZXingLiteCaptureActivity target = this.target;
    // Guards against a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_flash = null;
    target.tv_title = null;
  }
}
