/*
 * Binds the two views that ShopOrderListNewFragment works with. inject looks up the order list and
 * its pull-to-refresh container by id in the source and stores them in the fragment's fields.
 * reset sets both fields back to null.
 */
package com.raldania.hymerapp.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopOrderListNewFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ShopOrderListNewFragment target, Object source) {
    target.orderList = (RecyclerView) finder.findRequiredView(source, R.id.order_list, "field 'orderList'");
    target.refreshNoticeManager = (SmartRefreshLayout) finder.findRequiredView(source, R.id.refresh_notice_manager, "field 'refreshNoticeManager'");
  }

  public static void reset(ShopOrderListNewFragment target) {
    target.orderList = null;
    target.refreshNoticeManager = null;
  }
}
