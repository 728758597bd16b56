/*
 * Connects the four view fields of AlertFragment to views found by id in the inflated layout, and
 * clears them again on unbind. Each lookup requires the view to exist with the expected type.
 */
package com.dorromex.gst.module.main.alert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.dorromex.gst.R;

public class AlertFragment_ViewBinding implements Unbinder {
  private AlertFragment target;

  @UiThread
  public AlertFragment_ViewBinding(AlertFragment target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.topTab, "field 'mTabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertFragment target = this.target;
    // Bindings can be cleared once only; the target is set to null first, so a second unbind fails
    // here instead of writing to the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tvTitle = null;
    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
