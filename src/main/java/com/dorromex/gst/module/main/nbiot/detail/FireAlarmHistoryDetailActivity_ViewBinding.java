/*
 * Looks up the three text views of FireAlarmHistoryDetailActivity by id, from the decor view or a
 * given root, and assigns them to its fields. Each view is required, so a missing or mistyped view
 * fails at bind time. unbind nulls the fields and the target, and a second call throws
 * IllegalStateException.
 */
package com.dorromex.gst.module.main.nbiot.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.gst.R;

public class FireAlarmHistoryDetailActivity_ViewBinding implements Unbinder {
  private FireAlarmHistoryDetailActivity target;

  @UiThread
  public FireAlarmHistoryDetailActivity_ViewBinding(FireAlarmHistoryDetailActivity target) {
    // The content view must be set first, because the lookup starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FireAlarmHistoryDetailActivity_ViewBinding(FireAlarmHistoryDetailActivity target,
      View source) {
    this.target = target;

    target.tv_text1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tv_text1'", TextView.class);
    target.tv_text2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tv_text2'", TextView.class);
    target.tv_text3 = Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'tv_text3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FireAlarmHistoryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_text1 = null;
    target.tv_text2 = null;
    target.tv_text3 = null;
  }
}
