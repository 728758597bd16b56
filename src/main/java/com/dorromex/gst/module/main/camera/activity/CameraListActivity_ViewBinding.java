/*
 * Binds CameraListActivity's five view fields to the views with matching IDs, and clears them
 * again on unbind. Each lookup uses the required-view helper, so a missing view or a view of the
 * wrong type fails in the constructor rather than later.
 */
package com.dorromex.gst.module.main.camera.activity;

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

public class CameraListActivity_ViewBinding implements Unbinder {
  private CameraListActivity target;

  @UiThread
  public CameraListActivity_ViewBinding(CameraListActivity target) {
    // Without an explicit source view, the window's decor view is the root searched for the IDs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraListActivity_ViewBinding(CameraListActivity target, View source) {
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
    CameraListActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.tv_dataLoadTips = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.searchBtn = null;
    target.searchEt = null;
  }
}
