/*
 * Binds the notification fragment's three views through ButterKnife. The constructor finds the
 * empty-data tip, the RecyclerView and the refresh layout under the given root and assigns them to
 * the fragment; it throws if any is missing or of the wrong type. unbind clears those fields and
 * the stored target, and calling it twice throws IllegalStateException.
 */
package com.dorromex.gst.module.main.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.gst.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class NotificationSummaryFragment_ViewBinding implements Unbinder {
  private NotificationSummaryFragment target;

  @UiThread
  public NotificationSummaryFragment_ViewBinding(NotificationSummaryFragment target, View source) {
    this.target = target;

    target.tv_dataLoadTips = Utils.findRequiredViewAsType(source, R.id.tv_dataLoadTips, "field 'tv_dataLoadTips'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Looked up as the RefreshLayout interface type, so the view in the layout must implement it.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationSummaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_dataLoadTips = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
  }
}
