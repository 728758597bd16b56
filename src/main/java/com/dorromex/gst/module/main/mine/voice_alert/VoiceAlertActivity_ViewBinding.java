/*
 * Generated view binding that assigns the activity's three view fields from the given root view,
 * and sets them back to null when unbind is called.
 */
package com.dorromex.gst.module.main.mine.voice_alert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.gst.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class VoiceAlertActivity_ViewBinding implements Unbinder {
  private VoiceAlertActivity target;

  @UiThread
  public VoiceAlertActivity_ViewBinding(VoiceAlertActivity target) {
    // This constructor uses the window's decor view as the root, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceAlertActivity_ViewBinding(VoiceAlertActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // the error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.tv_dataLoadTips = Utils.findRequiredViewAsType(source, R.id.tv_dataLoadTips, "field 'tv_dataLoadTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceAlertActivity target = this.target;
    // Since target is set to null below, a second unbind throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.tv_dataLoadTips = null;
  }
}
