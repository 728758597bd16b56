/*
 * Binds the map view and the my-location button from a layout root into the activity's fields, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as that
 * root, so the content view must already be set or the required-view lookups throw.
 */
package com.dorromex.gst.module.main.nbiot.map_location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.dorromex.gst.R;

public class CommonMapLocationActivity_ViewBinding implements Unbinder {
  private CommonMapLocationActivity target;

  @UiThread
  public CommonMapLocationActivity_ViewBinding(CommonMapLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonMapLocationActivity_ViewBinding(CommonMapLocationActivity target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.iv_myLocation = Utils.findRequiredViewAsType(source, R.id.iv_myLocation, "field 'iv_myLocation'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonMapLocationActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.iv_myLocation = null;
  }
}
