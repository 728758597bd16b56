/*
 * Binds RealTimeMapFragment's map view and its my-location image from the inflated layout, failing
 * immediately if either id is missing. unbind nulls both fields and throws if it is called a
 * second time.
 */
package com.dorromex.gst.module.main.home.realtime_map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.dorromex.gst.R;

public class RealTimeMapFragment_ViewBinding implements Unbinder {
  private RealTimeMapFragment target;

  @UiThread
  public RealTimeMapFragment_ViewBinding(RealTimeMapFragment target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.iv_myLocation = Utils.findRequiredViewAsType(source, R.id.iv_myLocation, "field 'iv_myLocation'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealTimeMapFragment target = this.target;
    // Guards against a double unbind, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.iv_myLocation = null;
  }
}
