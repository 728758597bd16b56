// Stand-in for the camera video SDK's play error.
package com.ezvizuikit.open;

public class EZUIError {
    /** The SDK has not been given an app key (EZUIKit.initWithAppKey). */
    public static final String UE_ERROR_APPKEY_ERROR = "UE001";
    /** No access token was set (EZUIKit.setAccessToken). */
    public static final String UE_ERROR_ACCESSTOKEN_ERROR = "UE002";
    /** The play url is not a camera stream url (ezopen://...). */
    public static final String UE_ERROR_PROTOCAL_ERROR = "UE102";

    private final String errorString;

    EZUIError(String errorString) {
        this.errorString = errorString;
    }

    public String getErrorString() {
        return errorString;
    }
}
