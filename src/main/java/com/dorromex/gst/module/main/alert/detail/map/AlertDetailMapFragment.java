/*
 * Shows the alert on a Baidu map together with the device's own position and heading. Setup runs
 * in order: the map is configured, a location client is prepared, and one second later GPS and
 * runtime permissions are checked before the client starts. If GPS is off, a dialog sends the user
 * to the location settings and the check repeats on return. MyLocationListener fixes and
 * onSensorChanged compass readings both write the shared position, accuracy and direction fields
 * and redraw the location marker. The first accepted fix centers the map on the alert's
 * coordinates with a marker, or on the device if the alert has none.
 */
package com.dorromex.gst.module.main.alert.detail.map;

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
import android.location.LocationManager;
import android.os.Bundle;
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
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.SizeUtils;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.BaseFragment;
import com.dorromex.gst.model.main.alert.AlertInfo;
import com.dorromex.gst.widget.iosdialog.animation.BounceEnter.BounceEnter;
import com.dorromex.gst.widget.iosdialog.dialog.listener.OnBtnClickL;
import com.dorromex.gst.widget.iosdialog.dialog.widget.NormalDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class AlertDetailMapFragment extends BaseFragment<AlertDetailMapPresenter> implements AlertDetailMapContract.View,
        SensorEventListener {
    private static final String TAG = "AlertDetailMapFragment";
    private static final int REQUEST_CODE_GPS = 1;

    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.iv_myLocation)
    ImageView iv_myLocation;
    private Activity activity;
    private BaiduMap mBaiduMap = null;
    public LocationClient mLocationClient;
    private MyLocationData locData;
    private SensorManager mSensorManager;
    /**
     * Set only when the alert carries coordinates; initMarker places its marker at this point.
     */
    private LatLng destinationLL;
    /**
     * Null until the first GPS or network fix is accepted. The my-location button and compass
     * redraws do nothing while it is null.
     */
    private LatLng curLL;
    public MyLocationListener mMyLocationListener;
    /**
     * Cleared by the first accepted fix, so only that fix moves the map; later fixes update the
     * location marker only.
     */
    private boolean isFirstLocate = true;
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    private float mCurrentAccracy;
    private Double lastX = 0.0;
    /**
     * Whole-degree heading shared by the compass handler and the location listener, so each
     * rebuilt location carries the latest direction.
     */
    private int mCurrentDirection = 0;
    private AlertInfo alertInfo;
    /**
     * Runs the delayed permission checks on the thread that creates the fragment; onDestroy drops
     * any that are still pending.
     */
    private final Handler mHandler = new Handler();

    public static AlertDetailMapFragment newInstance(AlertInfo alertInfo) {
        AlertDetailMapFragment fragment = new AlertDetailMapFragment();
        Bundle bundle = new Bundle();
        // The key must match the one read in initEventAndData. Otherwise alertInfo stays null and
        // the first accepted fix throws when it reads the position.
        bundle.putSerializable("AlertInfo", alertInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_alert_detail_map;
    }

    @Override
    protected void initEventAndData() {
        // activity is needed by initLocation and by the permission check, so it is stored before
        // the init calls. initMap runs before initLocation because the location listener draws on
        // mBaiduMap.
        activity = getActivity();
        alertInfo = (AlertInfo) getArguments().getSerializable("AlertInfo");
        initMap();
        initLocation();
        initEvents();
    }
    /**
     * 初始化地图相关
     */
    private void initMap() {
        mBaiduMap = mMapView.getMap();
        mMapView.removeViewAt(1);
        mMapView.showZoomControls(false);
        // Starts at zoom 15; the first fix later animates to 16, and the my-location button jumps
        // to 17.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(15.0f);
        mBaiduMap.animateMapStatus(msu);
        mBaiduMap.setMyLocationEnabled(true);
        // NORMAL mode draws the marker without following or rotating the map. The true flag turns
        // on the direction arrow, which the compass heading drives, and null keeps the default
        // icon.
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL
                , true, null));
        //地图加载完成监听
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // Computed once the map has loaded, when the button's top and the scale bar's
                // height can be read. For example, a button top of 800 px, a 40 px scale bar and 1
                // dp = 3 px put the bar's top at y 757, just above the button and 5 dp from the
                // left edge.
                Point point = new Point();
                point.x = SizeUtils.dp2px(5);
                point.y = iv_myLocation.getTop() - mMapView.getScaleControlViewHeight() - SizeUtils.dp2px(1);
                mMapView.setScaleControlPosition(point);
            }
        });
    }

    /**
     * 初始化定位相关
     */
    private void initLocation() {
        // 获取传感器服务
        mSensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        // If building the client throws, the error is only printed and no permission check is
        // scheduled, so location never starts.
        try {
            mLocationClient = new LocationClient(getContext());
            mMyLocationListener = new MyLocationListener();
            mLocationClient.registerLocationListener(mMyLocationListener);
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); //可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
            option.setCoorType("bd09ll");  //可选，默认gcj02，设置返回的定位结果坐标系，如果配合百度地图使用，建议设置为bd09ll
            option.setScanSpan(10000);  //可选，默认0，设置发起定位请求的间隔，需要大于等于1000ms才是有效的
            option.setTimeOut(5000); //可选，设置定位超时时间，单位ms
            option.setOpenGps(true); //可选，默认false,设置是否使用gps
            option.setIsNeedAddress(true);  //可选，设置是否需要地址信息，默认不需要
            mLocationClient.setLocOption(option);
            // 延迟一秒后检查权限并开启定位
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

    private void checkLoacationPermission() {
        // Permissions are requested only while GPS is enabled. With GPS off, the user is sent to
        // settings first, and this method runs again on return.
        if (checkGPSIsOpen()) {
            RxPermissions rxPermissions = new RxPermissions(activity);
            // The request emits one Boolean, true only when every listed permission is granted. A
            // single refusal leaves the client stopped and shows a toast.
            rxPermissions
                    .request(Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                // Starting the client begins fixes every 10 seconds, per the scan
                                // span set in initLocation, delivered to MyLocationListener.
                                mLocationClient.start();
                            } else {
                                Toast.makeText(activity, "应用位置权限获取失败，请在设置中打开授权", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } else {
            final NormalDialog dialog = new NormalDialog(activity);
            // The catch is needed because Class.newInstance() for the show animation declares
            // checked instantiation exceptions.
            try {
                dialog.content("请打开GPS开关")//
                        .isTitleShow(false)
                        .cornerRadius(5)
                        .contentGravity(Gravity.CENTER)
                        .btnNum(1)
                        .btnTextColor(Color.parseColor("#0080FF"))
                        .btnText("开启")//
                        .showAnim(BounceEnter.class.newInstance())//
                        .heightScale(0.25f)
                        .widthScale(0.7f)
                        .show();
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
     * 在地图上标出目的地
     */
    private void initMarker() {
        // Requires destinationLL to be set; it is called only after the alert's coordinates have
        // been parsed.
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.marker_point);
        MarkerOptions option = new MarkerOptions()
                .position(destinationLL)
                .icon(bitmap)
                .animateType(MarkerOptions.MarkerAnimateType.drop);

        mBaiduMap.addOverlay(option);
    }

    private void initEvents() {
        iv_myLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (curLL != null) {
                    MapStatusUpdate u2 = MapStatusUpdateFactory.newMapStatus(
                            new MapStatus.Builder().target(curLL).zoom(17).build()
                    );
                    mBaiduMap.setMapStatus(u2);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        // Registers for orientation readings at UI rate each time the page resumes. This relies on
        // mSensorManager having been set in initLocation.
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager
                .SENSOR_DELAY_UI);

    }

    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        // Compass updates stop here rather than in onPause, so they continue while the page is
        // paused but still visible.
        mSensorManager.unregisterListener(this);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Dropping pending callbacks keeps a delayed permission check, and with it a client start,
        // from running after the fragment is gone.
        mHandler.removeCallbacksAndMessages(null);
        // The client is stopped before the my-location layer is turned off and the map destroyed,
        // so no fix reaches a destroyed map.
        mLocationClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // For the orientation sensor the first value is the azimuth in degrees, 0 to 359,
        // clockwise from north.
        double x = event.values[SensorManager.DATA_X];
        // The map updates only when the heading moves more than 1 degree from the previous sample.
        // lastX advances only when an update is made, so slow turns still accumulate.
        if (Math.abs(x - lastX) > 1.0) {
            mCurrentDirection = (int) x;
            // This reuses the last accepted fix. Before any fix nothing is drawn, since latitude
            // and longitude are still 0.0.
            locData = new MyLocationData.Builder()
                    .accuracy(mCurrentAccracy)
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection).latitude(mCurrentLat)
                    .longitude(mCurrentLon).build();
            if (curLL != null) {
                mBaiduMap.setMyLocationData(locData);
            }
            lastX = x;
        }
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        /**
         * Accepts only GPS and network fixes. Any other result type returns early and leaves the
         * previous position and curLL unchanged.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            //检查状态码
            switch (location.getLocType()) {
                case BDLocation.TypeGpsLocation:
                case BDLocation.TypeNetWorkLocation:
                    break;
                default:
                    return;
            }
            // Stored so onSensorChanged can rebuild the location data with a new heading between
            // fixes.
            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();
            mCurrentAccracy = location.getRadius();
            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(mCurrentDirection).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            curLL = new LatLng(location.getLatitude(), location.getLongitude());
            /*
             * 首次定位时，若告警带有坐标（经度,纬度）则移动到该位置并标记，否则移动到当前位置
             */
            if (isFirstLocate) {
                isFirstLocate = false;
                // The position text is longitude first: "120.5,30.2" gives lng 120.5 and lat 30.2.
                // A value without a comma, or with non-numeric parts, throws here.
                if (!TextUtils.isEmpty(alertInfo.getPos())) {
                    String[] strings = alertInfo.getPos().split(",");
                    double lng = Double.parseDouble(strings[0]);
                    double lat = Double.parseDouble(strings[1]);
                    // LatLng takes latitude first, so the parsed values are passed in swapped
                    // order.
                    destinationLL = new LatLng(lat, lng);
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(destinationLL).zoom(16.0f);
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.
                            newMapStatus(builder.build()));
                    initMarker();
                } else {
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(curLL).zoom(16.0f);
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.
                            newMapStatus(builder.build()));
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    private void getData() {

    }

    @Override
    public void callback(boolean isRefresh, Object body) {

    }

    /**
     * 判断GPS是否开启
     *
     * @return true 表示开启
     */
    private boolean checkGPSIsOpen() {
        LocationManager locationManager = (LocationManager) activity
                .getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider counts; network location being on does not satisfy this check.
        return locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check reruns after one second whatever the result code, so leaving settings with GPS
        // still off shows the dialog again.
        if (requestCode == REQUEST_CODE_GPS) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkLoacationPermission();
                }
            }, 1000);
        }
    }
}
