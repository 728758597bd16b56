/*
 * Keeps one shared helper that stores each alias or tag operation under its sequence number in a
 * SparseArray. handleAction records and logs the operation, and a later call with the same
 * sequence replaces the earlier entry.
 */
package com.dorromex.gst.receiver;

import android.content.Context;
import android.util.SparseArray;

import com.blankj.utilcode.util.LogUtils;

/**
 * 推送别名/标签操作：按序号记录待处理的操作，推送服务回调时按序号取回
 */
public class TagAliasOperatorHelper {

    /**
     * Public mutable counter. handleAction takes its sequence as a parameter and neither reads nor
     * advances this field.
     */
    public static int sequence = 1;

    private static TagAliasOperatorHelper instance;

    private final SparseArray<TagAliasBean> actionCache = new SparseArray<>();

    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;

        @Override
        public String toString() {
            return "TagAliasBean{action=" + action + ", alias='" + alias + "', isAliasAction=" + isAliasAction + "}";
        }
    }

    /**
     * Synchronized, so two threads cannot both see null and create separate instances.
     */
    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        // A null bean is dropped without being stored or logged.
        if (tagAliasBean == null) {
            return;
        }
        actionCache.put(sequence, tagAliasBean);
        LogUtils.d("handleAction sequence:" + sequence + " " + tagAliasBean);
    }
}
