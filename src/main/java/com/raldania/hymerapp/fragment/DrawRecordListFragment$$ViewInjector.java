/*
 * Connects DrawRecordListFragment to its layout: inject finds the swipeable list, the smart
 * refresh layout and the multiple-status container by resource id, casts each to its widget type
 * and stores it in the fragment, and reset clears all three fields to null.
 */
package com.raldania.hymerapp.fragment;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class DrawRecordListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.fragment.DrawRecordListFragment target, Object source) {
    target.shopList = (com.yanzhenjie.recyclerview.SwipeRecyclerView) finder.findRequiredView(source, R.id.shop_list, "field 'shopList'");
    target.refreshNoticeManager = (com.scwang.smartrefresh.layout.SmartRefreshLayout) finder.findRequiredView(source, R.id.refresh_notice_manager, "field 'refreshNoticeManager'");
    target.multipleStatusView = (com.classic.common.MultipleStatusView) finder.findRequiredView(source, R.id.multiple_status_view, "field 'multipleStatusView'");
  }

  public static void reset(com.raldania.hymerapp.fragment.DrawRecordListFragment target) {
    target.shopList = null;
    target.refreshNoticeManager = null;
    target.multipleStatusView = null;
  }
}
