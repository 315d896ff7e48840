/*
 * Copies twenty views out of a layout source into fields of a ShopManagerNewActivity and clears
 * them again. inject looks up each id through the ButterKnife finder and casts the result to the
 * field's widget type. reset sets the same twenty fields back to null, so the two methods must
 * keep the same field list. The activity's onCreate calls ButterKnife.inject after setContentView,
 * which leads here, so the layout has to be in place first.
 */
package com.raldania.hymerapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class ShopManagerNewActivity$$ViewInjector {
  /**
   * source is whatever the finder searches, here the activity itself; the single view local is
   * reused for each lookup before the cast into the target field.
   */
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.activity.ShopManagerNewActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source and uses the quoted field
    // description in its error, so every id below must exist in the activity's layout; a view of
    // another widget class fails at the cast instead.
    view = finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
    target.titleImageLeft = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_shop_setting, "field 'tvShopSetting'");
    target.tvShopSetting = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_shop_head, "field 'ivShopHead'");
    target.ivShopHead = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_shop_set_info, "field 'llShopSetInfo'");
    target.llShopSetInfo = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_shop_qcode, "field 'ivShopQcode'");
    target.ivShopQcode = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_shop_theme, "field 'ivShopTheme'");
    target.ivShopTheme = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_shop_manager, "field 'rlShopManager'");
    target.rlShopManager = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_shop_extension, "field 'ivShopExtension'");
    target.ivShopExtension = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_shop_extension, "field 'rlShopExtension'");
    target.rlShopExtension = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_shop_bottom, "field 'ivShopBottom'");
    target.ivShopBottom = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_shop_people_num, "field 'tvShopPeopleNum'");
    target.tvShopPeopleNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_shop_order_num, "field 'tvShopOrderNum'");
    target.tvShopOrderNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_shop_desc, "field 'tvShopDesc'");
    target.tvShopDesc = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'");
    target.tvTotalMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_shop_wait_send_order_num, "field 'tvShopWaitSendOrderNum'");
    target.tvShopWaitSendOrderNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = (LinearLayout) view;
    // The layout id rl_dingpu binds to the field rlDingPu; the id and field spellings differ, so
    // renaming one means keeping the other in step by hand.
    view = finder.findRequiredView(source, R.id.rl_dingpu, "field 'rlDingPu'");
    target.rlDingPu = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_qrcode, "field 'rlQrcode'");
    target.rlQrcode = (RelativeLayout) view;
  }

  /**
   * Nulls exactly the fields inject set; dialogFragment on the activity is not among them and is
   * left alone.
   */
  public static void reset(com.raldania.hymerapp.activity.ShopManagerNewActivity target) {
    target.titleImageLeft = null;
    target.tvShopSetting = null;
    target.ivShopHead = null;
    target.tvName = null;
    target.llShopSetInfo = null;
    target.ivShopQcode = null;
    target.llTop = null;
    target.ivShopTheme = null;
    target.rlShopManager = null;
    target.ivShopExtension = null;
    target.rlShopExtension = null;
    target.ivShopBottom = null;
    target.tvShopPeopleNum = null;
    target.tvShopOrderNum = null;
    target.tvShopDesc = null;
    target.tvTotalMoney = null;
    target.tvShopWaitSendOrderNum = null;
    target.llBottom = null;
    target.rlDingPu = null;
    target.rlQrcode = null;
  }
}
