/*
 * Subclasses supply a layout id and an init step. init runs once per onCreate, after the views are
 * bound. shouldSetWindow must be called before the dialog is first created, because the flag is
 * read only in onCreate.
 */
package com.dorromex.gst.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

/**
 * 布局对话框基类：加载getContentView的布局，绑定ButterKnife后调用init。
 * shouldSetWindow(true)时窗口居中、按内容大小并让背景变暗。
 */
public abstract class BaseDialog extends Dialog {
    /**
     * False by default, which leaves the window layout that comes from the theme.
     */
    private boolean setWindow;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void shouldSetWindow(boolean setWindow) {
        this.setWindow = setWindow;
    }

    protected abstract int getContentView();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        // Binding comes before init, so the ButterKnife-bound fields are already set when init
        // uses them.
        ButterKnife.bind(this);
        if (setWindow) {
            Window window = getWindow();
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.3f);
        }
        init();
    }
}
