/*
 * Binds DeviceDetailActivity's six view fields by id and clears them again on unbind. The
 * two-argument constructor looks up each id under the given root and casts it, and fails if a view
 * is absent or of the wrong type. unbind nulls the stored target before clearing the fields, so a
 * second call throws IllegalStateException.
 */
package com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.dorromex.gst.R;
import com.dorromex.gst.widget.CustomViewPager;

public class DeviceDetailActivity_ViewBinding implements Unbinder {
  private DeviceDetailActivity target;

  @UiThread
  public DeviceDetailActivity_ViewBinding(DeviceDetailActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceDetailActivity_ViewBinding(DeviceDetailActivity target, View source) {
    this.target = target;

    target.tv_dev_name = Utils.findRequiredViewAsType(source, R.id.tv_dev_name, "field 'tv_dev_name'", TextView.class);
    target.tv_dev_code = Utils.findRequiredViewAsType(source, R.id.tv_dev_code, "field 'tv_dev_code'", TextView.class);
    target.tv_dev_type = Utils.findRequiredViewAsType(source, R.id.tv_dev_type, "field 'tv_dev_type'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", CustomViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.topTab, "field 'mTabLayout'", CommonTabLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_dev_info, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceDetailActivity target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_dev_name = null;
    target.tv_dev_code = null;
    target.tv_dev_type = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.imageView = null;
  }
}
