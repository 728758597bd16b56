/*
 * Models one selectable item inside a select-dialog group. Each constructor fills a different
 * subset of fields and leaves the others null. Items link to their group only through parentCode,
 * which must equal the group's code for the match to work.
 */
package com.dorromex.gst.model.selectdialog;

import java.io.Serializable;

/**
 * 选择对话框组内的一项：content显示文字，extraContent附加文字（如电话号码），
 * code为编码，parentCode为所属组的编码
 */
public class ItemBean implements Serializable {
    private String content;
    private String extraContent;
    private String code;
    private String parentCode;
    private boolean selected;

    /**
     * Sets only text and selection. extraContent, code and parentCode stay null.
     */
    public ItemBean(String content, boolean selected) {
        this.content = content;
        this.selected = selected;
    }

    /**
     * 人员和电话：extraContent为电话号码
     */
    public ItemBean(String content, String extraContent, boolean selected) {
        this.content = content;
        this.extraContent = extraContent;
        this.selected = selected;
    }

    /**
     * parentCode must equal the owning GroupBean's code, or the item is not linked to that group.
     * extraContent stays null.
     */
    public ItemBean(String content, String code, String parentCode, boolean selected) {
        this.content = content;
        this.code = code;
        this.parentCode = parentCode;
        this.selected = selected;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtraContent() {
        return extraContent;
    }

    public void setExtraContent(String extraContent) {
        this.extraContent = extraContent;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
