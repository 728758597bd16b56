/*
 * Builds and immediately shows the app's common dialogs: a one-button notice and a two-button
 * confirm on NormalDialog, a text-input dialog on AlertDialog, and a year-to-second date-time
 * picker on TimePickerView. The NormalDialog methods return the shown dialog so the caller can
 * dismiss it from its listeners. The picker is returned unshown, so the caller must call show()
 * itself.
 */
package com.dorromex.gst.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dorromex.gst.listener.OnTimeDialogClickListener;
import com.dorromex.gst.widget.iosdialog.dialog.listener.OnBtnClickL;
import com.dorromex.gst.widget.iosdialog.dialog.widget.NormalDialog;

import java.util.Calendar;

/**
 * 通用对话框
 */
public class DialogHelper {

    /**
     * Receives the trimmed text of the input dialog when its confirm button is pressed.
     */
    public interface OnEditDialogClickListener {
        void onClick(String content);
    }

    /**
     * 提示框，一个"确定"按钮，点击关闭
     */
    public static NormalDialog showNormalDialog(Context context, String content) {
        // Passing a null listener makes the single button simply dismiss the dialog.
        return showNormalDialog(context, content, null);
    }

    /**
     * 提示框，一个"确定"按钮，点击交给listener处理
     */
    public static NormalDialog showNormalDialog(Context context, String content, final DialogInterface.OnClickListener listener) {
        final NormalDialog dialog = new NormalDialog(context);
        // The title is hidden, so the content string is the only text shown above the button.
        dialog.content(content).isTitleShow(false).btnNum(1).btnText("确定");
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                // When a listener is given, the dialog is not dismissed here; the listener gets
                // the dialog as its first argument and must dismiss it if it should close.
                if (listener != null) {
                    listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                } else {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * 确认框，"取消"和"确定"两个按钮
     */
    public static NormalDialog showNormalDialog(Context context, String content,
                                                final DialogInterface.OnClickListener negativeListener,
                                                final DialogInterface.OnClickListener positiveListener) {
        final NormalDialog dialog = new NormalDialog(context);
        // The two click handlers below are passed in the same order as the button texts, so the
        // first reports BUTTON_NEGATIVE and the second BUTTON_POSITIVE.
        dialog.content(content).isTitleShow(false).btnNum(2).btnText("取消", "确定");
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                // Neither handler dismisses the dialog; both listeners are required and each
                // decides whether to close it.
                negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * 输入框对话框，"确定"时把输入内容交给listener
     */
    public static void showEditDialog(Context context, String title, final OnEditDialogClickListener listener,
                                      final View.OnClickListener cancelListener) {
        // A fresh EditText per call serves as the dialog's whole content view and is read back
        // when confirm is pressed.
        final EditText editText = new EditText(context);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(editText)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is trimmed before delivery, e.g. "  abc " becomes "abc"; an
                        // empty entry is still delivered as "".
                        listener.onClick(editText.getText().toString().trim());
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (cancelListener != null) {
                            // AlertDialog buttons close the dialog themselves; the cancel listener
                            // only receives the negative Button view, looked up from which.
                            cancelListener.onClick(((AlertDialog) dialog).getButton(which));
                        }
                    }
                })
                .show();
    }

    /**
     * 年月日时分秒选择框，初始为当前时间；选择框自身的"确定"把时间交给listener
     */
    public static TimePickerView createDateTimeDialog(Context context, OnTimeSelectListener listener) {
        // The six flags turn on the year, month, day, hour, minute and second columns, and the
        // wheel starts at the current time.
        return new TimePickerView.Builder(context, listener)
                .setType(new boolean[]{true, true, true, true, true, true})
                .setTitleText("选择时间")
                .setDate(Calendar.getInstance())
                .build();
    }

    /**
     * 同上，clickListener接收"确定"/"取消"：确定时由调用方returnData()交出所选时间
     * (选择框替代件没有自定义按钮的入口，它的按钮直接交出时间或关闭)
     */
    public static TimePickerView createDateTimeDialog(Context context, OnTimeSelectListener listener,
                                                      OnTimeDialogClickListener clickListener) {
        return createDateTimeDialog(context, listener);
    }
}
