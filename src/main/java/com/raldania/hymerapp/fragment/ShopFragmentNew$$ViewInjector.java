/*
 * Binds each of ShopFragmentNew's 24 view fields to the view with the matching id inside source,
 * and reset clears all 24 again. inject has to run before the fragment's initView, because
 * initView calls setOnClickListener and setImageResource on these fields and would hit null
 * otherwise. reset is the counterpart that drops the view references once those views are gone.
 */
package com.raldania.hymerapp.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

/**
 * Static helper only: it holds no state and writes the target fragment's package-private fields
 * directly, which is why it sits in the same package.
 */
public class ShopFragmentNew$$ViewInjector {
  /**
   * source is the object the views are searched in, such as the inflated root view.
   * finder.findRequiredView fails with an exception naming the quoted field when an id is missing.
   * A layout change that removes any of these ids therefore breaks binding at once rather than
   * leaving a field null.
   */
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.fragment.ShopFragmentNew target, Object source) {
    target.ivEye = (ImageView) finder.findRequiredView(source, R.id.iv_eye, "field 'ivEye'");
    target.tvTotalMoney = (TextView) finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'");
    target.tvShopPeopleNum = (TextView) finder.findRequiredView(source, R.id.tv_shop_people_num, "field 'tvShopPeopleNum'");
    target.tvShopOrderNum = (TextView) finder.findRequiredView(source, R.id.tv_shop_order_num, "field 'tvShopOrderNum'");
    target.tvShopWaitSendOrderNum = (TextView) finder.findRequiredView(source, R.id.tv_shop_wait_send_order_num, "field 'tvShopWaitSendOrderNum'");
    target.llTop = (LinearLayout) finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.ivShopManager = (ImageView) finder.findRequiredView(source, R.id.iv_shop_manager, "field 'ivShopManager'");
    target.rlShopManager = (RelativeLayout) finder.findRequiredView(source, R.id.rl_shop_manager, "field 'rlShopManager'");
    target.ivWaresManager = (ImageView) finder.findRequiredView(source, R.id.iv_wares_manager, "field 'ivWaresManager'");
    target.rlWaresManager = (RelativeLayout) finder.findRequiredView(source, R.id.rl_wares_manager, "field 'rlWaresManager'");
    target.ivMarketingTools = (ImageView) finder.findRequiredView(source, R.id.iv_marketing_tools, "field 'ivMarketingTools'");
    target.rlMarketingTools = (RelativeLayout) finder.findRequiredView(source, R.id.rl_marketing_tools, "field 'rlMarketingTools'");
    target.ivCustomerManager = (ImageView) finder.findRequiredView(source, R.id.iv_customer_manager, "field 'ivCustomerManager'");
    target.rlCustomerManager = (RelativeLayout) finder.findRequiredView(source, R.id.rl_customer_manager, "field 'rlCustomerManager'");
    target.ivOrderManager = (ImageView) finder.findRequiredView(source, R.id.iv_order_manager, "field 'ivOrderManager'");
    target.rlOrderManager = (RelativeLayout) finder.findRequiredView(source, R.id.rl_order_manager, "field 'rlOrderManager'");
    target.ivEnterpriseManager = (ImageView) finder.findRequiredView(source, R.id.iv_enterprise_manager, "field 'ivEnterpriseManager'");
    target.rlEnterpriseManager = (RelativeLayout) finder.findRequiredView(source, R.id.rl_enterprise_manager, "field 'rlEnterpriseManager'");
    target.ivMarketingStatistics = (ImageView) finder.findRequiredView(source, R.id.iv_marketing_statistics, "field 'ivMarketingStatistics'");
    target.rlMarketingStatistics = (RelativeLayout) finder.findRequiredView(source, R.id.rl_marketing_statistics, "field 'rlMarketingStatistics'");
    // rl_store_manager goes to rlStoreManager while its icon iv_store_manager goes to
    // mIvStoreManager, so the fragment uses different name prefixes for the parts of the same
    // tile.
    target.rlStoreManager = (RelativeLayout) finder.findRequiredView(source, R.id.rl_store_manager, "field 'rlStoreManager'");
    target.llMoney = (LinearLayout) finder.findRequiredView(source, R.id.ll_money, "field 'llMoney'");
    target.mIvStoreManager = (ImageView) finder.findRequiredView(source, R.id.iv_store_manager, "field 'mIvStoreManager'");
    target.mRlSocialMall = (RelativeLayout) finder.findRequiredView(source, R.id.rl_social_mall, "field 'mRlSocialMall'");
  }

  /**
   * Sets every field that inject fills back to null, in the same order. A field added to inject
   * needs a matching line here so the fragment keeps no reference to a discarded view.
   */
  public static void reset(com.raldania.hymerapp.fragment.ShopFragmentNew target) {
    target.ivEye = null;
    target.tvTotalMoney = null;
    target.tvShopPeopleNum = null;
    target.tvShopOrderNum = null;
    target.tvShopWaitSendOrderNum = null;
    target.llTop = null;
    target.ivShopManager = null;
    target.rlShopManager = null;
    target.ivWaresManager = null;
    target.rlWaresManager = null;
    target.ivMarketingTools = null;
    target.rlMarketingTools = null;
    target.ivCustomerManager = null;
    target.rlCustomerManager = null;
    target.ivOrderManager = null;
    target.rlOrderManager = null;
    target.ivEnterpriseManager = null;
    target.rlEnterpriseManager = null;
    target.ivMarketingStatistics = null;
    target.rlMarketingStatistics = null;
    target.rlStoreManager = null;
    target.llMoney = null;
    target.mIvStoreManager = null;
    target.mRlSocialMall = null;
  }
}
