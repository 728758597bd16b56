/*
 * Process-wide string map. It is reached only through static synchronized methods, so every caller
 * shares one map and each operation holds the class lock.
 */
package com.dorromex.gst.web.kv;

import java.util.HashMap;

/**
 *  kv工具类
 */
public class KVUtil {

    /**
     *  存储kv数据的HashMap
     */
    private final static HashMap<String, String> kvMap = new HashMap<String, String>();

    /**
     * 存储kv数据
     * @param key
     * @param value
     */
    public final synchronized static boolean insertData(String key, String value) {
        kvMap.put(key, value);
        // Always returns true, even when the key was already present and its value was
        // overwritten.
        return true;
    }

    /**
     * 获取kv对应的value
     * @param key
     * @return
     */
    public final synchronized static String getData(String key) {
        return kvMap.get(key);
    }

    /**
     * 移出指定的key
     * @param key
     * @return
     */
    public final synchronized static boolean deleteData(String key) {
        // Returns true whether or not the key existed.
        if (kvMap.containsKey(key)) {
            kvMap.remove(key);
        }
        return true;
    }
}
