/*
 * Finds the activity's five annotated view fields by id under a root view and assigns them, then
 * sets them back to null on unbind. One constructor uses the window's decor view as the root, and
 * the other accepts any root. A binding can be unbound once.
 */
package com.dorromex.gst.module.main.maintenance.comment.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.gst.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MaintenanceCommentListActivity_ViewBinding implements Unbinder {
  private MaintenanceCommentListActivity target;

  @UiThread
  public MaintenanceCommentListActivity_ViewBinding(MaintenanceCommentListActivity target) {
    // Uses the whole window as the search root, so each id must exist somewhere in the inflated
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintenanceCommentListActivity_ViewBinding(MaintenanceCommentListActivity target,
      View source) {
    this.target = target;

    // Butter Knife throws if the id is missing or the view has another type. The quoted field name
    // is used in that error message.
    target.tv_dataLoadTips = Utils.findRequiredViewAsType(source, R.id.tv_dataLoadTips,
        "field 'tv_dataLoadTips'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.searchBtn, "field 'searchBtn'", Button.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintenanceCommentListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the binding no longer holds the
    // activity.
    this.target = null;

    target.tv_dataLoadTips = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.searchBtn = null;
    target.searchEt = null;
  }
}
