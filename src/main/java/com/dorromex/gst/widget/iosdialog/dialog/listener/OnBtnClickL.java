/*
 * A single no-argument callback that runs when a dialog button is pressed.
 */
package com.dorromex.gst.widget.iosdialog.dialog.listener;

/**
 * 对话框按钮点击
 */
public interface OnBtnClickL {
    void onBtnClick();
}
