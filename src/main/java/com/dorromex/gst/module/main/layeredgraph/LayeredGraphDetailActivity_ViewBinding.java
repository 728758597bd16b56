/*
 * Binds the image, text and web view fields of LayeredGraphDetailActivity to the views with
 * matching ids, and clears them on unbind. Lookups run under a source view, by default the
 * window's decor view. They throw if a view is missing or has the wrong type.
 */
package com.dorromex.gst.module.main.layeredgraph;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.gst.R;

public class LayeredGraphDetailActivity_ViewBinding implements Unbinder {
  private LayeredGraphDetailActivity target;

  @UiThread
  public LayeredGraphDetailActivity_ViewBinding(LayeredGraphDetailActivity target) {
    // The decor view covers the whole window, so the content layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LayeredGraphDetailActivity_ViewBinding(LayeredGraphDetailActivity target, View source) {
    this.target = target;

    target.iv_test_graph = Utils.findRequiredViewAsType(source, R.id.iv_test_graph, "field 'iv_test_graph'", ImageView.class);
    target.tvResultTips = Utils.findRequiredViewAsType(source, R.id.tvResultTips, "field 'tvResultTips'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LayeredGraphDetailActivity target = this.target;
    // Releasing twice finds target already null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_test_graph = null;
    target.tvResultTips = null;
    target.webView = null;
  }
}
