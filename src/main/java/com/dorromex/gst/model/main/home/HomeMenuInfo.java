/*
 * Describes one home screen menu entry: ids, display name and code, icon and target names, order
 * and badge count, all as mutable Strings.
 */
package com.dorromex.gst.model.main.home;

import java.io.Serializable;

/**
 * 首页菜单项：menuUrl为点击打开的页面类名，menuIcon为mipmap图标名
 */
public class HomeMenuInfo implements Serializable {
    private String menuId;
    /**
     * menuIndex is text, so sorting it as a String puts "10" before "2"; parse it to a number for
     * ordering.
     */
    private String menuIndex;
    private String menuName;
    private String menuCode;
    private String menuIcon;
    private String menuUrl;
    /**
     * The count is text too; Integer.parseInt throws on null or empty input, so a missing badge
     * needs a check before parsing.
     */
    private String menuCount; // 角标数量

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getMenuIndex() {
        return menuIndex;
    }

    public void setMenuIndex(String menuIndex) {
        this.menuIndex = menuIndex;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getMenuCode() {
        return menuCode;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public String getMenuIcon() {
        return menuIcon;
    }

    public void setMenuIcon(String menuIcon) {
        this.menuIcon = menuIcon;
    }

    public String getMenuUrl() {
        return menuUrl;
    }

    public void setMenuUrl(String menuUrl) {
        this.menuUrl = menuUrl;
    }

    public String getMenuCount() {
        return menuCount;
    }

    public void setMenuCount(String menuCount) {
        this.menuCount = menuCount;
    }
}
