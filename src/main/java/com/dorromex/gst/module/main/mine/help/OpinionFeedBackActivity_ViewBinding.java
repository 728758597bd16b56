/*
 * Binds the activity's four annotated view fields by finding their ids under a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as that
 * root. A missing id or a view of the wrong type fails when binding runs, not later when the field
 * is used.
 */
package com.dorromex.gst.module.main.mine.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.gst.R;
import com.dorromex.gst.widget.GridViewForScrollView;

public class OpinionFeedBackActivity_ViewBinding implements Unbinder {
  private OpinionFeedBackActivity target;

  @UiThread
  public OpinionFeedBackActivity_ViewBinding(OpinionFeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpinionFeedBackActivity_ViewBinding(OpinionFeedBackActivity target, View source) {
    this.target = target;

    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.tv_photoNum = Utils.findRequiredViewAsType(source, R.id.tv_photoNum, "field 'tv_photoNum'", TextView.class);
    target.photo_gridview = Utils.findRequiredViewAsType(source, R.id.photo_gridview, "field 'photo_gridview'", GridViewForScrollView.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpinionFeedBackActivity target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes the guard above catch repeat calls.
    this.target = null;

    target.et_remark = null;
    target.tv_photoNum = null;
    target.photo_gridview = null;
    target.btn_submit = null;
  }
}
