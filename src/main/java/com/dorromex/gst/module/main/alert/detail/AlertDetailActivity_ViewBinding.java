/*
 * Binds the alert detail screen's views into fields of AlertDetailActivity and releases them
 * again. Construction looks up each view by its resource id under a root view and assigns it to
 * the matching field. unbind() clears the same fields so the activity no longer holds them.
 * Binding must happen after the layout is set, since every lookup requires its view to exist.
 */
package com.dorromex.gst.module.main.alert.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.dorromex.gst.R;
import com.dorromex.gst.widget.CustomViewPager;
import com.dorromex.gst.widget.GridViewForScrollView;

public class AlertDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(). Once it is null the bindings count as cleared, and a second unbind()
   * fails.
   */
  private AlertDetailActivity target;

  @UiThread
  public AlertDetailActivity_ViewBinding(AlertDetailActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlertDetailActivity_ViewBinding(AlertDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is absent or the view
    // is not of the given class. A layout change therefore fails here, not later with a null
    // field.
    target.tv_summary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tv_summary'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", CustomViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.topTab, "field 'mTabLayout'", CommonTabLayout.class);
    target.button_wb = Utils.findRequiredViewAsType(source, R.id.button_wb, "field 'button_wb'", Button.class);
    target.button_qrjq = Utils.findRequiredViewAsType(source, R.id.button_qrjq, "field 'button_qrjq'", Button.class);
    target.tv_suggestContent = Utils.findRequiredViewAsType(source, R.id.tv_suggestContent, "field 'tv_suggestContent'", EditText.class);
    target.button_line = Utils.findRequiredViewAsType(source, R.id.button_line, "field 'button_line'", LinearLayout.class);
    target.yj_pic_line = Utils.findRequiredViewAsType(source, R.id.yj_pic_line, "field 'yj_pic_line'", LinearLayout.class);
    target.line_phone_call = Utils.findRequiredViewAsType(source, R.id.line_phone_call, "field 'line_phone_call'", LinearLayout.class);
    target.dhqr_line = Utils.findRequiredViewAsType(source, R.id.dhqr_line, "field 'dhqr_line'", LinearLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // The field name and the id differ here: photo_gridview is read from R.id.photo_gridviewcode.
    target.photo_gridview = Utils.findRequiredViewAsType(source, R.id.photo_gridviewcode, "field 'photo_gridview'", GridViewForScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated call hits the check above.
    this.target = null;

    target.tv_summary = null;
    target.tv_address = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.button_wb = null;
    target.button_qrjq = null;
    target.tv_suggestContent = null;
    target.button_line = null;
    target.yj_pic_line = null;
    target.line_phone_call = null;
    target.dhqr_line = null;
    target.iv_back = null;
    target.photo_gridview = null;
  }
}
