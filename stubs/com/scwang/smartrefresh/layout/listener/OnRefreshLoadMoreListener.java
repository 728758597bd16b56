// Stand-in for the SmartRefreshLayout library's OnRefreshLoadMoreListener: refresh and load-more callbacks.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
