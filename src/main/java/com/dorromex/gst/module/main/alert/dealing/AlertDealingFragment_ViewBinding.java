/*
 * Wires the views of an AlertDealingFragment's layout into its fields and releases them later. The
 * constructor finds each view by id under the source view and stores it on the fragment. unbind
 * undoes this once, clearing the same seven fields.
 */
package com.dorromex.gst.module.main.alert.dealing;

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

public class AlertDealingFragment_ViewBinding implements Unbinder {
  private AlertDealingFragment target;

  @UiThread
  public AlertDealingFragment_ViewBinding(AlertDealingFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the id is absent or the view is of another
    // class, and the quoted text names the field in that error. A layout missing any of these ids
    // therefore fails while binding.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.searchBtn, "field 'searchBtn'", Button.class);
    target.tv_dataLoadTips = Utils.findRequiredViewAsType(source, R.id.tv_dataLoadTips, "field 'tv_dataLoadTips'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.line_type = Utils.findRequiredViewAsType(source, R.id.line_type, "field 'line_type'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertDealingFragment target = this.target;
    // this.target is cleared before the fields, so unbind works only once: a second call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the views, so the views are not
    // reached through it after unbinding.
    target.searchEt = null;
    target.searchBtn = null;
    target.tv_dataLoadTips = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.tv_type = null;
    target.line_type = null;
  }
}
