/*
 * Binds seven views of the pending-alert fragment to its fields by id when constructed: the search
 * controls, load tip, list, refresh layout and type filter. unbind clears them again. Binding has
 * to happen on the UI thread after the layout is inflated, and unbind may be called only once.
 */
package com.dorromex.gst.module.main.alert.undeal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.gst.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class AlertUnDealFragment_ViewBinding implements Unbinder {
  private AlertUnDealFragment target;

  @UiThread
  public AlertUnDealFragment_ViewBinding(AlertUnDealFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // every one of these views must exist in the fragment's layout.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.searchBtn, "field 'searchBtn'", Button.class);
    target.tv_dataLoadTips = Utils.findRequiredViewAsType(source, R.id.tv_dataLoadTips, "field 'tv_dataLoadTips'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The field is typed as the RefreshLayout interface, so the view at this id must implement it.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.line_type = Utils.findRequiredViewAsType(source, R.id.line_type, "field 'line_type'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertUnDealFragment target = this.target;
    // target is cleared before the fields, so calling unbind twice throws rather than repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the views keeps the fragment from holding a destroyed view hierarchy.
    target.searchEt = null;
    target.searchBtn = null;
    target.tv_dataLoadTips = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.tv_type = null;
    target.line_type = null;
  }
}
