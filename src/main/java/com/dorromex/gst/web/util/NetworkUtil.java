/*
 * Reports connectivity in three ways. getNetworkType classifies the active connection as Wi-Fi
 * "1", mobile "2" or none "3". isNetworkAvailable only checks that an active network exists.
 * isNetworkOnline actually pings a public host. The first two query ConnectivityManager, so they
 * reflect the device's view of the link rather than real internet reachability. The ping blocks
 * the calling thread until the process exits.
 */
package com.dorromex.gst.web.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.io.IOException;

/**
 * 网络辅助类<br/>
 */

public class NetworkUtil {

    /** 无网络 **/
    public static final String NETWORN_NONE = "3";
    /** WIFI **/
    public static final String NETWORN_WIFI = "1";
    /** 手机网络 **/
    public static final String NETWORN_MOBILE = "2";
    /** 2G网络 **/
    public static final String NETWORN_2G = "2";
    /** 3G网络 **/
    public static final String NETWORN_3G = "2";
    /** 4G网络 **/
    public static final String NETWORN_4G = "2";

    /**
     * 获取网络状态信息
     *
     * @param context
     * @return 1为WiFi;2为手机网络;3为无网络;
     */
    public static String getNetworkType(Context context) {
        // A null service is reported as no network, not as an error.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (null == cm)
            return NETWORN_NONE;

        NetworkInfo umbrella = cm.getActiveNetworkInfo();
        // No active or available network short-circuits before any per-type check.
        if (umbrella == null || !umbrella.isAvailable())
            return NETWORN_NONE;

        NetworkInfo.State state = null;
        NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if (networkInfo != null) {
            state = networkInfo.getState();
            // CONNECTING already counts as Wi-Fi; other states fall through to the mobile check.
            if (state != NetworkInfo.State.CONNECTED && state != NetworkInfo.State.CONNECTING)
                ;
            else
                return NETWORN_WIFI;
        }

        networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (networkInfo != null) {
            state = networkInfo.getState();
            String subName = networkInfo.getSubtypeName();

            if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
                // The subtype is read from the active network info. Every case returns "2", since
                // the mobile, 3G and 4G constants all hold that value.
                switch (umbrella.getSubtype()) {

                    /** 4G **/
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        /** 3G **/
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        /** 2G **/
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return NETWORN_MOBILE;

                    default:
                        // Unlisted subtypes are checked by name, and both branches return "2" like
                        // the listed cases.
                        if (subName.equalsIgnoreCase("TD-SCDMA") || subName.equalsIgnoreCase("WCDMA")
                                || subName.equalsIgnoreCase("CDMA2000")) {
                            return NETWORN_3G;
                        }
                        return NETWORN_4G;
                }
            }
        }
        // Reached when neither Wi-Fi nor mobile is connected or connecting, e.g. while another
        // network type is active.
        return NETWORN_NONE;
    }

    /**
     * 判断网络是否可用
     *
     * @param context
     * @return true：网络可用 false：网络不可用
     */
    public static boolean isNetworkAvailable(Context context) {
        // A null context is treated as offline.
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netWorkInfo=connectivity.getActiveNetworkInfo();
        if(netWorkInfo!=null)
        return netWorkInfo.isAvailable();
        return false;
    }

    public static boolean isNetworkOnline() {
        Runtime runtime= Runtime.getRuntime();
        boolean result=false;
        try {
            // -c 3 sends three probes and -w 100 caps the whole run at 100 seconds, so this call
            // can block that long. Exit code 0 means at least one reply came back.
            java.lang.Process ipProcess = runtime.exec("ping -c 3 -w 100 " +"www.baidu.com");
            int exitValue = ipProcess.waitFor();
            result= (exitValue == 0);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return result;
    }
}
