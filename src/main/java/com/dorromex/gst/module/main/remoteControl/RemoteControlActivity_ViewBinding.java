/*
 * Binds the two spinners and the mute and reset buttons of RemoteControlActivity into its fields,
 * and clears them on unbind. The one-argument constructor uses the window's decor view as the
 * root, so the activity's content view must be set before binding. A second unbind throws
 * IllegalStateException.
 */
package com.dorromex.gst.module.main.remoteControl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.gst.R;

public class RemoteControlActivity_ViewBinding implements Unbinder {
  private RemoteControlActivity target;

  @UiThread
  public RemoteControlActivity_ViewBinding(RemoteControlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemoteControlActivity_ViewBinding(RemoteControlActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class fails at bind time, with
    // the quoted field name in the message.
    target.spiner_select_kzq = Utils.findRequiredViewAsType(source, R.id.spiner_select_kzq, "field 'spiner_select_kzq'", Spinner.class);
    target.spiner_select_cszz = Utils.findRequiredViewAsType(source, R.id.spiner_select_cszz, "field 'spiner_select_cszz'", Spinner.class);
    target.button_xy = Utils.findRequiredViewAsType(source, R.id.button_xy, "field 'button_xy'", Button.class);
    target.button_fw = Utils.findRequiredViewAsType(source, R.id.button_fw, "field 'button_fw'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteControlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spiner_select_kzq = null;
    target.spiner_select_cszz = null;
    target.button_xy = null;
    target.button_fw = null;
  }
}
