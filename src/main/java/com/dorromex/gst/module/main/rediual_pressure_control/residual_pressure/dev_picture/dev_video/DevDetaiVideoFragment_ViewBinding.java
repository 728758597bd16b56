/*
 * Binds the one GstVideoPlayerView of a DevDetaiVideoFragment from its root view into the
 * fragment's field, and nulls the field on unbind. A second unbind throws IllegalStateException.
 */
package com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.gst.R;
import com.dorromex.gst.widget.GstVideoPlayerView;

public class DevDetaiVideoFragment_ViewBinding implements Unbinder {
  private DevDetaiVideoFragment target;

  @UiThread
  public DevDetaiVideoFragment_ViewBinding(DevDetaiVideoFragment target, View source) {
    this.target = target;

    // Binding fails at once if the layout has no view with this id or the view is not a
    // GstVideoPlayerView.
    target.gstVideoPlayerView = Utils.findRequiredViewAsType(source, R.id.gst_video_player_view, "field 'gstVideoPlayerView'", GstVideoPlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevDetaiVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gstVideoPlayerView = null;
  }
}
