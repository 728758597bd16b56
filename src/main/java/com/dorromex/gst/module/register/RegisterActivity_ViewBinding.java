/*
 * Links RegisterActivity's four @BindView fields to views in its layout and clears them again. The
 * one-argument constructor searches the activity window's decor view; unbind nulls the fields and
 * may run only once per binding.
 */
package com.dorromex.gst.module.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.gst.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or the view is not of the
    // requested type.
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etUserName'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etRfPassword = Utils.findRequiredViewAsType(source, R.id.et_rf_password, "field 'etRfPassword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
    target.etUserName = null;
    target.etPassword = null;
    target.etRfPassword = null;
  }
}
