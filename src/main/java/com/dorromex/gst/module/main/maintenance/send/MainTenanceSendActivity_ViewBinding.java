/*
 * Connects the activity's five view fields to the views in its layout and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any given root. Each lookup finds the view by id and casts it to the field's type.
 */
package com.dorromex.gst.module.main.maintenance.send;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.gst.R;

public class MainTenanceSendActivity_ViewBinding implements Unbinder {
  private MainTenanceSendActivity target;

  @UiThread
  public MainTenanceSendActivity_ViewBinding(MainTenanceSendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainTenanceSendActivity_ViewBinding(MainTenanceSendActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails here, and the quoted field name is used in the error
    // message.
    target.et_deal_person = Utils.findRequiredViewAsType(source, R.id.et_deal_person, "field 'et_deal_person'", EditText.class);
    target.et_finish_time = Utils.findRequiredViewAsType(source, R.id.et_finish_time, "field 'et_finish_time'", EditText.class);
    target.et_deal_demand = Utils.findRequiredViewAsType(source, R.id.et_deal_demand, "field 'et_deal_demand'", EditText.class);
    target.cb_ifSendMessage = Utils.findRequiredViewAsType(source, R.id.cb_ifSendMessage, "field 'cb_ifSendMessage'", CheckBox.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTenanceSendActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer holds references to the bound views.
    target.et_deal_person = null;
    target.et_finish_time = null;
    target.et_deal_demand = null;
    target.cb_ifSendMessage = null;
    target.btn_submit = null;
  }
}
