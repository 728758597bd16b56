/*
 * Connects RegisterProjectActivity's view fields to layout views. The constructor looks up each id
 * in the given source view (the window's decor view by default) and assigns the result to the
 * matching field. findRequiredViewAsType fails if an id is missing or has the wrong view type.
 * unbind nulls every field and the target reference.
 */
package com.dorromex.gst.module.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.gst.R;

public class RegisterProjectActivity_ViewBinding implements Unbinder {
    private RegisterProjectActivity target;

    @UiThread
    public RegisterProjectActivity_ViewBinding(RegisterProjectActivity target) {
        // Uses the decor view as the search root, so the activity's content must already be set
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterProjectActivity_ViewBinding(RegisterProjectActivity target, View source) {
        this.target = target;

        // Each lookup passes the field name so that a failed lookup can say which binding is
        // missing or mistyped.
        target.provinceSpinner = Utils.findRequiredViewAsType(source, R.id.province_spinner, "field 'provinceSpinner'", Spinner.class);
        target.citySpinner = Utils.findRequiredViewAsType(source, R.id.city_spinner, "field 'citySpinner'", Spinner.class);
        target.areaSpinner = Utils.findRequiredViewAsType(source, R.id.area_spinner, "field 'areaSpinner'", Spinner.class);
        target.userTypeSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_user_type, "field 'userTypeSpinner'", Spinner.class);
        target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", Button.class);
        target.fullName = Utils.findRequiredViewAsType(source, R.id.full_name, "field 'fullName'", EditText.class);
        target.buildName = Utils.findRequiredViewAsType(source, R.id.build_name, "field 'buildName'", EditText.class);
        target.deptName = Utils.findRequiredViewAsType(source, R.id.dept_name, "field 'deptName'", EditText.class);
        target.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", EditText.class);
        target.phoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneNum'", EditText.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterProjectActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.provinceSpinner = null;
        target.citySpinner = null;
        target.areaSpinner = null;
        target.userTypeSpinner = null;
        target.btnRegister = null;
        target.fullName = null;
        target.buildName = null;
        target.deptName = null;
        target.realName = null;
        target.phoneNum = null;
        target.address = null;
    }
}
