/*
 * Binds CameraMonitorByWebViewActivity's view fields to the views with matching ids, and clears
 * them again. The one-argument constructor searches the activity window's decor view, so it has to
 * run after the layout is set. The two-argument constructor searches any root it is given. Each
 * lookup throws if the view is absent or of another type, and the message quotes the field name.
 * unbind nulls target first, so a second call fails with IllegalStateException instead of clearing
 * twice.
 */
package com.dorromex.gst.module.main.camera.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.gst.R;
import com.dorromex.gst.widget.MyWebView;

public class CameraMonitorByWebViewActivity_ViewBinding implements Unbinder {
  private CameraMonitorByWebViewActivity target;

  @UiThread
  public CameraMonitorByWebViewActivity_ViewBinding(CameraMonitorByWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraMonitorByWebViewActivity_ViewBinding(CameraMonitorByWebViewActivity target,
      View source) {
    this.target = target;

    // Fields are assigned one by one; the quoted string names the field in the error raised when
    // its id is missing.
    target.tv_camera_name = Utils.findRequiredViewAsType(source, R.id.tv_camera_name, "field 'tv_camera_name'", TextView.class);
    target.tv_device = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tv_device'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.videoLine = Utils.findRequiredViewAsType(source, R.id.videoLine, "field 'videoLine'", LinearLayout.class);
    target.tvResultTips = Utils.findRequiredViewAsType(source, R.id.tvResultTips, "field 'tvResultTips'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", MyWebView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tvVideoTitle, "field 'tvVideoTitle'", TextView.class);
    target.video_recyclerView = Utils.findRequiredViewAsType(source, R.id.video_recyclerView, "field 'video_recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraMonitorByWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views after unbinding.
    target.tv_camera_name = null;
    target.tv_device = null;
    target.tv_address = null;
    target.videoLine = null;
    target.tvResultTips = null;
    target.mWebView = null;
    target.tvVideoTitle = null;
    target.video_recyclerView = null;
  }
}
