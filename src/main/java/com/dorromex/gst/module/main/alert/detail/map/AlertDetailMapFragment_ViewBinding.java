/*
 * Binds the map view and the my-location button into AlertDetailMapFragment from the fragment's
 * root view, and clears both on unbind(). Each lookup throws IllegalStateException if its id is
 * absent or the view has another type. unbind() clears the target reference first, so calling it
 * twice throws.
 */
package com.dorromex.gst.module.main.alert.detail.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.dorromex.gst.R;

public class AlertDetailMapFragment_ViewBinding implements Unbinder {
  private AlertDetailMapFragment target;

  @UiThread
  public AlertDetailMapFragment_ViewBinding(AlertDetailMapFragment target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.iv_myLocation = Utils.findRequiredViewAsType(source, R.id.iv_myLocation, "field 'iv_myLocation'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertDetailMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.iv_myLocation = null;
  }
}
