/*
 * Binds ShopProductListFragment's swipe list, refresh container and status view. inject finds each
 * by id in the source and casts it into the matching package-visible field. reset sets all three
 * fields back to null, so the fragment keeps no view references after its view is gone.
 */
package com.raldania.hymerapp.fragment;

import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.raldania.hymerapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ShopProductListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ShopProductListFragment target, Object source) {
    target.shopList = (SwipeRecyclerView) finder.findRequiredView(source, R.id.shop_list, "field 'shopList'");
    target.refreshNoticeManager = (SmartRefreshLayout) finder.findRequiredView(source, R.id.refresh_notice_manager, "field 'refreshNoticeManager'");
    target.multipleStatusView = (MultipleStatusView) finder.findRequiredView(source, R.id.multiple_status_view, "field 'multipleStatusView'");
  }

  public static void reset(ShopProductListFragment target) {
    target.shopList = null;
    target.refreshNoticeManager = null;
    target.multipleStatusView = null;
  }
}
