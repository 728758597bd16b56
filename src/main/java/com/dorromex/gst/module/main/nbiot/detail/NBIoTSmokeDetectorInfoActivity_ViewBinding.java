/*
 * Binds the detector screen's annotated view fields to the views in its layout and releases them
 * again. The one-argument constructor searches the activity's decor view, and the two-argument one
 * looks up each ID in the given root, checks its type and assigns it. A lookup fails with the
 * field name in the message if a required view is absent or of another type. unbind nulls every
 * field and the stored target, and a second call throws.
 */
package com.dorromex.gst.module.main.nbiot.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.gst.R;
import com.dorromex.gst.widget.MyWebView;

public class NBIoTSmokeDetectorInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private NBIoTSmokeDetectorInfoActivity target;

  @UiThread
  public NBIoTSmokeDetectorInfoActivity_ViewBinding(NBIoTSmokeDetectorInfoActivity target) {
    // Delegates with the window's decor view as the search root, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NBIoTSmokeDetectorInfoActivity_ViewBinding(NBIoTSmokeDetectorInfoActivity target,
      View source) {
    this.target = target;

    // Each lookup is required; the quoted field name appears in the exception when the ID is
    // missing or the view type does not match.
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_setting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    target.iv_alarm_bg = Utils.findRequiredViewAsType(source, R.id.iv_alarm_bg, "field 'iv_alarm_bg'", ImageView.class);
    target.tv_device_name = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tv_device_name'", TextView.class);
    target.tv_device_type = Utils.findRequiredViewAsType(source, R.id.tv_device_type, "field 'tv_device_type'", TextView.class);
    target.tv_device_address = Utils.findRequiredViewAsType(source, R.id.tv_device_address, "field 'tv_device_address'", TextView.class);
    target.tv_cur_state = Utils.findRequiredViewAsType(source, R.id.tv_cur_state, "field 'tv_cur_state'", TextView.class);
    target.tv_battery_power = Utils.findRequiredViewAsType(source, R.id.tv_battery_power, "field 'tv_battery_power'", TextView.class);
    target.tv_signal_strength = Utils.findRequiredViewAsType(source, R.id.tv_signal_strength, "field 'tv_signal_strength'", TextView.class);
    target.tv_cleanliness = Utils.findRequiredViewAsType(source, R.id.tv_cleanliness, "field 'tv_cleanliness'", TextView.class);
    target.tv_smokescope = Utils.findRequiredViewAsType(source, R.id.tv_smokescope, "field 'tv_smokescope'", TextView.class);
    target.menuRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'menuRecyclerView'", RecyclerView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", MyWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NBIoTSmokeDetectorInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind hits the check above.
    this.target = null;

    // Dropping the references lets the views be collected even while the activity object still
    // lives.
    target.collapsingToolbarLayout = null;
    target.tv_title = null;
    target.iv_setting = null;
    target.iv_alarm_bg = null;
    target.tv_device_name = null;
    target.tv_device_type = null;
    target.tv_device_address = null;
    target.tv_cur_state = null;
    target.tv_battery_power = null;
    target.tv_signal_strength = null;
    target.tv_cleanliness = null;
    target.tv_smokescope = null;
    target.menuRecyclerView = null;
    target.mWebView = null;
  }
}
