/*
 * Binds the shop-data screen's views into IndexShopDataActivity. These are the ViewPager; the
 * amount, validate-code and order tabs, each with an icon, a label and a clickable container; and
 * the drawer with its close button, shop list and confirm button. reset nulls the same fourteen
 * fields. inject must follow setContentView, since findRequiredView fails on any id the layout
 * lacks.
 */
package com.raldania.hymerapp.activity;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class IndexShopDataActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.activity.IndexShopDataActivity target, Object source) {
    // Each cast must match the view type in the layout; the quoted field label only appears in the
    // error raised when a view is missing.
    target.viewPager = (androidx.viewpager.widget.ViewPager) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.ivAmount = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_amount, "field 'ivAmount'");
    target.tvAmount = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    // The field name llAmonut and the id ll_amonut keep the same spelling, and the activity's
    // click switch matches on that id.
    target.llAmonut = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_amonut, "field 'llAmonut'");
    target.ivValidateCode = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_validate_code, "field 'ivValidateCode'");
    target.tvValidateCode = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_validate_code, "field 'tvValidateCode'");
    target.llValidateCode = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_validate_code, "field 'llValidateCode'");
    target.ivOrder = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_order, "field 'ivOrder'");
    target.tvOrder = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder'");
    target.llOrder = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_order, "field 'llOrder'");
    target.ivClose = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.recyclerViewShop = (androidx.recyclerview.widget.RecyclerView) finder.findRequiredView(source, R.id.recyclerview_shop, "field 'recyclerViewShop'");
    target.tvOk = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
    target.drawerLayout = (androidx.drawerlayout.widget.DrawerLayout) finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
  }

  /**
   * After reset, any click or page callback in the activity that touches these fields would throw
   * NullPointerException.
   */
  public static void reset(com.raldania.hymerapp.activity.IndexShopDataActivity target) {
    target.viewPager = null;
    target.ivAmount = null;
    target.tvAmount = null;
    target.llAmonut = null;
    target.ivValidateCode = null;
    target.tvValidateCode = null;
    target.llValidateCode = null;
    target.ivOrder = null;
    target.tvOrder = null;
    target.llOrder = null;
    target.ivClose = null;
    target.recyclerViewShop = null;
    target.tvOk = null;
    target.drawerLayout = null;
  }
}
