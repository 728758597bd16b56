/*
 * A plain holder with public fields for the text and icon resource of one menu entry.
 */
package com.dorromex.gst.widget.iosdialog.dialog.entity;

/**
 * 菜单对话框的一项：文字和图标(0为无图标)
 */
public class DialogMenuItem {
    public String operName;
    public int resId;

    public DialogMenuItem(String operName, int resId) {
        this.operName = operName;
        this.resId = resId;
    }
}
