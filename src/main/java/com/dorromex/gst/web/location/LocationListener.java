package com.dorromex.gst.web.location;

/**
 *  监听全局定位的数据Listener，具体的实现类使用后，必须置空，否则会造成内存泄漏
 */
public interface LocationListener {
    /**
     * 获取当前的经纬度信息
     * @param longitude
     * @param latitude
     */
    void getLocationInfo(double longitude,double latitude);
}
