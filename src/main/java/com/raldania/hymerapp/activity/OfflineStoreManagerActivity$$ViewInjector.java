/*
 * Binds the three views of the offline store list screen to the activity's fields by id, casting
 * each to its field type, and reset nulls all three fields again.
 */
package com.raldania.hymerapp.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.raldania.hymerapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class OfflineStoreManagerActivity$$ViewInjector {

  public static void inject(ButterKnife.Finder finder, final OfflineStoreManagerActivity target, Object source) {
    View view;
    // findRequiredView fails, naming the field in its message, when source has no view with this
    // id, so the layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (SwipeRecyclerView) view;

    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) view;

    view = finder.findRequiredView(source, R.id.multiple_status_view, "field 'multipleStatusView'");
    target.multipleStatusView = (MultipleStatusView) view;

  }

  public static void reset(OfflineStoreManagerActivity target) {
    target.recyclerView = null;
    target.refreshLayout = null;
    target.multipleStatusView = null;

  }

}
