/*
 * Binds each @BindView field of InspectionReplyActivity to its view by id, and clears them again
 * on unbind. The one-argument constructor searches the window's decor view, and the two-argument
 * one searches a given root. findRequiredViewAsType fails with the field name in its message when
 * a view is missing or has another type, so the layout ids and classes must match. unbind nulls
 * every field and may run only once; a second call throws IllegalStateException because target is
 * already null.
 */
package com.dorromex.gst.module.main.inspection.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.gst.R;
import com.dorromex.gst.widget.GridViewForScrollView;

public class InspectionReplyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as released.
   */
  private InspectionReplyActivity target;

  @UiThread
  public InspectionReplyActivity_ViewBinding(InspectionReplyActivity target) {
    // Searches the whole window, so it must run after the layout has been set as the content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionReplyActivity_ViewBinding(InspectionReplyActivity target, View source) {
    this.target = target;

    // The quoted string only names the field in the failure message; the id and class do the
    // actual lookup.
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_check_man = Utils.findRequiredViewAsType(source, R.id.tv_check_man, "field 'tv_check_man'", TextView.class);
    target.rg_state = Utils.findRequiredViewAsType(source, R.id.rg_state, "field 'rg_state'", RadioGroup.class);
    target.rb_yes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rb_yes'", RadioButton.class);
    target.rb_no = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rb_no'", RadioButton.class);
    target.et_falut_desc = Utils.findRequiredViewAsType(source, R.id.et_falut_desc, "field 'et_falut_desc'", EditText.class);
    target.et_deal_condition = Utils.findRequiredViewAsType(source, R.id.et_deal_condition, "field 'et_deal_condition'", EditText.class);
    target.et_repair_condition = Utils.findRequiredViewAsType(source, R.id.et_repair_condition, "field 'et_repair_condition'", EditText.class);
    target.ll_photo = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'll_photo'", LinearLayout.class);
    target.tv_photoNum = Utils.findRequiredViewAsType(source, R.id.tv_photoNum, "field 'tv_photoNum'", TextView.class);
    target.photo_gridview = Utils.findRequiredViewAsType(source, R.id.photo_gridview, "field 'photo_gridview'", GridViewForScrollView.class);
    target.bottom_line = Utils.findRequiredViewAsType(source, R.id.bottom_line, "field 'bottom_line'", LinearLayout.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionReplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be freed even while the activity object is
    // still referenced.
    target.tv_address = null;
    target.tv_time = null;
    target.tv_check_man = null;
    target.rg_state = null;
    target.rb_yes = null;
    target.rb_no = null;
    target.et_falut_desc = null;
    target.et_deal_condition = null;
    target.et_repair_condition = null;
    target.ll_photo = null;
    target.tv_photoNum = null;
    target.photo_gridview = null;
    target.bottom_line = null;
    target.btn_submit = null;
    target.btn_save = null;
  }
}
