/*
 * Popup that shows the details of a device tapped on a plane graph: its name, code, type name and
 * description, taken from a GraphMapInfo. The constructor inflates the layout, looks up the four
 * text views and configures the window, so setData works on any constructed instance. The window
 * is half the screen width and as tall as its content. It takes focus and is dismissed by touches
 * outside it. triggerAction in the fragment builds one instance, then reuses it for each tap,
 * calling setData before showing it.
 */
package com.dorromex.gst.module.main.alert.detail.planegraph;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.dorromex.gst.R;
import com.dorromex.gst.model.main.alert.GraphMapInfo;

/**
 * @desc {平面图点击弹出的设备详情}
 */
public class GraphMapPopWindow extends PopupWindow {
    private static final String TAG = "GraphMapPopWindow";
    /**
     * Root of the inflated layout; it is both the content view and the source for the text-view
     * lookups.
     */
    private final View view;
    private Activity context;
    private View.OnClickListener saveClick;
    private View.OnClickListener cancelClick;

    private TextView tv_bujian_name;
    private TextView tv_bujian_code;
    private TextView tv_bujian_type;
    private TextView tv_bujian_desc;

    public GraphMapPopWindow(Activity context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With no parent passed in, the layout root's own layout params are not applied, so the
        // window's width and height settings decide the size.
        view = inflater.inflate(R.layout.layout_alert_detail_graph_map_pop_win, null);
        initView();
        initPopWindow();
    }

    private void initView() {
        tv_bujian_name = (TextView) view.findViewById(R.id.tv_bujian_name);
        tv_bujian_code = (TextView) view.findViewById(R.id.tv_bujian_code);
        tv_bujian_type = (TextView) view.findViewById(R.id.tv_bujian_type);
        tv_bujian_desc = (TextView) view.findViewById(R.id.tv_bujian_desc);
    }

    private void initPopWindow() {
        setContentView(view);
        // Half of the screen width in pixels; for example, a 1080-pixel-wide screen gives a
        // 540-pixel popup.
        setWidth(ScreenUtils.getScreenWidth() / 2 );
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.graph_map_popwindow_anim_style);
        // A background drawable is needed for outside-touch dismissal to work on older Android
        // versions; an alpha of 00 makes it fully transparent.
        setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));
    }


    /**
     * Sets the given activity window's alpha, from 0 (transparent) to 1 (opaque), and adds
     * FLAG_DIM_BEHIND before applying the updated attributes.
     */
    public void backgroundAlpha(Activity context, float pha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = pha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * mapInfo must be non-null; each of the four fields is shown as given, with no placeholder for
     * missing values.
     */
    public void setData(GraphMapInfo mapInfo) {
        tv_bujian_name.setText(mapInfo.getDevName());
        tv_bujian_code.setText(mapInfo.getDevCode());
        tv_bujian_type.setText(mapInfo.getDevTypeName());
        tv_bujian_desc.setText(mapInfo.getDevDesc());
    }


    public void setSaveClick(View.OnClickListener saveClick) {
        this.saveClick = saveClick;
    }

    public void setCancelClick(View.OnClickListener cancelClick) {
        this.cancelClick = cancelClick;
    }
}
