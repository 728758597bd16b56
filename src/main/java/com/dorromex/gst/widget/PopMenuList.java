/*
 * Wraps a PopupWindow that shows a ListView of menu entries as a drop-down under an anchor view.
 * The entries come from setMenuList and addMenus, which work with an ArrayAdapter of CharSequence,
 * or from any adapter passed to setAdapter. Showing through showHorizontalWithAlpha dims the host
 * Activity window. The class registers itself as the dismiss listener so that full opacity comes
 * back when the popup closes.
 */
package com.dorromex.gst.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dorromex.gst.R;

import java.util.ArrayList;
import java.util.List;

public class PopMenuList implements PopupWindow.OnDismissListener {

    /**
     * Used for inflating and for dp conversion, and for changing the window alpha when it is an
     * Activity.
     */
    Context context;
    final PopupWindow popupWindow;
    private final ListView listView;

    public PopMenuList(Context context, boolean padded) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.menu_list_popup, null);
        // Without padding, the list fills the popup from edge to edge.
        if (!padded)
            view.setPadding(0, 0, 0, 0);

        listView = (ListView) view.findViewById(R.id.lv_menus);


        // 160 dp in pixels, e.g. 320 px at density 2. The final true makes the popup focusable
        // while it is shown.
        int defaultPopupWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160, context.getResources().getDisplayMetrics());
        popupWindow = new PopupWindow(
                view,
                defaultPopupWidth,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true
        );
        popupWindow.setOutsideTouchable(true);

        // A no-argument ColorDrawable is transparent, so this gives the popup a background without
        // drawing any color.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(this);
    }

    public void updatePopupWidthDp(int dp) {
        int dpx =  (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        popupWindow.setWidth(dpx);
    }

    public void updatePopupWidthPx(int px) {
        popupWindow.setWidth(px);
    }

    public void setMenuList(List<CharSequence> menuList) {
        // A null list is treated as empty, which clears any existing entries.
        if (menuList == null)
            menuList = new ArrayList<>();

        ListAdapter existedAdapter = listView.getAdapter();
        // There are three cases: with no adapter yet, one is created; an existing ArrayAdapter is
        // refilled in place; any other adapter, e.g. one from setAdapter, is kept unchanged and
        // menuList is ignored.
        if (existedAdapter == null) {
            // ArrayAdapter keeps the given list as its backing store, so a copy is passed to keep
            // the next setMenuList clear() away from the caller's list.
            existedAdapter = new ArrayAdapter<CharSequence>(context, R.layout.item_menu_list_pop, new ArrayList<>(menuList));
        }else if (existedAdapter instanceof ArrayAdapter) {
            ArrayAdapter adapter = (ArrayAdapter)existedAdapter;
            // Clearing before addAll replaces the entries rather than appending to them. When the
            // adapter was created above, this touches only its internal copy.
            adapter.clear();
            adapter.addAll(menuList);
        }
        listView.setAdapter(existedAdapter);
    }

    public void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public ListAdapter getAdapter() {
        return listView.getAdapter();
    }

    public ListView getListView() {
        return listView;
    }

    public void addMenus(List<CharSequence> menus) {
        ListAdapter existedAdapter = listView.getAdapter();
        // Only an ArrayAdapter can be appended to; with no adapter or another kind, the call does
        // nothing.
        if (existedAdapter instanceof ArrayAdapter) {
            ArrayAdapter arrayAdapter = (ArrayAdapter) existedAdapter;
            arrayAdapter.addAll(menus);
        }
    }

    public void setChoiceMode(int choiceMode) {
        listView.setChoiceMode(choiceMode);
    }

    public void setListViewBackground(int resId) {
        listView.setBackgroundResource(resId);
    }

    public void fixListViewHeight() {
        // 240 dp, e.g. 480 px at density 2. The early return skips a new layout request when the
        // height is already set.
        int listHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240, context.getResources().getDisplayMetrics());
        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        if (listHeight == layoutParams.height)
            return;

        layoutParams.height = listHeight;
        listView.setLayoutParams(layoutParams);
    }

    /**
     * An adapter must be set first, through setMenuList or setAdapter.
     */
    public int getMenusCount() {
        return listView.getAdapter().getCount();
    }

    public CharSequence getMenuItem(int position) {
        // The cast holds for adapters built by setMenuList; a custom adapter must return
        // CharSequence items.
        return (CharSequence) listView.getAdapter().getItem(position);
    }


    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * Shows the popup at the anchor's left edge with no offset. Unlike showHorizontalWithAlpha, it
     * leaves the window alpha unchanged.
     */
    public void showWithAlpha(View parent) {
        show(parent, 0);
    }

    public void showHorizontalWithAlpha(View parent) {
        // The measured width is 0 before the list has been laid out, such as on the first show, so
        // the default of 160 dp is used instead.
        int menuWidth = listView.getMeasuredWidth();

        if (menuWidth == 0) {
            menuWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160, context.getResources().getDisplayMetrics());
        }

        int parentWidth = parent.getMeasuredWidth();
        // Shifts the popup left by half the difference in width so it is centred under the anchor,
        // e.g. a 480 px menu and a 200 px anchor give an offset of -140.
        show(parent, -(menuWidth - parentWidth)/2);

        // The window is dimmed after the popup is shown, and onDismiss sets the alpha back to 1.
        setBackgroundAlpha(context, 0.8f);
    }

    public void setBackgroundAlpha(Context context, float bgAlpha) {
        // A non-Activity context has no window to change, so the call does nothing.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = bgAlpha; //透明度
            activity.getWindow().setAttributes(lp);
        }
    }

    /**
     * Places the popup directly below the anchor, with its left edge at the anchor's left edge
     * plus xOffset.
     */
    public void show(View parent, int xOffset) {
        //在控件下方显示
        popupWindow.showAsDropDown(parent, xOffset, 0);
    }

    /**
     * Restores the window alpha set by showHorizontalWithAlpha.
     */
    @Override
    public void onDismiss() {
        // Runs on every dismissal, however it happens, including outside touches and calls to
        // dismiss.
        setBackgroundAlpha(context, 1f);
    }
}
