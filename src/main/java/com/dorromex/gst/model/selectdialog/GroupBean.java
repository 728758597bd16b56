/*
 * Models one group in the select dialog: a title, an optional code and a selected flag. Two
 * constructors cover groups with and without a code, and both set the initial selection.
 */
package com.dorromex.gst.model.selectdialog;

import java.io.Serializable;

/**
 * 选择对话框的一组：标题、编码和是否选中
 */
public class GroupBean implements Serializable {
    private String title;
    private String code;
    private boolean selected;

    /**
     * Leaves code null, so code that looks up items by parentCode cannot match groups built this
     * way.
     */
    public GroupBean(String title, boolean selected) {
        this.title = title;
        this.selected = selected;
    }

    public GroupBean(String title, String code, boolean selected) {
        this.title = title;
        this.code = code;
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
