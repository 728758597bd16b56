/*
 * Binds DevMaintainActivity's ButterKnife fields to the views with matching ids, and clears them
 * again on unbind. Each lookup uses findRequiredViewAsType, so a missing id or a view of the wrong
 * class fails at bind time instead of leaving a null field.
 */
package com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_maintain;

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

public class DevMaintainActivity_ViewBinding implements Unbinder {
  private DevMaintainActivity target;

  @UiThread
  public DevMaintainActivity_ViewBinding(DevMaintainActivity target) {
    // The activity form searches the window's decor view, so it must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevMaintainActivity_ViewBinding(DevMaintainActivity target, View source) {
    this.target = target;

    target.tv_dataLoadTips = Utils.findRequiredViewAsType(source, R.id.tv_dataLoadTips, "field \'tv_dataLoadTips\'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field \'recyclerView\'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field \'mRefreshLayout\'", RefreshLayout.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.searchBtn, "field \'searchBtn\'", Button.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field \'searchEt\'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevMaintainActivity target = this.target;
    // A second unbind call throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_dataLoadTips = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.searchBtn = null;
    target.searchEt = null;
  }
}
