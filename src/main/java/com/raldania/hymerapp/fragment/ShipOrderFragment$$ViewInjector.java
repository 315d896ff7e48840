/*
 * Binds the three view fields of ShipOrderFragment to the views with matching ids in the given
 * source, and reset nulls those same fields again. inject must run before the fragment uses
 * shopList, refreshNoticeManager or multipleStatusView.
 */
package com.raldania.hymerapp.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.raldania.hymerapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ShipOrderFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.fragment.ShipOrderFragment target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message if no view has this id, and
    // the cast that follows expects the view to be a SwipeRecyclerView.
    view = finder.findRequiredView(source, R.id.shop_list, "field 'shopList'");
    target.shopList = (SwipeRecyclerView) view;
    view = finder.findRequiredView(source, R.id.refresh_notice_manager, "field 'refreshNoticeManager'");
    target.refreshNoticeManager = (SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.multiple_status_view, "field 'multipleStatusView'");
    target.multipleStatusView = (MultipleStatusView) view;
  }

  public static void reset(com.raldania.hymerapp.fragment.ShipOrderFragment target) {
    target.shopList = null;
    target.refreshNoticeManager = null;
    target.multipleStatusView = null;
  }
}
