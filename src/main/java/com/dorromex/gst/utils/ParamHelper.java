/*
 * Serializes a parameter map with Gson into an OkHttp request body typed as UTF-8 JSON.
 */
package com.dorromex.gst.utils;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 请求参数构建
 */
public class ParamHelper {

    private static final MediaType JSON = MediaType.parse("application/json;charset=UTF-8");

    /**
     * 把参数转成JSON请求体，用于POST提交
     */
    public static RequestBody buildJSONParam(Map<String, ?> params) {
        // A null map serializes to the JSON text null.
        return RequestBody.create(JSON, new Gson().toJson(params));
    }
}
