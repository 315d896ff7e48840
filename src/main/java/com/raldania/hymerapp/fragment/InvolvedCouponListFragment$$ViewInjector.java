/*
 * Binds three views from the given source to the fields of an InvolvedCouponListFragment, casting
 * each to its widget type. reset sets the same three fields back to null.
 */
package com.raldania.hymerapp.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.raldania.hymerapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class InvolvedCouponListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final InvolvedCouponListFragment target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the source, and the quoted text names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.tool_list, "field 'toolList'");
    target.toolList = (SwipeRecyclerView) view;
    view = finder.findRequiredView(source, R.id.refresh_cash_coupon_list, "field 'refreshCashCouponList'");
    target.refreshCashCouponList = (SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.multiple_status_view, "field 'multipleStatusView'");
    target.multipleStatusView = (MultipleStatusView) view;
  }

  public static void reset(InvolvedCouponListFragment target) {
    target.toolList = null;
    target.refreshCashCouponList = null;
    target.multipleStatusView = null;
  }
}
