/*
 * Binds the maintenance-suggestion activity's RecyclerView through ButterKnife. The one-argument
 * constructor searches the activity's decor view. The two-argument one looks under the given root
 * for R.id.recyclerView and throws if the view is missing or of another type. unbind nulls the
 * field and the stored target, so a second call throws IllegalStateException.
 */
package com.dorromex.gst.module.main.maintenance.suggest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.gst.R;

/**
 * 维保建议页面的视图绑定
 */
public class MainTenanceSuggestActivity_ViewBinding implements Unbinder {
  private MainTenanceSuggestActivity target;

  @UiThread
  public MainTenanceSuggestActivity_ViewBinding(MainTenanceSuggestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainTenanceSuggestActivity_ViewBinding(MainTenanceSuggestActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTenanceSuggestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
