// Stand-in for the Baidu location SDK's fix: the values LocationClient hands its listeners.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;

    /**
     * No public setters here, unlike the SDK's BDLocation; LocationClient fills these fields
     * directly.
     */
    double latitude;
    double longitude;
    float radius;
    String coorType;
    int locType;
    String addrStr;
    String locationID;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getCoorType() {
        return coorType;
    }

    public int getLocType() {
        return locType;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getLocationID() {
        return locationID;
    }
}
