/*
 * Stand-in for SmartRefreshLayout 1.1's OnRefreshLoadMoreListener, which no package registry
 * serves. The load-more half is declared here, as the app never uses it alone.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener extends OnRefreshListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
