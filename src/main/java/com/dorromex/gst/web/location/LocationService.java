/*
 * Eager singleton that gets a Baidu location fix and passes longitude and latitude to the current
 * LocationListener. onCreate must run first. When PermissionUtil.isHigherM is true, it asks for
 * coarse location through PermissionHelper and builds the client only in requestPermissionSuccess;
 * otherwise it builds the client at once. startGPS then starts the client, or reports (-1, -1)
 * when no client exists. The client stops itself after each received location, so each fix needs
 * another startGPS call.
 */
package com.dorromex.gst.web.location;

import android.Manifest;
import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.dorromex.gst.web.permission.PermissionHelper;
import com.dorromex.gst.web.permission.PermissionInterface;
import com.dorromex.gst.web.permission.PermissionUtil;
import com.dorromex.gst.web.webview.H5Activity;

/**
 * Implements PermissionInterface so PermissionHelper can supply the permission list and report the
 * result back here.
 */
public class LocationService implements PermissionInterface {


    /**
     * Kept so that requestPermissionSuccess can build the client with the same activity as its
     * context.
     */
    private H5Activity mH5Activity;

    /**
     * Stays null until initLocation constructs it. It also stays null if permission is refused or
     * construction throws, and then startGPS reports (-1, -1).
     */
    public LocationClient mLocationClient = null;

    // 位置监听回调的object对象
    private LocationListener mLocationListener;

    // 使用饿汉式单例模式，初始化属性
    private static LocationService locationService = new LocationService();

    private LocationService() {
    }

    /**
     * 单例模式获取实例并返回
     *
     * @return LocationService
     */
    public static LocationService getInstance() {
        return locationService;
    }

    /**
     * Read each time a location arrives, so replacing or clearing the listener takes effect for
     * the next fix.
     */
    public void setmLocationListener(LocationListener mLocationListener) {
        this.mLocationListener = mLocationListener;
    }

    public void onCreate(H5Activity h5Activity) {
        mH5Activity = h5Activity;
        if (PermissionUtil.isHigherM) {
            PermissionHelper permissionHelper = new PermissionHelper(h5Activity,true,this);
            permissionHelper.requsetPermission();
        }else {
            initLocation(h5Activity);
        }
    }

    /**
     * 实例化LocationClient类，声明LocationClient类实例并配置定位参数
     */
    private void initLocation(Context context) {
        try {
            // Any exception in construction, registration or configuration is caught and only
            // printed, so onCreate never throws from here.
            mLocationClient = new LocationClient(context);
            mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    // 获取经纬度
                    double latitude = bdLocation.getLatitude();
                    // The values are in the bd09ll coordinate system configured in setOption.
                    double longitude = bdLocation.getLongitude();

                    // 获取坐标类型
                    String coorType = bdLocation.getCoorType();

                    // 获取定位类型
                    int locType = bdLocation.getLocType();

                    // 获取定位ID
                    String locationID = bdLocation.getLocationID();

                    // 如果LocationListener回调对象存在，则返回坐标数据
                    if (null != mLocationListener) {
                        // Arguments go in longitude-then-latitude order to match LocationListener.
                        mLocationListener.getLocationInfo(longitude, latitude);
                    }

                    // 一次定位完成后，立即停止GPS定位
                    mLocationClient.stop();
                }
            });
            // 设置一些定位参数
            setOption();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 提供一个外界访问的开启GPS的方法
     */
    public void startGPS() {
        // The sentinel is delivered at once, on the calling thread, instead of waiting for a fix.
        if (null == mLocationClient) {
            if (null != mLocationListener) {
                // 初始化一个经纬度的方法，表示无此坐标信息
                mLocationListener.getLocationInfo(-1, -1);
            }

        } else {
            mLocationClient.start();
        }
    }

    /**
     * 地理位置设置配置参数方法
     */
    private void setOption() {
        // 创建 定位参数类
        LocationClientOption option = new LocationClientOption();

        // 设置高精度的定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        // 设置百度经纬度坐标系
        option.setCoorType("bd09ll");

        // 设置打开GPS模式
        option.setOpenGps(true);

        // 开启 onReceiveLocation(BDLocation)接口中返回给定位的结果
        option.setLocationNotify(true);

        // 设置GPS的配置参数
        mLocationClient.setLocOption(option);
    }


    @Override
    public String[] getPermissions() {
        return new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
    }

    @Override
    public void requestPermissionSuccess() {
        initLocation(mH5Activity);
    }

    /**
     * Nothing happens here, so the client stays null and later startGPS calls report (-1, -1).
     */
    @Override
    public void requestPermissionFail() {

    }

    @Override
    public int getPermissionsRequestCode() {
        return 16612;
    }
}
