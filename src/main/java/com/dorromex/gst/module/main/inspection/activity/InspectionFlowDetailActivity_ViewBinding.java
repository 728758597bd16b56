/*
 * Binds the activity's three view fields by id, looking them up in the given view or in the
 * window's decor view. unbind clears those fields and throws if called a second time.
 */
package com.dorromex.gst.module.main.inspection.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.gst.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class InspectionFlowDetailActivity_ViewBinding implements Unbinder {
  private InspectionFlowDetailActivity target;

  @UiThread
  public InspectionFlowDetailActivity_ViewBinding(InspectionFlowDetailActivity target) {
    // Uses the whole window's view tree as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionFlowDetailActivity_ViewBinding(InspectionFlowDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with this id is absent, and the field name string
    // appears in that error message.
    target.tv_dataLoadTips = Utils.findRequiredViewAsType(source, R.id.tv_dataLoadTips, "field 'tv_dataLoadTips'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionFlowDetailActivity target = this.target;
    // target is set to null below, so a second unbind reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_dataLoadTips = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
  }
}
