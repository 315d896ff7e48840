/*
 * Assigns OrderManagerListFragment's order RecyclerView and SmartRefreshLayout from its layout
 * through ButterKnife's Finder, failing on a missing id, and nulls both in reset so a discarded
 * view hierarchy is not held.
 */
package com.raldania.hymerapp.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderManagerListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, OrderManagerListFragment target, Object source) {
    target.orderList = (RecyclerView) finder.findRequiredView(source, R.id.order_list, "field 'orderList'");
    target.refreshNoticeManager = (SmartRefreshLayout) finder.findRequiredView(source, R.id.refresh_notice_manager, "field 'refreshNoticeManager'");
  }

  public static void reset(OrderManagerListFragment target) {
    target.orderList = null;
    target.refreshNoticeManager = null;
  }
}
