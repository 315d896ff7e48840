/*
 * Binds MarketingToolsListFragment's list, refresh layout and status view to the views with those
 * ids in the source, via ButterKnife's Finder. inject must run before the fragment touches these
 * fields. reset drops the same three references.
 */
package com.raldania.hymerapp.fragment;

import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.raldania.hymerapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MarketingToolsListFragment$$ViewInjector {
  /**
   * findRequiredView throws when no view with the given id exists, so a missing id fails here, not
   * later as a null field.
   */
  public static void inject(ButterKnife.Finder finder, final MarketingToolsListFragment target, Object source) {
    target.toolList = (SwipeRecyclerView) finder.findRequiredView(source, R.id.tool_list, "field 'toolList'");
    target.refreshCashCouponList = (SmartRefreshLayout) finder.findRequiredView(source, R.id.refresh_cash_coupon_list, "field 'refreshCashCouponList'");
    target.multipleStatusView = (MultipleStatusView) finder.findRequiredView(source, R.id.multiple_status_view, "field 'multipleStatusView'");
  }

  /**
   * Mirrors inject field for field, so all three fields are null afterwards.
   */
  public static void reset(MarketingToolsListFragment target) {
    target.toolList = null;
    target.refreshCashCouponList = null;
    target.multipleStatusView = null;
  }
}
