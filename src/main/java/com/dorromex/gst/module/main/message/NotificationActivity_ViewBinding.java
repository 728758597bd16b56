/*
 * Butter Knife binding that fills NotificationActivity's four view fields by id from a view tree
 * and clears them again on unbind.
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

public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  /**
   * Uses the activity's window decor view as the tree the ids are searched in.
   */
  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and its
    // message names the field concerned.
    target.tv_dataLoadTips = Utils.findRequiredViewAsType(source, R.id.tv_dataLoadTips, "field 'tv_dataLoadTips'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  /**
   * Nulls the target first, so a second unbind throws IllegalStateException instead of clearing
   * twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    NotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_dataLoadTips = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.tvTitle = null;
  }
}
