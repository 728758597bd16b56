/*
 * Binds the one player view of the video-detail fragment to its gst_video_player_view id on
 * construction, and drops that reference again in unbind, which throws if called a second time.
 */
package com.dorromex.gst.module.main.alert.detail.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.gst.R;
import com.dorromex.gst.widget.GstVideoPlayerView;

public class AlertDetaiVideoFragment_ViewBinding implements Unbinder {
  private AlertDetaiVideoFragment target;

  @UiThread
  public AlertDetaiVideoFragment_ViewBinding(AlertDetaiVideoFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout lacks this id or holds a view of another type.
    target.gstVideoPlayerView = Utils.findRequiredViewAsType(source, R.id.gst_video_player_view, "field 'gstVideoPlayerView'", GstVideoPlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertDetaiVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gstVideoPlayerView = null;
  }
}
