/*
 * Wires the QR code screen's image view field to its view in the layout and clears it again on
 * unbind. The binding holds the activity until unbind, and unbind may run only once.
 */
package com.dorromex.gst.module.common.zxing_qrcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.gst.R;

/**
 * 描述：我的二维码页面的视图绑定
 * <p>
 */
public class MineQrcodeActivity_ViewBinding implements Unbinder {
  private MineQrcodeActivity target;

  @UiThread
  public MineQrcodeActivity_ViewBinding(MineQrcodeActivity target) {
    // With no root view given, the window's decor view is used, so the lookup covers the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineQrcodeActivity_ViewBinding(MineQrcodeActivity target, View source) {
    this.target = target;

    // A required-view lookup: it throws instead of returning null when the id is missing or the
    // view is not an ImageView.
    target.iv_mine_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_mine_qrcode, "field 'iv_mine_qrcode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineQrcodeActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_mine_qrcode = null;
  }
}
