/*
 * Binds InspectionGraphDetailActivity's five view fields to views found by id, and clears them
 * again on unbind.
 */
package com.dorromex.gst.module.main.inspection.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.gst.R;

public class InspectionGraphDetailActivity_ViewBinding implements Unbinder {
  private InspectionGraphDetailActivity target;

  @UiThread
  public InspectionGraphDetailActivity_ViewBinding(InspectionGraphDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionGraphDetailActivity_ViewBinding(InspectionGraphDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup requires a view with that id and type; the quoted field name labels the error
    // raised when the view is missing.
    target.btn_rtc = Utils.findRequiredViewAsType(source, R.id.btn_rtc, "field 'btn_rtc'", TextView.class);
    target.iv_test_graph = Utils.findRequiredViewAsType(source, R.id.iv_test_graph, "field 'iv_test_graph'", ImageView.class);
    target.tvResultTips = Utils.findRequiredViewAsType(source, R.id.tvResultTips, "field 'tvResultTips'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.floatBtn = Utils.findRequiredViewAsType(source, R.id.floatBtn, "field 'floatBtn'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionGraphDetailActivity target = this.target;
    // unbind can run only once: the target is cleared first, and a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_rtc = null;
    target.iv_test_graph = null;
    target.tvResultTips = null;
    target.webView = null;
    target.floatBtn = null;
  }
}
