/*
 * Binds the five views of InspectionDetailByNfcActivity by id under a root view: the title, the
 * check item label, the pager, the tab bar and the history button. On unbind it nulls them again.
 */
package com.dorromex.gst.module.main.inspection.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.dorromex.gst.R;
import com.dorromex.gst.widget.CustomViewPager;

public class InspectionDetailByNfcActivity_ViewBinding implements Unbinder {
  private InspectionDetailByNfcActivity target;

  @UiThread
  public InspectionDetailByNfcActivity_ViewBinding(InspectionDetailByNfcActivity target) {
    // Roots the lookups at the window's decor view, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionDetailByNfcActivity_ViewBinding(InspectionDetailByNfcActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type; for example, the view
    // with id vp must be a CustomViewPager.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_checkItemName = Utils.findRequiredViewAsType(source, R.id.tv_checkItemName, "field 'tv_checkItemName'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", CustomViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.topTab, "field 'mTabLayout'", CommonTabLayout.class);
    target.btn_check_history = Utils.findRequiredViewAsType(source, R.id.btn_check_history, "field 'btn_check_history'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionDetailByNfcActivity target = this.target;
    // Nulling target first means a repeated unbind throws IllegalStateException rather than
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_checkItemName = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.btn_check_history = null;
  }
}
