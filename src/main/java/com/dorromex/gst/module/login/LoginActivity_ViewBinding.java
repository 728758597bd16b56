/*
 * Connects LoginActivity's annotated view fields to views in the inflated layout and clears them
 * on unbind. The one-argument constructor binds from the activity's decor view. Each lookup uses
 * findRequiredViewAsType, which fails with an exception naming the field if the id is missing or
 * has the wrong type. unbind sets the target and every field to null, and a second call throws
 * because the target is already cleared.
 */
package com.dorromex.gst.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.gst.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.cb_remember_pwd = Utils.findRequiredViewAsType(source, R.id.cb_remember_pwd, "field 'cb_remember_pwd'", CheckBox.class);
    target.tv_forget_pwd = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd, "field 'tv_forget_pwd'", TextView.class);
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
    target.ll_login_oper = Utils.findRequiredViewAsType(source, R.id.ll_login_oper, "field 'll_login_oper'", LinearLayout.class);
    target.sp = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'sp'", Spinner.class);
    target.registerBtn = Utils.findRequiredViewAsType(source, R.id.register_btn, "field 'registerBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A null target means unbind already ran; throwing here prevents a second clear from passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_logo = null;
    target.et_account = null;
    target.et_password = null;
    target.cb_remember_pwd = null;
    target.tv_forget_pwd = null;
    target.btn_login = null;
    target.ll_login_oper = null;
    target.sp = null;
    target.registerBtn = null;
  }
}
