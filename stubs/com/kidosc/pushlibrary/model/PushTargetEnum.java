// Stand-in for the push library's push channels (vendor push services, JPush for the rest).
package com.kidosc.pushlibrary.model;

public enum PushTargetEnum {
    JPUSH, XIAOMI, HUAWEI, OPPO, VIVO
}
