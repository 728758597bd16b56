/*
 * Trims a URL down to its scheme, its host and the slash that follows the host.
 */
package com.dorromex.gst.manager.retrofitdownload.utils;

public class CommonUtils {

    public static String getBasUrl(String baseUrl) {
        String head = "";
        int index = baseUrl.indexOf("://");
        if (index != -1) {
            head = baseUrl.substring(0, index + 3);
            baseUrl = baseUrl.substring(index + 3);
        }
        index = baseUrl.indexOf("/");
        if (index != -1) {
            baseUrl = baseUrl.substring(0, index + 1);
        }
        return head + baseUrl;
    }

}
