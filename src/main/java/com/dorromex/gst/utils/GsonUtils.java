/*
 * Thin static wrappers around one shared Gson instance for converting between JSON and objects.
 */
package com.dorromex.gst.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GsonUtils {

    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T toObj(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static <T> List<T> toList(String json, Class<T> clazz) {
        // The parameterized List type makes Gson build elements of clazz instead of generic maps.
        return gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
