/*
 * Connects the fragment's annotated view fields to views in its inflated layout: the constructor
 * looks up each id in the source view, casts it to the declared type and assigns it to the field,
 * and unbind sets those fields back to null. The constructor must run before the fragment touches
 * any of these views.
 */
package com.dorromex.gst.module.main.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.gst.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;

public class HomeForMonitorCenterFragment_ViewBinding implements Unbinder {
  private HomeForMonitorCenterFragment target;

  @UiThread
  public HomeForMonitorCenterFragment_ViewBinding(HomeForMonitorCenterFragment target, View source) {
    // Keeping the target lets unbind know which fragment to clear, and its being null marks that
    // unbind has already run.
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type makes the constructor
    // throw instead of leaving a null field.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_not_deal_num = Utils.findRequiredViewAsType(source, R.id.tv_not_deal_num, "field 'tv_not_deal_num'", TextView.class);
    target.tv_fire_num = Utils.findRequiredViewAsType(source, R.id.tv_fire_num, "field 'tv_fire_num'", TextView.class);
    target.tv_fault_num = Utils.findRequiredViewAsType(source, R.id.tv_fault_num, "field 'tv_fault_num'", TextView.class);
    target.tv_device_num = Utils.findRequiredViewAsType(source, R.id.tv_device_num, "field 'tv_device_num'", TextView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.chartWebView = Utils.findRequiredViewAsType(source, R.id.chartWebView, "field 'chartWebView'", WebView.class);
    target.sp_chartTime = Utils.findRequiredViewAsType(source, R.id.sp_chartTime, "field 'sp_chartTime'", Spinner.class);
    target.menuRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'menuRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeForMonitorCenterFragment target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the view hierarchy once the view is
    // torn down.
    target.mRefreshLayout = null;
    target.tvTitle = null;
    target.tv_not_deal_num = null;
    target.tv_fire_num = null;
    target.tv_fault_num = null;
    target.tv_device_num = null;
    target.marqueeView = null;
    target.chartWebView = null;
    target.sp_chartTime = null;
    target.menuRecyclerView = null;
  }
}
