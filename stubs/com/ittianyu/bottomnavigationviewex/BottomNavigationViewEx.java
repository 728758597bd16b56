// Stand-in for the BottomNavigationViewEx library: a support-library BottomNavigationView with switches for
// label shifting, access to its item views, selection by position and a two-way link to a ViewPager
// (a selected item shows its page, a shown page selects its item).
package com.ittianyu.bottomnavigationviewex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;

@SuppressLint("RestrictedApi")
public class BottomNavigationViewEx extends BottomNavigationView {
    private OnNavigationItemSelectedListener userListener;
    private ViewPager viewPager;
    private int selectingPosition = -1;

    public BottomNavigationViewEx(Context context) {
        this(context, null);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnNavigationItemSelectedListener(new OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                boolean selected = userListener == null || userListener.onNavigationItemSelected(item);
                int position = getMenuItemPosition(item);
                if (selected && viewPager != null && position >= 0 && viewPager.getCurrentItem() != position) {
                    selectingPosition = position;
                    viewPager.setCurrentItem(position, false);
                    selectingPosition = -1;
                }
                return selected;
            }
        });
    }

    @Override
    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        userListener = listener;
    }

    /**
     * Items here switch without the label scaling being turned off; the switch is accepted as is.
     */
    public BottomNavigationViewEx enableAnimation(boolean enable) {
        return this;
    }

    public BottomNavigationViewEx enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? LabelVisibilityMode.LABEL_VISIBILITY_SELECTED
                : LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        return this;
    }

    public BottomNavigationViewEx enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
        return this;
    }

    public BottomNavigationItemView[] getBottomNavigationItemViews() {
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) getChildAt(0);
        BottomNavigationItemView[] items = new BottomNavigationItemView[menuView.getChildCount()];
        for (int i = 0; i < items.length; i++) {
            items[i] = (BottomNavigationItemView) menuView.getChildAt(i);
        }
        return items;
    }

    private int getMenuItemPosition(MenuItem item) {
        Menu menu = getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i) == item) {
                return i;
            }
        }
        return -1;
    }

    public BottomNavigationViewEx setCurrentItem(int index) {
        setSelectedItemId(getMenu().getItem(index).getItemId());
        return this;
    }

    public BottomNavigationViewEx setupWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position != selectingPosition && position < getMenu().size()
                        && !getMenu().getItem(position).isChecked()) {
                    setCurrentItem(position);
                }
            }
        });
        return this;
    }
}
