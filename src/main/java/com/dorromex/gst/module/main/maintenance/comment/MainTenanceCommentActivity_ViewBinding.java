/*
 * Connects the activity's thirteen view fields to views found by ID in a given view hierarchy, and
 * clears them again on unbind. The one-argument constructor searches the activity's window decor
 * view; the two-argument one searches any supplied root. Binding must run before the activity
 * reads these fields, and unbind may be called only once.
 */
package com.dorromex.gst.module.main.maintenance.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.gst.R;
import com.dorromex.gst.widget.handwrite.view.HandWriteView;
import com.dorromex.gst.widget.xlhratingbar_lib.StarBar;

public class MainTenanceCommentActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, and that null marks the bindings as cleared.
   */
  private MainTenanceCommentActivity target;

  @UiThread
  public MainTenanceCommentActivity_ViewBinding(MainTenanceCommentActivity target) {
    // Uses the window's decor view as the search root, so every ID in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainTenanceCommentActivity_ViewBinding(MainTenanceCommentActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the ID is absent or the view is not of the given
    // class; the quoted field name goes into that error message.
    target.tv_task_num = Utils.findRequiredViewAsType(source, R.id.tv_task_num, "field 'tv_task_num'", TextView.class);
    target.tv_task_name = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tv_task_name'", TextView.class);
    target.tv_device_name = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tv_device_name'", TextView.class);
    target.tv_device_type = Utils.findRequiredViewAsType(source, R.id.tv_device_type, "field 'tv_device_type'", TextView.class);
    target.tv_gz_type = Utils.findRequiredViewAsType(source, R.id.tv_gz_type, "field 'tv_gz_type'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.ratingBar1 = Utils.findRequiredViewAsType(source, R.id.ratingBar1, "field 'ratingBar1'", StarBar.class);
    target.ratingBar2 = Utils.findRequiredViewAsType(source, R.id.ratingBar2, "field 'ratingBar2'", StarBar.class);
    target.ratingBar3 = Utils.findRequiredViewAsType(source, R.id.ratingBar3, "field 'ratingBar3'", StarBar.class);
    target.handWriteView = Utils.findRequiredViewAsType(source, R.id.handWriteView, "field 'handWriteView'", HandWriteView.class);
    target.btn_redraw = Utils.findRequiredViewAsType(source, R.id.btn_redraw, "field 'btn_redraw'", Button.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTenanceCommentActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the activity.
    this.target = null;

    // Nulling every field drops the view references so the activity's views are no longer
    // reachable through these fields.
    target.tv_task_num = null;
    target.tv_task_name = null;
    target.tv_device_name = null;
    target.tv_device_type = null;
    target.tv_gz_type = null;
    target.tv_create_time = null;
    target.tv_address = null;
    target.ratingBar1 = null;
    target.ratingBar2 = null;
    target.ratingBar3 = null;
    target.handWriteView = null;
    target.btn_redraw = null;
    target.btn_submit = null;
  }
}
