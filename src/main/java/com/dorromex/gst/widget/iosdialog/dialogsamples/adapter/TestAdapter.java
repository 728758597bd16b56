/*
 * Builds one list row per DialogMenuItem: an optional icon followed by a single-line label, with
 * every size given in dp and turned into pixels using the display density. The density is read
 * once in the constructor, and getView uses it for each new row it creates.
 */
package com.dorromex.gst.widget.iosdialog.dialogsamples.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorromex.gst.widget.iosdialog.dialog.entity.DialogMenuItem;

import java.util.ArrayList;

public class TestAdapter extends BaseAdapter {

    private Context context;

    private ArrayList<DialogMenuItem> customBaseItems;

    /**
     * Display metrics of the default display, filled in by the constructor; only its density is
     * used, to scale dp values into pixels.
     */
    private DisplayMetrics dm;

    /**
     * The context must be an Activity, because it is cast to read the window manager's display
     * metrics; any other Context throws ClassCastException here.
     */
    public TestAdapter(Context context, ArrayList<DialogMenuItem> customBaseItems) {
        this.context=context;
        this.customBaseItems=customBaseItems;
        dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
    }

    @Override
    public int getCount() {
        return customBaseItems.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id of an item is its position in the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call builds a new row from scratch rather than reusing convertView, so a row's
        // layout never depends on an earlier item.
        DialogMenuItem item = customBaseItems.get(position);

        LinearLayout ll_root = new LinearLayout(context);
        ll_root.setOrientation(LinearLayout.HORIZONTAL);
        ll_root.setGravity(Gravity.CENTER_VERTICAL);

        ImageView itemIcon = new ImageView(context);
        // 15dp of space between icon and label; at density 2.0 this is 30 pixels.
        itemIcon.setPadding(0, 0, (int) ( 15* dm.density), 0);
        ll_root.addView(itemIcon);

        TextView tv = new TextView(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(lp);
        tv.setSingleLine(true);
        tv.setTextColor(Color.parseColor("#303030"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        ll_root.addView(tv);
        // items without an icon get a wider left padding
        float dp=16;
        if (item.resId==0) {
            dp=18;
        }
        // Left padding is 16dp or 18dp, top and bottom are 10dp each, and right is 0; at density
        // 3.0 that gives a left of 48 or 54 pixels and 30 pixels above and below.
        ll_root.setPadding((int) (dp * dm.density), (int) ( 10* dm.density),
                0, (int) ( 10* dm.density));
        itemIcon.setImageResource(item.resId);
        tv.setText(item.operName);
        int visibility=View.VISIBLE;
        // A resId of 0 marks an item with no icon; GONE removes the icon from the layout so the
        // label starts at the padding.
        if (item.resId==0) {
            visibility=View.GONE;
        }
        itemIcon.setVisibility(visibility);
        return ll_root;
    }




}
