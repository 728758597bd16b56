/*
 * Binds the summary activity's view fields to their layout views by id and clears them again. The
 * constructor throws if any id is missing or its view has the wrong type, so the activity and its
 * layout must stay in step. unbind nulls every field and may be called only once.
 */
package com.dorromex.gst.module.main.project.projectinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.gst.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ProjectSummaryActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as cleared.
   */
  private ProjectSummaryActivity target;

  @UiThread
  public ProjectSummaryActivity_ViewBinding(ProjectSummaryActivity target) {
    // With no explicit root view, the window's decor view is searched, which covers the activity's
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectSummaryActivity_ViewBinding(ProjectSummaryActivity target, View source) {
    this.target = target;

    // Each lookup takes the field description for its error message, so a failure names the field
    // that could not be bound.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_degree = Utils.findRequiredViewAsType(source, R.id.tv_degree, "field 'tv_degree'", TextView.class);
    target.tv_net_unit = Utils.findRequiredViewAsType(source, R.id.tv_net_unit, "field 'tv_net_unit'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.iv_top1 = Utils.findRequiredViewAsType(source, R.id.iv_top1, "field 'iv_top1'", ImageView.class);
    target.iv_top2 = Utils.findRequiredViewAsType(source, R.id.iv_top2, "field 'iv_top2'", ImageView.class);
    target.iv_top3 = Utils.findRequiredViewAsType(source, R.id.iv_top3, "field 'iv_top3'", ImageView.class);
    target.tv_top1 = Utils.findRequiredViewAsType(source, R.id.tv_top1, "field 'tv_top1'", TextView.class);
    target.tv_top2 = Utils.findRequiredViewAsType(source, R.id.tv_top2, "field 'tv_top2'", TextView.class);
    target.tv_top3 = Utils.findRequiredViewAsType(source, R.id.tv_top3, "field 'tv_top3'", TextView.class);
    target.tv_fire_num = Utils.findRequiredViewAsType(source, R.id.tv_fire_num, "field 'tv_fire_num'", TextView.class);
    target.tv_fault_num = Utils.findRequiredViewAsType(source, R.id.tv_fault_num, "field 'tv_fault_num'", TextView.class);
    target.tv_device_num = Utils.findRequiredViewAsType(source, R.id.tv_device_num, "field 'tv_device_num'", TextView.class);
    target.menuRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'menuRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectSummaryActivity target = this.target;
    // A second unbind call fails here instead of quietly nulling fields on an already released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.tvTitle = null;
    target.iv_icon = null;
    target.tv_degree = null;
    target.tv_net_unit = null;
    target.tv_address = null;
    target.iv_top1 = null;
    target.iv_top2 = null;
    target.iv_top3 = null;
    target.tv_top1 = null;
    target.tv_top2 = null;
    target.tv_top3 = null;
    target.tv_fire_num = null;
    target.tv_fault_num = null;
    target.tv_device_num = null;
    target.menuRecyclerView = null;
  }
}
