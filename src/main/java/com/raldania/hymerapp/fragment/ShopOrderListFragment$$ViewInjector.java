/*
 * Binds ShopOrderListFragment's orderList field to the RecyclerView with id order_list in source,
 * failing at once if the layout lacks it, and reset clears it again.
 */
package com.raldania.hymerapp.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class ShopOrderListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.fragment.ShopOrderListFragment target, Object source) {
    target.orderList = (RecyclerView) finder.findRequiredView(source, R.id.order_list, "field 'orderList'");
  }

  public static void reset(com.raldania.hymerapp.fragment.ShopOrderListFragment target) {
    target.orderList = null;
  }
}
