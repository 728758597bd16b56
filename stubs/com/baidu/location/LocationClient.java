// Stand-in for the Baidu location SDK: no device here; delivers the location set through
// setDeviceLocation (default: Tian'anmen, Beijing) to the listeners, on the main looper.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static double deviceLat = 39.915119;
    private static double deviceLng = 116.403963;
    private static String deviceAddress = "中国北京市东城区东长安街";
    private static final List<LocationClient> started = new ArrayList<>();
    private static Context app;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean isStarted;

    public LocationClient(Context context) {
        synchronized (LocationClient.class) {
            // A new application is a new process: the clients started by the last one are gone.
            if (app != context.getApplicationContext()) {
                started.clear();
                app = context.getApplicationContext();
            }
        }
    }

    /**
     * Driver hook: the device now stands at (lat, lng) with this street address. Every started
     * client that scans periodically (scan span of 1000 ms or more) reports the new fix.
     */
    public static synchronized void setDeviceLocation(double lat, double lng, String address) {
        deviceLat = lat;
        deviceLng = lng;
        deviceAddress = address;
        for (LocationClient client : new ArrayList<>(started)) {
            if (client.option.scanSpan >= 1000) {
                client.deliver();
            }
        }
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        synchronized (LocationClient.class) {
            if (!isStarted) {
                isStarted = true;
                started.add(this);
            }
        }
        deliver();
    }

    public void stop() {
        synchronized (LocationClient.class) {
            isStarted = false;
            started.remove(this);
        }
    }

    private void deliver() {
        final BDLocation location = new BDLocation();
        synchronized (LocationClient.class) {
            location.latitude = deviceLat;
            location.longitude = deviceLng;
            location.addrStr = option.isNeedAddress ? deviceAddress : null;
        }
        location.radius = option.openGps ? 10f : 40f;
        location.coorType = option.coorType;
        location.locType = option.openGps ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        location.locationID = Long.toHexString(System.currentTimeMillis());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!isStarted) {
                    return;
                }
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }
}
