/*
 * Binds the activity's five view fields from its layout and clears them again. The one-argument
 * constructor looks the views up in the window's decor view, while the two-argument one takes any
 * root view. Each lookup uses findRequiredViewAsType, so a missing id or a wrong view type fails
 * at bind time rather than later.
 */
package com.dorromex.gst.module.main.rediual_pressure_control;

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

public class ResidualPressureControlActivity_ViewBinding implements Unbinder {
  private ResidualPressureControlActivity target;

  @UiThread
  public ResidualPressureControlActivity_ViewBinding(ResidualPressureControlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResidualPressureControlActivity_ViewBinding(ResidualPressureControlActivity target,
      View source) {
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
    ResidualPressureControlActivity target = this.target;
    // unbind works only once; a second call finds target already cleared and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind is caught by the check above.
    this.target = null;

    target.tv_dataLoadTips = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.searchBtn = null;
    target.searchEt = null;
  }
}
