/*
 * Binds CameraMonitorActivity's three text views and its video player view by ID, and nulls them
 * again on unbind. A missing view or a view of the wrong type fails in the constructor through the
 * required-view helper.
 */
package com.dorromex.gst.module.main.camera.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.gst.R;
import com.dorromex.gst.widget.GstVideoPlayerView;

public class CameraMonitorActivity_ViewBinding implements Unbinder {
  private CameraMonitorActivity target;

  @UiThread
  public CameraMonitorActivity_ViewBinding(CameraMonitorActivity target) {
    // When no source view is given, the window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraMonitorActivity_ViewBinding(CameraMonitorActivity target, View source) {
    this.target = target;

    target.tv_camera_name = Utils.findRequiredViewAsType(source, R.id.tv_camera_name, "field 'tv_camera_name'", TextView.class);
    target.tv_device = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tv_device'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.gstVideoPlayerView = Utils.findRequiredViewAsType(source, R.id.gst_video_player_view, "field 'gstVideoPlayerView'", GstVideoPlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraMonitorActivity target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_camera_name = null;
    target.tv_device = null;
    target.tv_address = null;
    target.gstVideoPlayerView = null;
  }
}
