/*
 * Binds MallOrderListFragment's list, refresh layout and status view fields to the views found by
 * id in the given source, and sets all three back to null on reset. findRequiredView fails when an
 * id is missing, and the quoted string names the field in that failure's message.
 */
package com.raldania.hymerapp.fragment;

import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.raldania.hymerapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MallOrderListFragment$$ViewInjector {
   public static void inject(ButterKnife.Finder finder, final MallOrderListFragment fragment, Object source) {
      fragment.shopList = (SwipeRecyclerView)finder.findRequiredView(source, R.id.shop_list, "field 'shopList'");
      fragment.refreshNoticeManager = (SmartRefreshLayout)finder.findRequiredView(source, R.id.refresh_notice_manager, "field 'refreshNoticeManager'");
      fragment.multipleStatusView = (MultipleStatusView)finder.findRequiredView(source, R.id.multiple_status_view, "field 'multipleStatusView'");
   }

   public static void reset(MallOrderListFragment fragment) {
      fragment.shopList = null;
      fragment.refreshNoticeManager = null;
      fragment.multipleStatusView = null;
   }
}
