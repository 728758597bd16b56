/*
 * Lazily created singleton around one location client. Its options request high-accuracy
 * positioning with GPS, bd09ll coordinates, addresses and periodic updates, and each non-null
 * result goes to whichever listener was set last. startLocation and stopLocation switch the client
 * on and off, and the listener can be swapped at any time.
 */
package com.dorromex.gst.manager;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位封装：带地址信息的定位，结果交给当前设置的监听
 */
public class LocationHelper {

    public interface BaiduLocationListener {
        void onLocationChanged(BDLocation location);
    }

    private static LocationHelper instance;

    private final LocationClient locationClient;
    private BaiduLocationListener baiduLocationListener;

    private LocationHelper(Context context) {
        // Uses the application context, so the singleton keeps no reference to the activity passed
        // to getInstance.
        locationClient = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        // The scan span is in milliseconds, so 10000 asks for an update about every 10 seconds.
        option.setScanSpan(10000);
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // With a null listener, results are dropped; setting a new listener replaces the
                // previous one.
                if (location != null && baiduLocationListener != null) {
                    baiduLocationListener.onLocationChanged(location);
                }
            }
        });
    }

    /**
     * Only the first caller's context is used; later contexts are ignored.
     */
    public static synchronized LocationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LocationHelper(context);
        }
        return instance;
    }

    public void setBaiduLocatinListener(BaiduLocationListener listener) {
        this.baiduLocationListener = listener;
    }

    public void startLocation() {
        locationClient.start();
    }

    public void stopLocation() {
        locationClient.stop();
    }
}
