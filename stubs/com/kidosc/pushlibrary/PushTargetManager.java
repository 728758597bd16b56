// Stand-in for the push library's manager: no push service here. The channel follows the
// device maker (Huawei/Honor, Xiaomi/Redmi, OPPO/realme/OnePlus, vivo, else JPush). loginIn and
// loginOut return 1 on the Huawei channel, whose token the app fetches itself through
// HmsInstanceId; on the other channels they report the init, token and logout events as that
// channel's service would, through the BasePushReceiver broadcast, with a stable local token.
package com.kidosc.pushlibrary;

import android.content.Context;
import android.os.Build;

import com.kidosc.pushlibrary.handle.BasePushReceiver;
import com.kidosc.pushlibrary.model.PushTargetEnum;
import com.kidosc.pushlibrary.model.ReceiverInfo;

import java.util.Locale;
import java.util.UUID;

public class PushTargetManager {
    private static final PushTargetManager instance = new PushTargetManager();
    private boolean loggedIn;

    public static PushTargetManager getInstance() {
        return instance;
    }

    private static PushTargetEnum getPushTarget() {
        String maker = String.valueOf(Build.MANUFACTURER).toLowerCase(Locale.ROOT);
        if (maker.contains("huawei") || maker.contains("honor")) {
            return PushTargetEnum.HUAWEI;
        } else if (maker.contains("xiaomi") || maker.contains("redmi")) {
            return PushTargetEnum.XIAOMI;
        } else if (maker.contains("oppo") || maker.contains("realme") || maker.contains("oneplus")) {
            return PushTargetEnum.OPPO;
        } else if (maker.contains("vivo")) {
            return PushTargetEnum.VIVO;
        }
        return PushTargetEnum.JPUSH;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public int loginIn(Context context) {
        loggedIn = true;
        PushTargetEnum target = getPushTarget();
        if (target == PushTargetEnum.HUAWEI) {
            return 1;
        }
        ReceiverInfo info = info(context, target);
        context.sendBroadcast(BasePushReceiver.buildIntent(context, BasePushReceiver.TYPE_INIT, info));
        context.sendBroadcast(BasePushReceiver.buildIntent(context, BasePushReceiver.TYPE_TOKEN, info));
        return 0;
    }

    public int loginOut(Context context) {
        loggedIn = false;
        PushTargetEnum target = getPushTarget();
        if (target == PushTargetEnum.HUAWEI) {
            return 1;
        }
        context.sendBroadcast(BasePushReceiver.buildIntent(context, BasePushReceiver.TYPE_LOGIN_OUT, info(context, target)));
        return 0;
    }

    private static ReceiverInfo info(Context context, PushTargetEnum target) {
        ReceiverInfo info = new ReceiverInfo();
        info.setPushTarget(target);
        info.setRegId(UUID.nameUUIDFromBytes((target + ":" + context.getPackageName()).getBytes()).toString());
        return info;
    }
}
