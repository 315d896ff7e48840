/*
 * Connects CouponListFragment to its layout: inject looks up the RecyclerView and the
 * pull-to-refresh layout by resource id and stores them in the fragment, and reset sets both
 * fields back to null.
 */
package com.raldania.hymerapp.fragment;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class CouponListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.fragment.CouponListFragment target, Object source) {
    target.rcCouponList = (androidx.recyclerview.widget.RecyclerView) finder.findRequiredView(source, R.id.rc_coupon_list, "field 'rcCouponList'");
    target.refresh = (com.jwenfeng.library.pulltorefresh.PullToRefreshLayout) finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
  }

  public static void reset(com.raldania.hymerapp.fragment.CouponListFragment target) {
    target.rcCouponList = null;
    target.refresh = null;
  }
}
