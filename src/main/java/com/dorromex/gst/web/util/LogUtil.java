package com.dorromex.gst.web.util;

import android.util.Log;

public class LogUtil {

	public static boolean isDebug = true;// 是否需要打印日志

	/**
	 *自定义Log输出方法
	 *
	 * @param tag    tag
	 * @param msg    信息信息
	 */
    public static void e(String tag, String msg) {
        if (isDebug)
            Log.e(tag, msg);
    }

}
