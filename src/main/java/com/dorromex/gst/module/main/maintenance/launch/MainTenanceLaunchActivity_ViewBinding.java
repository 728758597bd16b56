/*
 * Binds twelve views of the maintenance request activity's layout into the activity's fields, and
 * later clears them. The one-argument constructor searches the window's decor view, while the
 * two-argument form searches under any given root. unbind drops the activity reference before
 * nulling each field, so the activity stops holding views and a second unbind throws.
 */
package com.dorromex.gst.module.main.maintenance.launch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.gst.R;
import com.dorromex.gst.widget.GridViewForScrollView;

public class MainTenanceLaunchActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the binding has already been
   * released.
   */
  private MainTenanceLaunchActivity target;

  @UiThread
  public MainTenanceLaunchActivity_ViewBinding(MainTenanceLaunchActivity target) {
    // Passing the decor view makes the lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainTenanceLaunchActivity_ViewBinding(MainTenanceLaunchActivity target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType fails if the id is not under source or the
    // view is not of the given class, and names the quoted field in the error.
    target.et_faultType = Utils.findRequiredViewAsType(source, R.id.et_faultType, "field 'et_faultType'", EditText.class);
    target.et_faultDesc = Utils.findRequiredViewAsType(source, R.id.et_faultDesc, "field 'et_faultDesc'", EditText.class);
    target.et_faultAddress = Utils.findRequiredViewAsType(source, R.id.et_faultAddress, "field 'et_faultAddress'", EditText.class);
    // Bound as TextView rather than EditText, so the activity field must be typed to accept a
    // TextView.
    target.et_advice = Utils.findRequiredViewAsType(source, R.id.et_advice, "field 'et_advice'", TextView.class);
    target.et_demand = Utils.findRequiredViewAsType(source, R.id.et_demand, "field 'et_demand'", EditText.class);
    target.et_phoneNum = Utils.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'et_phoneNum'", EditText.class);
    target.tv_photoNum = Utils.findRequiredViewAsType(source, R.id.tv_photoNum, "field 'tv_photoNum'", TextView.class);
    target.et_begin_time = Utils.findRequiredViewAsType(source, R.id.et_begin_time, "field 'et_begin_time'", EditText.class);
    target.et_end_time = Utils.findRequiredViewAsType(source, R.id.et_end_time, "field 'et_end_time'", EditText.class);
    target.line_right_address = Utils.findRequiredViewAsType(source, R.id.line_right_address, "field 'line_right_address'", LinearLayout.class);
    target.photo_gridview = Utils.findRequiredViewAsType(source, R.id.photo_gridview, "field 'photo_gridview'", GridViewForScrollView.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTenanceLaunchActivity target = this.target;
    // Guards against a second unbind, because the reference is gone after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips even if an unbind is re-entered.
    this.target = null;

    target.et_faultType = null;
    target.et_faultDesc = null;
    target.et_faultAddress = null;
    target.et_advice = null;
    target.et_demand = null;
    target.et_phoneNum = null;
    target.tv_photoNum = null;
    target.et_begin_time = null;
    target.et_end_time = null;
    target.line_right_address = null;
    target.photo_gridview = null;
    target.btn_submit = null;
  }
}
