/*
 * Pairs one user name with its password as plain mutable Strings; both go into any serialized
 * copy, since neither field is transient.
 */
package com.dorromex.gst.model;

import java.io.Serializable;

/**
 * 注册的账号和密码，注册成功后带回登录页
 */
public class AcountInfo implements Serializable {
    private String userName;
    private String password;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
