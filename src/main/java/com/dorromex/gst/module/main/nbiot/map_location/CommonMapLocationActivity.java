/*
 * Shows a Baidu map and draws the user's own position and compass heading on its location layer.
 * On the first usable fix, the camera centres on a target position taken from the intent and a
 * marker is placed there, or it centres on the user if no target is given. Setup runs the map
 * first, then the location client, then the click handler. A delayed check demands GPS and
 * permissions before the client starts, and returning from the GPS settings screen repeats that
 * check. Location fixes and orientation readings share the latest latitude, longitude, accuracy
 * and heading fields, so each one redraws the dot with the other's most recent values.
 */
package com.dorromex.gst.module.main.nbiot.map_location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.BaseActivity;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.utils.APPUtils;
import com.dorromex.gst.utils.ParamHelper;
import com.dorromex.gst.widget.iosdialog.animation.BounceEnter.BounceEnter;
import com.dorromex.gst.widget.iosdialog.dialog.listener.OnBtnClickL;
import com.dorromex.gst.widget.iosdialog.dialog.widget.NormalDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class CommonMapLocationActivity extends BaseActivity<CommonMapLocationPresenter>
        implements CommonMapLocationContract.View, SensorEventListener {

  /**
   * Passed to startActivityForResult for the location settings screen; onActivityResult matches on
   * it to retry the GPS and permission check.
   */
  private static final int REQUEST_CODE_GPS = 1;

  private static final String TAG = CommonMapLocationActivity.class.getSimpleName();

  @BindView(R.id.mapView)
  MapView mMapView;

  @BindView(R.id.iv_myLocation)
  ImageView iv_myLocation;

  private Activity activity;
  private BaiduMap mBaiduMap;
  /**
   * True until the first GPS or network fix arrives; only that fix moves the camera.
   */
  private boolean isFirstLocate = true;
  public LocationClient mLocationClient;
  public MyLocationListener mMyLocationListener;
  private SensorManager mSensorManager;
  /**
   * Compass reading in degrees at which the heading was last drawn. It starts at 0, so the first
   * reading above 1 degree redraws the heading.
   */
  private Double lastX = 0.0;
  /**
   * Heading in whole degrees from the orientation sensor; the location listener reuses it, so a
   * new fix keeps the last drawn direction.
   */
  private int mCurrentDirection = 0;
  /**
   * Written by the location listener and read by onSensorChanged, so a heading redraw keeps the
   * current position and accuracy radius.
   */
  private double mCurrentLat = 0.0;
  private double mCurrentLon = 0.0;
  private float mCurrentAccracy;
  private MyLocationData locData;
  private LatLng curLL;
  private LatLng destinationLL;

  /**
   * Raw intent extras; if either is null or empty, no marker is drawn and the camera centres on
   * the user instead.
   */
  private String target_lng, target_lat;

  /**
   * Built during construction on the activity's thread, so posted checks run on that thread;
   * onDestroy clears its queue.
   */
  private final Handler mHandler = new Handler();

  @Override
  public void initInject() {
    getActivityComponent().inject(this);
  }

  @Override
  protected int getContentView() {
    return R.layout.activity_common_map_location;
  }

  /**
   * initMap must come first because it sets mBaiduMap, which the location listener and the click
   * handler both draw on.
   */
  @Override
  protected void initEventAndData() {
    activity = this;
    setTitle("设备位置");

    target_lng = getIntent().getStringExtra("Longitude");
    target_lat = getIntent().getStringExtra("Latitude");

    initMap();
    initLocation();
    initEvents();
  }

  private void initMap() {
    mBaiduMap = mMapView.getMap();
    mMapView.removeViewAt(1);
    mMapView.showZoomControls(false);
    // 设置缩放级别
    MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(15);
    mBaiduMap.animateMapStatus(msu);

    // 开启定位图层
    mBaiduMap.setMyLocationEnabled(true);
    // NORMAL mode draws the dot without moving the camera on each update; true enables the
    // direction arrow and null keeps the default icon.
    mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));

    // Runs once the map has loaded and the button has been laid out, so getTop gives its real
    // position. The scale bar sits 5 dp from the left with its bottom 1 dp above the button: a 600
    // px button top, a 30 px scale bar and 1 dp = 3 px give y = 567.
    mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
      @Override
      public void onMapLoaded() {
        Point point = new Point();
        point.x = SizeUtils.dp2px(5);
        point.y = iv_myLocation.getTop() - mMapView.getScaleControlViewHeight() - SizeUtils.dp2px(1);
        mMapView.setScaleControlPosition(point);
      }
    });
  }

  private void initLocation() {
    try {
      mSensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
      // Fixes are delivered to MyLocationListener, but nothing is requested until start() runs
      // after the permission check.
      mLocationClient = new LocationClient(this);
      mMyLocationListener = new MyLocationListener();
      mLocationClient.registerLocationListener(mMyLocationListener);

      LocationClientOption option = new LocationClientOption();
      option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); //可选，设置定位模式，默认高精度
      option.setCoorType("bd09ll"); //可选，设置返回经纬度坐标类型，默认gcj02
      option.setScanSpan(10000); //可选，设置发起定位请求的间隔，int类型，单位ms

      // Time limit in milliseconds for a location request; setIsNeedAddress adds address fields to
      // each BDLocation.
      option.setTimeOut(5000);
      option.setIsNeedAddress(true);

      mLocationClient.setLocOption(option);

      // The check is deferred by one second; if the activity closes first, onDestroy removes the
      // pending callback.
      mHandler.postDelayed(new Runnable() {

        @Override
        public void run() {
          checkLoacationPermission();
        }
      }, 1000);
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Location starts only when GPS is on and every requested permission is granted; with GPS off, a
   * one-button dialog appears instead, and the check resumes from onActivityResult.
   */
  private void checkLoacationPermission() {
    if (APPUtils.checkGPSIsOpen(this)) {
      // RxPermissions emits a single true only when all five permissions are granted, so one
      // denial shows the toast and leaves the client stopped.
      new RxPermissions(activity)
              .request(Manifest.permission.READ_PHONE_STATE,
                      Manifest.permission.ACCESS_COARSE_LOCATION,
                      Manifest.permission.ACCESS_FINE_LOCATION,
                      Manifest.permission.READ_EXTERNAL_STORAGE,
                      Manifest.permission.WRITE_EXTERNAL_STORAGE)
              .subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) throws Exception {
                  if (granted) { // Always true pre-M
                    mLocationClient.start();
                  } else {
                    Toast.makeText(activity, "应用位置权限获取失败，请在设置中打开授权", Toast.LENGTH_SHORT).show();
                  }
                }
              });
    } else {
      final NormalDialog dialog = new NormalDialog(activity);
      // The try is needed because Class.newInstance on BounceEnter declares checked reflection
      // exceptions; if it throws, show is never reached and no dialog appears.
      try {
        dialog.content("请打开GPS开关")
                .isTitleShow(false)
                .cornerRadius(5)
                .contentGravity(Gravity.CENTER)
                .btnNum(1)
                .btnTextColor(Color.parseColor("#0080FF"))
                .btnText("开启")
                .showAnim(BounceEnter.class.newInstance())
                .heightScale(0.25f)
                .widthScale(0.7f)
                .show();
        // A tap outside does not close the dialog; its only button dismisses it and opens the
        // system location settings with REQUEST_CODE_GPS, whose return retries this check.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(new OnBtnClickL() {
          @Override
          public void onBtnClick() {
            dialog.dismiss();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, REQUEST_CODE_GPS);
          }
        });

      } catch (Exception e) {
        e.printStackTrace();
      }

    }
  }

  /**
   * Needs destinationLL, which is set just before the only call. The marker icon drops onto the
   * point as it is added.
   */
  private void initMarker() {
    //构建Marker图标
    BitmapDescriptor bitmap = BitmapDescriptorFactory
            .fromResource(R.mipmap.marker_point);
    //构建MarkerOption，用于在地图上添加Marker
    OverlayOptions option = new MarkerOptions()
            .position(destinationLL)
            .icon(bitmap)
            .animateType(MarkerOptions.MarkerAnimateType.drop);
    //在地图上添加Marker，并显示
    mBaiduMap.addOverlay(option);
  }

  private void initEvents() {

    // 定位到当前位置
    iv_myLocation.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Before the first fix curLL is null and a tap does nothing; afterwards the map jumps
        // without animation to the latest fix at zoom 17.
        if (curLL != null) {
          MapStatusUpdate u = MapStatusUpdateFactory
                  .newMapStatus(new MapStatus.Builder().target(curLL).zoom(17).build());
          mBaiduMap.setMapStatus(u);
        }
      }
    });

  }

  /**
   * Builds a JSON body from the session's staff, organisation and role values and hands it to the
   * presenter; the reply comes back through callback.
   */
  private void getData() {
    Map<String, Object> map = new HashMap<>();
    map.put("staffId", SessionManager.getAppSession().getStaffId());
    map.put("orgId", SessionManager.getAppSession().getOrgId());
    map.put("roleCode", SessionManager.getAppSession().getRoleCode());
    RequestBody requestBody = ParamHelper.buildJSONParam(map);
    getPresenter().getData(requestBody);
  }

  @Override
  public void stateError() {

  }

  @Override
  public void callback(boolean isFresh, JsonObject object) {
    // Gson returns null here when the reply has no alertList member.
    JsonArray dataArray = object.getAsJsonArray("alertList");
  }

  @Override
  public void onResume() {
    super.onResume();
    mMapView.onResume();
    // Orientation readings arrive at UI rate and feed onSensorChanged until onStop removes this
    // listener.
    mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_UI);
  }

  @Override
  public void onPause() {
    mMapView.onPause();
    super.onPause();
  }

  @Override
  public void onStop() {
    mSensorManager.unregisterListener(this);
    super.onStop();
  }

  @Override
  public void onDestroy() {
    // Dropping pending callbacks first stops a delayed permission check from running against a
    // destroyed activity.
    mHandler.removeCallbacksAndMessages(null);
    //退出时销毁定位
    mLocationClient.stop();
    //关闭定位图层
    mBaiduMap.setMyLocationEnabled(false);
    mMapView.onDestroy();
    mMapView = null;
    super.onDestroy();
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    // For the orientation sensor, values[0] is the azimuth in degrees, from 0 to 360.
    double x = event.values[0];

    // The heading redraws only when the reading moves more than 1 degree from the last drawn
    // reading, so 10.0, then 10.8, then 11.6 redraws at 11.6.
    if (Math.abs(x - lastX) > 1.0) {
      lastX = x;
      // The cast truncates, so a reading of 11.6 draws a heading of 11.
      mCurrentDirection = (int) x;
      locData = new MyLocationData.Builder()
              .accuracy(mCurrentAccracy)
              // 此处设置开发者获取到的方向信息，顺时针0-360
              .direction(mCurrentDirection).latitude(mCurrentLat)
              .longitude(mCurrentLon).build();
      mBaiduMap.setMyLocationData(locData);
    }

  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
  }

  /**
   * Receives each fix from the location client; only GPS and network fix types are drawn, and any
   * other result type is ignored.
   */
  public class MyLocationListener extends BDAbstractLocationListener {
    @Override
    public void onReceiveLocation(BDLocation location) {
      if (location == null) {
        return;
      }
      int type = location.getLocType();
      if (type == BDLocation.TypeGpsLocation || type == BDLocation.TypeNetWorkLocation) {//显示我的位置
        mCurrentLat = location.getLatitude();
        mCurrentLon = location.getLongitude();
        mCurrentAccracy = location.getRadius();

        // The heading is the last sensor value, so a new fix does not reset the drawn direction.
        locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(mCurrentDirection).latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        mBaiduMap.setMyLocationData(locData);

        // Kept for the my-location button, which recentres on the latest fix.
        curLL = new LatLng(location.getLatitude(), location.getLongitude());
        // Later fixes only move the dot and leave the camera where the user put it.
        if (isFirstLocate) {
          isFirstLocate = false;

          // The target strings are parsed as decimal degrees and used without conversion, so they
          // must be in the map's coordinate system. LatLng takes latitude first: Latitude "31.2"
          // and Longitude "121.5" give LatLng(31.2, 121.5), shown at zoom 16 with a marker.
          if (!TextUtils.isEmpty(target_lng) && !TextUtils.isEmpty(target_lat)) {
            double long_d = Double.parseDouble(target_lng);
            double lat_d = Double.parseDouble(target_lat);
            destinationLL = new LatLng(lat_d, long_d);
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(destinationLL).zoom(16.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            initMarker();
          } else {
            // With no target, the camera centres on the user's first fix at zoom 16 and no marker
            // is added.
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(curLL).zoom(16.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
          }
        }
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Retries the GPS check on RESULT_OK, or on any result from the GPS settings screen, again
    // after a one-second delay.
    if (resultCode == RESULT_OK || requestCode == REQUEST_CODE_GPS) {
      switch (requestCode) {
        case REQUEST_CODE_GPS:
          mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
              checkLoacationPermission();
            }
          }, 1000);
          break;
      }
    }
  }
}
