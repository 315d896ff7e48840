/*
 * Fills the fragment's three view fields by looking up each required view in the source through
 * the finder, passing a field description for the failure message. reset nulls the same three
 * fields so the fragment stops holding its views.
 */
package com.raldania.hymerapp.fragment;

import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.raldania.hymerapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class HeadApplyListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HeadApplyListFragment target, Object source) {
    target.shopList = (SwipeRecyclerView) finder.findRequiredView(source, R.id.shop_list, "field 'shopList'");
    target.refreshNoticeManager = (SmartRefreshLayout) finder.findRequiredView(source, R.id.refresh_notice_manager, "field 'refreshNoticeManager'");
    target.multipleStatusView = (MultipleStatusView) finder.findRequiredView(source, R.id.multiple_status_view, "field 'multipleStatusView'");
  }

  public static void reset(HeadApplyListFragment target) {
    target.shopList = null;
    target.refreshNoticeManager = null;
    target.multipleStatusView = null;
  }
}
