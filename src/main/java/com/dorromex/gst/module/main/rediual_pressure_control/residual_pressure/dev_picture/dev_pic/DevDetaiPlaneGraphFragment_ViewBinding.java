/*
 * Connects the plane-graph fragment to its layout: the constructor looks up each of the five view
 * ids in the root view and stores it in the matching fragment field, and unbind clears them again.
 */
package com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_pic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.gst.R;

public class DevDetaiPlaneGraphFragment_ViewBinding implements Unbinder {
  private DevDetaiPlaneGraphFragment target;

  @UiThread
  public DevDetaiPlaneGraphFragment_ViewBinding(DevDetaiPlaneGraphFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, so the
    // layout must match these five fields exactly.
    target.contentLine = Utils.findRequiredViewAsType(source, R.id.contentLine, "field 'contentLine'", LinearLayout.class);
    target.tvResultTips = Utils.findRequiredViewAsType(source, R.id.tvResultTips, "field 'tvResultTips'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.type_spinner = Utils.findRequiredViewAsType(source, R.id.type_spinner, "field 'type_spinner'", Spinner.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  /**
   * Works only once: a second call finds target null and throws. After it, the fragment holds no
   * view references.
   */
  @Override
  @CallSuper
  public void unbind() {
    DevDetaiPlaneGraphFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLine = null;
    target.tvResultTips = null;
    target.imageView = null;
    target.type_spinner = null;
    target.webView = null;
  }
}
