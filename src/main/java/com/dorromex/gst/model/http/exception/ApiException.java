/*
 * Checked exception carrying the server's error text as getMessage(); callers must catch or
 * declare it.
 */
package com.dorromex.gst.model.http.exception;

/**
 * 服务器返回的业务错误，message为服务器给出的提示
 */
public class ApiException extends Exception {

    public ApiException(String msg) {
        super(msg);
    }
}
