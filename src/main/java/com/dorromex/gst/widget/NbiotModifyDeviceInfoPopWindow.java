/*
 * A popup holding a two-field form for a device's name and address, with save and cancel buttons
 * whose listeners come from the caller. The constructor inflates the layout, binds the views in
 * initView, then sets up the window in initPopWindow. That order matters because the setters and
 * both getters use the view fields bound in initView. Callers read the typed text through
 * getDeviceName and getDeviceAddress.
 */
package com.dorromex.gst.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.dorromex.gst.R;

/**
 * 修改设备信息弹框
 */
public class NbiotModifyDeviceInfoPopWindow extends PopupWindow {

    private static final String TAG = "NbiotModifyDeviceInfoPopWindow";
    private Activity context;
    private final View view;

    private View.OnClickListener saveClick;
    private View.OnClickListener cancelClick;

    private TextView et_device_name, et_device_address;
    private Button btn_save, btn_cancel;

    /**
     * Listeners are attached in initView if they are non-null, and again whenever a setter is called.
     */
    public NbiotModifyDeviceInfoPopWindow(Activity context, View.OnClickListener saveClick, View.OnClickListener cancelClick) {
        super(context);
        this.context = context;
        // The layout is inflated with no parent, so its size comes only from the width and height
        // that initPopWindow sets on the window.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.layout_nbiot_modify_device_info, null);

        this.saveClick = saveClick;
        this.cancelClick = cancelClick;
        initView();
        initPopWindow();
    }

    private void initView() {
        et_device_name = view.findViewById(R.id.et_device_name);
        et_device_address = view.findViewById(R.id.et_device_address);
        btn_save = view.findViewById(R.id.btn_save);
        btn_cancel = view.findViewById(R.id.btn_cancel);

        // A null listener leaves the button with no click handler until setSaveClick is called.
        if (saveClick != null)
            btn_save.setOnClickListener(saveClick);

        if (cancelClick != null)
            btn_cancel.setOnClickListener(cancelClick);

    }

    private void initPopWindow() {
        this.setContentView(view);
        // The width is half the screen, e.g. 540 px on a 1080 px screen, while the height follows
        // the content.
        this.setWidth(ScreenUtils.getScreenWidth() / 2);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the text fields take keyboard input, and with outside touches
        // enabled a tap outside the popup dismisses it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.popwindow_anim_style);

        //设置背景色
        this.setBackgroundDrawable(new ColorDrawable(0xffffff));
    }

    /**
     * Lowers the opacity of the given activity's whole window, e.g. 0.5 for half, and asks for
     * dimming behind it. The caller restores it by calling again with 1f.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //透明度
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * Stores the field and attaches the listener to the button.
     */
    public void setSaveClick(View.OnClickListener saveClick) {
        this.saveClick = saveClick;
        btn_save.setOnClickListener(saveClick);
    }

    /**
     * Like setSaveClick, this replaces any listener given to the constructor, and passing null
     * removes the click handler.
     */
    public void setCancelClick(View.OnClickListener cancelClick) {
        this.cancelClick = cancelClick;
        btn_cancel.setOnClickListener(cancelClick);
    }

    public String getDeviceName() {
        return et_device_name.getText().toString();
    }

    public String getDeviceAddress() {
        return et_device_address.getText().toString();
    }
}
