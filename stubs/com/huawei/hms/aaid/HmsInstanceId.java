// Stand-in for the Huawei push token service: no service here; gives a stable local token for
// the app id, or ApiException when there is no app id.
package com.huawei.hms.aaid;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.common.ApiException;

import java.util.UUID;

public class HmsInstanceId {
    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context;
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context.getApplicationContext());
    }

    public String getToken(String appId, String scope) throws ApiException {
        if (TextUtils.isEmpty(appId)) {
            throw new ApiException("client/app_id is missing");
        }
        return UUID.nameUUIDFromBytes((appId + ":" + scope + ":" + context.getPackageName()).getBytes()).toString();
    }
}
