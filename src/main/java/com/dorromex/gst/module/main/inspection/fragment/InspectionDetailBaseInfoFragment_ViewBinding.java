/*
 * Binds the fragment's four views by id when constructed and sets them back to null in unbind.
 * unbind works once; a second call throws because the target has already been cleared.
 */
package com.dorromex.gst.module.main.inspection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.gst.R;

public class InspectionDetailBaseInfoFragment_ViewBinding implements Unbinder {
  private InspectionDetailBaseInfoFragment target;

  @UiThread
  public InspectionDetailBaseInfoFragment_ViewBinding(InspectionDetailBaseInfoFragment target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has a different
    // type, and uses the quoted description in the error.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.photo_recyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recyclerView, "field 'photo_recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionDetailBaseInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind fail with the "already cleared"
    // error.
    this.target = null;

    target.tv_name = null;
    target.tv_address = null;
    target.tv_desc = null;
    target.photo_recyclerView = null;
  }
}
