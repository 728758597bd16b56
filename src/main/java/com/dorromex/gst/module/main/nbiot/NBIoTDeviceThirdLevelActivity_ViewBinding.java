/*
 * Connects the list screen's annotated view fields to the views in its layout and clears them
 * again on unbind. The one-argument constructor uses the activity's window decor view as the root
 * for the lookups. The two-argument constructor finds each id under the given source view and
 * assigns it to the matching field.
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

public class NBIoTDeviceThirdLevelActivity_ViewBinding implements Unbinder {
  private NBIoTDeviceThirdLevelActivity target;

  @UiThread
  public NBIoTDeviceThirdLevelActivity_ViewBinding(NBIoTDeviceThirdLevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NBIoTDeviceThirdLevelActivity_ViewBinding(NBIoTDeviceThirdLevelActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or has an unexpected view
    // type. The quoted field name is used in that error message.
    target.btn_rtc = Utils.findRequiredViewAsType(source, R.id.btn_rtc, "field 'btn_rtc'", TextView.class);
    target.tv_dataLoadTips = Utils.findRequiredViewAsType(source, R.id.tv_dataLoadTips, "field 'tv_dataLoadTips'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.searchBtn, "field 'searchBtn'", Button.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.sp_condition = Utils.findRequiredViewAsType(source, R.id.sp_condition, "field 'sp_condition'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NBIoTDeviceThirdLevelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_rtc = null;
    target.tv_dataLoadTips = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.searchBtn = null;
    target.searchEt = null;
    target.tv_total = null;
    target.sp_condition = null;
  }
}
