/*
 * Shows a Baidu map with the user's live position and one marker per project sent by the server.
 * During setup the map is zoomed to 12, the location client is configured and then started once
 * location permission is granted, and the presenter is asked for the project list. Its callback
 * parses each project's "pos" string into a marker. Location updates keep curLL current, and the
 * my-location button jumps to it at zoom 17. The fragment passes its onResume, onPause and
 * onDestroy on to the map view.
 */
package com.dorromex.gst.module.main.home.realtime_map;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.BaseFragment;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.utils.ParamHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * 实时地图：在地图上标出各联网单位的位置（pos 为"经度,纬度"），并显示当前位置
 */
public class RealTimeMapFragment extends BaseFragment<RealTimeMapPresenter> implements RealTimeMapContract.View {

    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.iv_myLocation)
    ImageView iv_myLocation;

    /**
     * Taken from mMapView in initEventAndData; every overlay and location update goes through it.
     */
    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient;
    /**
     * Latest fix as latitude/longitude; it stays null until the first location arrives, so the
     * button does nothing before then.
     */
    private LatLng curLL;
    /**
     * Cleared after the first fix, so the camera centres on the user once and later updates every
     * 10 s do not pull the map back.
     */
    private boolean isFirstLocate = true;

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_realtime_map;
    }

    @Override
    protected void initEventAndData() {
        mBaiduMap = mMapView.getMap();
        mMapView.showZoomControls(false);
        // Starting zoom before any location is known; the first fix re-centres at the same level.
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(12.0f));
        mBaiduMap.setMyLocationEnabled(true);

        iv_myLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (curLL != null) {
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(
                            new MapStatus.Builder().target(curLL).zoom(17).build()));
                }
            }
        });

        initLocation();
        getData();
    }

    private void initLocation() {
        mLocationClient = new LocationClient(getContext());
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // mMapView is set to null in onDestroy, so fixes delivered after the fragment is
                // destroyed are dropped here.
                if (location == null || mMapView == null) {
                    return;
                }
                mBaiduMap.setMyLocationData(new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build());
                curLL = new LatLng(location.getLatitude(), location.getLongitude());
                if (isFirstLocate) {
                    isFirstLocate = false;
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(
                            new MapStatus.Builder().target(curLL).zoom(12.0f).build()));
                }
            }
        });
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Asks for coordinates in Baidu's bd09ll latitude/longitude system, the system the map and
        // markers use here.
        option.setCoorType("bd09ll");
        // Requests a new fix every 10000 ms, so this listener runs repeatedly rather than once.
        option.setScanSpan(10000);
        option.setOpenGps(true);
        mLocationClient.setLocOption(option);

        // The client starts only when both location permissions are granted. Otherwise a toast
        // asks the user to allow them in settings and no position is shown.
        new RxPermissions(getActivity())
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            mLocationClient.start();
                        } else {
                            Toast.makeText(getContext(), "应用位置权限获取失败，请在设置中打开授权", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        // Sends the session's staff, organisation and role ids so the server can scope the project
        // list to this user.
        params.put("staffId", SessionManager.getAppSession().getStaffId());
        params.put("orgId", SessionManager.getAppSession().getOrgId());
        params.put("roleCode", SessionManager.getAppSession().getRoleCode());
        getPresenter().getData(ParamHelper.buildJSONParam(params));
    }

    @Override
    public void callback(boolean isSucceed, JsonObject jsonObject) {
        JsonArray projList = jsonObject.getAsJsonArray("projList");
        // Nothing is drawn when the call failed, the list is missing or the view has already been
        // destroyed.
        if (!isSucceed || projList == null || mMapView == null) {
            return;
        }
        // One descriptor is reused for every marker.
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.marker_point);
        for (JsonElement element : projList) {
            JsonElement pos = element.getAsJsonObject().get("pos");
            if (pos == null || pos.isJsonNull() || TextUtils.isEmpty(pos.getAsString())) {
                continue;
            }
            // pos is "longitude,latitude", so index 1 becomes the latitude and index 0 the
            // longitude. For example, "116.40,39.90" gives LatLng(39.90, 116.40).
            String[] lngLat = pos.getAsString().split(",");
            try {
                // A value with no comma throws ArrayIndexOutOfBoundsException, and a non-number
                // throws NumberFormatException. Both are RuntimeExceptions and are caught below,
                // so only that project is skipped.
                LatLng latLng = new LatLng(Double.parseDouble(lngLat[1]), Double.parseDouble(lngLat[0]));
                mBaiduMap.addOverlay(new MarkerOptions().position(latLng).icon(bitmap));
            } catch (RuntimeException e) {
                // 坐标格式不对的单位不标记
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        // The map pauses before the fragment's own pause, the reverse of onResume, where the map
        // resumes after it.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Stops the periodic location requests and turns off the location layer before destroying
        // the map. Nulling mMapView afterwards is what the listener and callback guards check.
        mLocationClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }
}
