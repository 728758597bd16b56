/*
 * Finds each @BindView field of NBIoTDeviceSecondLevelActivity in a view tree and assigns it, then
 * sets them back to null on unbind. The one-argument constructor uses the activity window's decor
 * view as the root, so it must run after the content view is set. findRequiredViewAsType throws if
 * an id is missing or the view has another type, so every id listed must exist in the layout.
 */
package com.dorromex.gst.module.main.nbiot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.gst.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class NBIoTDeviceSecondLevelActivity_ViewBinding implements Unbinder {
  private NBIoTDeviceSecondLevelActivity target;

  @UiThread
  public NBIoTDeviceSecondLevelActivity_ViewBinding(NBIoTDeviceSecondLevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NBIoTDeviceSecondLevelActivity_ViewBinding(NBIoTDeviceSecondLevelActivity target,
      View source) {
    this.target = target;

    target.tv_dataLoadTips = Utils.findRequiredViewAsType(source, R.id.tv_dataLoadTips, "field 'tv_dataLoadTips'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.searchBtn, "field 'searchBtn'", Button.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_fire = Utils.findRequiredViewAsType(source, R.id.tv_fire, "field 'tv_fire'", TextView.class);
    target.tv_fault = Utils.findRequiredViewAsType(source, R.id.tv_fault, "field 'tv_fault'", TextView.class);
    target.sp_condition = Utils.findRequiredViewAsType(source, R.id.sp_condition, "field 'sp_condition'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NBIoTDeviceSecondLevelActivity target = this.target;
    // unbind may run only once: the first call sets target to null, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to the views after unbinding.
    target.tv_dataLoadTips = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.searchBtn = null;
    target.searchEt = null;
    target.tv_total = null;
    target.tv_fire = null;
    target.tv_fault = null;
    target.sp_condition = null;
  }
}
