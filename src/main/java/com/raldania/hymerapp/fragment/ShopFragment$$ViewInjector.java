/*
 * Binds the six view fields of ShopFragment (one list, four text views and one image) to the views
 * with matching ids in the given source, and reset nulls them again. inject must run before
 * ShopFragment's initView and initData touch these fields. A missing id makes the lookup fail with
 * the quoted field name, and each cast expects the matching widget type.
 */
package com.raldania.hymerapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class ShopFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.fragment.ShopFragment target, Object source) {
    View view;
    // The cast is to plain RecyclerView, so any RecyclerView subclass in the layout fits.
    view = finder.findRequiredView(source, R.id.rc_shop_fragment, "field 'rcShopFragment'");
    target.rcShopFragment = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_shop_money, "field 'tvShopMoney'");
    target.tvShopMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_shop_people_num, "field 'tvShopPeopleNum'");
    target.tvShopPeopleNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_shop_order_num, "field 'tvShopOrderNum'");
    target.tvShopOrderNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_shop_wait_send_order_num, "field 'tvShopWaitSendOrderNum'");
    target.tvShopWaitSendOrderNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_shop_ad, "field 'ivShopAd'");
    target.ivShopAd = (ImageView) view;
  }

  public static void reset(com.raldania.hymerapp.fragment.ShopFragment target) {
    target.rcShopFragment = null;
    target.tvShopMoney = null;
    target.tvShopPeopleNum = null;
    target.tvShopOrderNum = null;
    target.tvShopWaitSendOrderNum = null;
    target.ivShopAd = null;
  }
}
