/*
 * Holds the logged-in staff member's identity, role, unit, system code, login credentials and
 * privilege list as returned at login. Every field except pushReceiver takes part in Java
 * serialization. A deserialized Session therefore has credentials and privileges but no push
 * receiver until one is set again.
 */
package com.dorromex.gst.model.staff;

import com.kidosc.pushlibrary.model.ReceiverInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 登录会话：登录接口返回的人员信息，由SessionManager保存
 */
public class Session implements Serializable {
    private String staffId;// 人员id
    private String userName;// 登录账号
    private String orgId;// 机构id
    private String roleCode;// 角色编码
    private String netUnitCode;// 联网单位编码
    private String sysCode;// 系统编码（推送别名前缀）
    private String token;// 登录token
    /**
     * csrfToken and cookie are stored as strings here and returned unchanged by their getters.
     */
    private String csrfToken;
    private String cookie;
    /**
     * Serialized along with the session, so under Java serialization every PrivilegeInfo in it
     * must itself be serializable. A null list stays null.
     */
    private List<PrivilegeInfo> privList;// 权限列表
    /**
     * 推送注册信息，只在内存中，不随会话保存
     */
    private transient ReceiverInfo pushReceiver;

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public String getNetUnitCode() {
        return netUnitCode;
    }

    public void setNetUnitCode(String netUnitCode) {
        this.netUnitCode = netUnitCode;
    }

    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCsrfToken() {
        return csrfToken;
    }

    public void setCsrfToken(String csrfToken) {
        this.csrfToken = csrfToken;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public List<PrivilegeInfo> getPrivList() {
        return privList;
    }

    public void setPrivList(List<PrivilegeInfo> privList) {
        this.privList = privList;
    }

    /**
     * Returns null on a session restored from its serialized form, because the field is transient,
     * until setPushReceiver is called again.
     */
    public ReceiverInfo getPushReceiver() {
        return pushReceiver;
    }

    public void setPushReceiver(ReceiverInfo pushReceiver) {
        this.pushReceiver = pushReceiver;
    }
}
