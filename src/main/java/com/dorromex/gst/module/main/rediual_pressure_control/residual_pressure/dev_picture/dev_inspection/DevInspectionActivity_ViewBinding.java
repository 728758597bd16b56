/*
 * Binds the eight view fields of DevInspectionActivity to views it finds by id under a root view,
 * and clears them again in unbind. The one-argument constructor uses the activity window's decor
 * view as that root, and a binding can be unbound only once.
 */
package com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_inspection;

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

public class DevInspectionActivity_ViewBinding implements Unbinder {
  private DevInspectionActivity target;

  @UiThread
  public DevInspectionActivity_ViewBinding(DevInspectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevInspectionActivity_ViewBinding(DevInspectionActivity target, View source) {
    this.target = target;

    // Each lookup needs a view with the given id and type to exist. The quoted field name is used
    // in the message when the lookup fails.
    target.tv_dataLoadTips = Utils.findRequiredViewAsType(source, R.id.tv_dataLoadTips, "field 'tv_dataLoadTips'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.searchBtn, "field 'searchBtn'", Button.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
    target.inpectionPoint = Utils.findRequiredViewAsType(source, R.id.tv_yuya_inspection_point, "field 'inpectionPoint'", TextView.class);
    target.devNameInpection = Utils.findRequiredViewAsType(source, R.id.tv_yuya_dev_name_inspection, "field 'devNameInpection'", TextView.class);
    target.devCodeInpection = Utils.findRequiredViewAsType(source, R.id.tv_yuya_dev_code_inspection, "field 'devCodeInpection'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevInspectionActivity target = this.target;
    // A second unbind finds target already null and throws, so the fields are cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer holds the
    // activity.
    this.target = null;

    target.tv_dataLoadTips = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.searchBtn = null;
    target.searchEt = null;
    target.inpectionPoint = null;
    target.devNameInpection = null;
    target.devCodeInpection = null;
  }
}
