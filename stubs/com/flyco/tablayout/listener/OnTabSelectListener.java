// Stand-in for the FlycoTabLayout library's OnTabSelectListener: a tab tapped by the user.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
