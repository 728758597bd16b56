// Stand-in for the SmartRefreshLayout library's RefreshLayout: the pull-to-refresh / load-more container API
// with only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {
    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMoreWithNoMoreData();

    /**
     * Starts a refresh as a pull-down would: the listener's onRefresh runs on the main looper.
     */
    boolean autoRefresh();

    /**
     * Starts a load-more as a pull-up at the end of the list would: the listener's onLoadMore runs
     * on the main looper, if load-more is enabled and there is more data.
     */
    boolean autoLoadMore();

    boolean isLoading();

    RefreshHeader getRefreshHeader();

    ViewGroup getLayout();
}
