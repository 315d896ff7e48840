/*
 * Stand-in for PullToRefreshLayout's BaseRefreshListener (com.jwenfeng.library.pulltorefresh),
 * which no package registry serves.
 */
package com.jwenfeng.library.pulltorefresh;

public interface BaseRefreshListener {

    void refresh();

    void loadMore();
}
