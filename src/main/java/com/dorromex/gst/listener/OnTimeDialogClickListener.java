/*
 * Callback contract with two no-argument hooks: cancel and confirm.
 */
package com.dorromex.gst.listener;

public interface OnTimeDialogClickListener {
    /**
     * 取消
     */
    void onCancelClick();

    /**
     * 确定
     */
    void onConfirmClick();
}
