/*
 * Looks up a mipmap resource id by name, at runtime, in the calling app's own package.
 */
package com.dorromex.gst.widget;

import android.content.Context;

/**
 * 按名称取资源id
 */
public class ResourcesUtils {
    /**
     * mipmap图标名对应的资源id，找不到时为0
     */
    public static int getMipmapId(Context context, String name) {
        return context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }
}
