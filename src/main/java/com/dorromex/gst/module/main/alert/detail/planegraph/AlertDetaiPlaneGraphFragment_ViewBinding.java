/*
 * ButterKnife binding that finds the fragment's five views by ID in the given root and assigns
 * them to its @BindView fields. findRequiredViewAsType throws if a view is missing or has another
 * type. unbind clears those fields and this object's target reference, and it works only once: a
 * second call throws IllegalStateException.
 */
package com.dorromex.gst.module.main.alert.detail.planegraph;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.gst.R;

public class AlertDetaiPlaneGraphFragment_ViewBinding implements Unbinder {
  private AlertDetaiPlaneGraphFragment target;

  @UiThread
  public AlertDetaiPlaneGraphFragment_ViewBinding(AlertDetaiPlaneGraphFragment target,
      View source) {
    this.target = target;

    // The quoted field name is used in the exception message if the lookup fails.
    target.contentLine = Utils.findRequiredViewAsType(source, R.id.contentLine, "field 'contentLine'", LinearLayout.class);
    target.tvResultTips = Utils.findRequiredViewAsType(source, R.id.tvResultTips, "field 'tvResultTips'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.type_spinner = Utils.findRequiredViewAsType(source, R.id.type_spinner, "field 'type_spinner'", Spinner.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertDetaiPlaneGraphFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any repeat call is caught by the check above.
    this.target = null;

    target.contentLine = null;
    target.tvResultTips = null;
    target.imageView = null;
    target.type_spinner = null;
    target.webView = null;
  }
}
