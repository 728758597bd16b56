/*
 * Binds the activity's eight view fields by looking up each id in a source view and checking its
 * type, and sets them back to null on unbind. The one-argument constructor uses the window's decor
 * view as the source, so it must run after the content view has been set.
 */
package com.dorromex.gst.module.main.message.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dorromex.gst.R;

/**
 * 通知详情
 */
public class NotificationDetailForSmokeDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind; a null value marks the bindings as
   * already cleared.
   */
  private NotificationDetailForSmokeDeviceActivity target;

  @UiThread
  public NotificationDetailForSmokeDeviceActivity_ViewBinding(NotificationDetailForSmokeDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationDetailForSmokeDeviceActivity_ViewBinding(NotificationDetailForSmokeDeviceActivity target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent or the view has another type, and the quoted field
    // name is used in the error message.
    target.iv_fire = Utils.findRequiredViewAsType(source, R.id.iv_fire, "field 'iv_fire'", ImageView.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.tv_text1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tv_text1'", TextView.class);
    target.tv_text2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tv_text2'", TextView.class);
    target.tv_text3 = Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'tv_text3'", TextView.class);
    target.tv_text4 = Utils.findRequiredViewAsType(source, R.id.tv_text4, "field 'tv_text4'", TextView.class);
    target.stv_close_voice = Utils.findRequiredViewAsType(source, R.id.stv_close_voice, "field 'stv_close_voice'", SuperTextView.class);
    target.stv_confirm = Utils.findRequiredViewAsType(source, R.id.stv_confirm, "field 'stv_confirm'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationDetailForSmokeDeviceActivity target = this.target;
    // A second unbind throws here, since the first one set the stored target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views, so code that touches them
    // after unbind sees null.
    target.iv_fire = null;
    target.tv_title_name = null;
    target.tv_text1 = null;
    target.tv_text2 = null;
    target.tv_text3 = null;
    target.tv_text4 = null;
    target.stv_close_voice = null;
    target.stv_confirm = null;
  }
}
