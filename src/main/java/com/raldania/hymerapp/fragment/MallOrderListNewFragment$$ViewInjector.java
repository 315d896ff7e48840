/*
 * Binds MallOrderListNewFragment's order list and refresh layout to the views found by id in the
 * given source, and sets both to null on reset. A missing id makes findRequiredView fail, and the
 * message names the field.
 */
package com.raldania.hymerapp.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MallOrderListNewFragment$$ViewInjector {
   public static void inject(ButterKnife.Finder finder, final MallOrderListNewFragment fragment, Object source) {
      fragment.orderList = (RecyclerView)finder.findRequiredView(source, R.id.order_list, "field 'orderList'");
      fragment.refreshNoticeManager = (SmartRefreshLayout)finder.findRequiredView(source, R.id.refresh_notice_manager, "field 'refreshNoticeManager'");
   }

   public static void reset(MallOrderListNewFragment fragment) {
      fragment.orderList = null;
      fragment.refreshNoticeManager = null;
   }
}
