// Stand-in for the SmartRefreshLayout library's RefreshHeader: a view shown above the content while it refreshes.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();
}
