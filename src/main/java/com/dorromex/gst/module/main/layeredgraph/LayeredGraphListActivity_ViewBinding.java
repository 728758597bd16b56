/*
 * Finds five views under a root view by resource id and stores them in the activity's
 * package-visible fields. unbind clears those fields again. The one-argument constructor searches
 * the window's decor view, and the two-argument constructor does the lookups. unbind works once
 * per binding.
 */
package com.dorromex.gst.module.main.layeredgraph;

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

public class LayeredGraphListActivity_ViewBinding implements Unbinder {
  private LayeredGraphListActivity target;

  @UiThread
  public LayeredGraphListActivity_ViewBinding(LayeredGraphListActivity target) {
    // The decor view covers the whole window, so the activity's content view must already be set,
    // or the required lookups below cannot find their views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LayeredGraphListActivity_ViewBinding(LayeredGraphListActivity target, View source) {
    // target is kept only so that unbind can clear the same fields later.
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
    LayeredGraphListActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_dataLoadTips = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.searchBtn = null;
    target.searchEt = null;
  }
}
