/*
 * Wraps any server reply, with the payload typed by T.
 */
package com.dorromex.gst.model.http.base;

/**
 * 服务器统一返回格式：{"code":200,"msg":"...","data":...}，code为200表示成功
 */
public class BaseResponseInfo<T> {

    public static final int SUCCESS_CODE = 200;

    private int code;
    private String msg;
    private T data;

    /**
     * Compares code with 200; with no setters here, a never-filled object keeps code 0 and reports
     * failure, as does code 500.
     */
    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
