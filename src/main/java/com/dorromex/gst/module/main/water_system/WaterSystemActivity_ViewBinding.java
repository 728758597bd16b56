/*
 * Binds WaterSystemActivity's view fields to the views in its layout by id, and clears them again
 * on unbind. Each lookup uses Utils.findRequiredViewAsType, which takes the field name and the
 * expected class, so a missing view or a view of the wrong type is reported by field name.
 */
package com.dorromex.gst.module.main.water_system;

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

public class WaterSystemActivity_ViewBinding implements Unbinder {
  private WaterSystemActivity target;

  @UiThread
  public WaterSystemActivity_ViewBinding(WaterSystemActivity target) {
    // With no source view given, the lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaterSystemActivity_ViewBinding(WaterSystemActivity target, View source) {
    this.target = target;

    target.tv_dataLoadTips = Utils.findRequiredViewAsType(source, R.id.tv_dataLoadTips, "field 'tv_dataLoadTips'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.searchBtn, "field 'searchBtn'", Button.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaterSystemActivity target = this.target;
    // unbind works only once. A second call throws instead of nulling fields on a target that is
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding keeps no hold
    // on the activity.
    this.target = null;

    target.tv_dataLoadTips = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.searchBtn = null;
    target.searchEt = null;
  }
}
