/*
 * Binds the six views of the product management screen into ShopProductManagerActivity's fields:
 * two radio buttons, the title bar images and text, and the custom pager. reset nulls the same
 * fields. Every lookup is required, so the layout must contain all six ids, and each cast must
 * match the declared view type.
 */
package com.raldania.hymerapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.view.ShopProductManagerViewPager;

public class ShopProductManagerActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ShopProductManagerActivity target, Object source) {
    View view;
    // Lookups run in field order. The first missing id stops binding with an error that names the
    // field.
    view = finder.findRequiredView(source, R.id.rb_shop_manager, "field 'rbShopManager'");
    target.rbShopManager = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_shop_add_product, "field 'rbShopAddProduct'");
    target.rbShopAddProduct = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
    target.titleImageLeft = (ImageView) view;
    view = finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
    target.titleImageContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.title_image_right, "field 'titleImageRight'");
    target.titleImageRight = (ImageView) view;
    view = finder.findRequiredView(source, R.id.vp_shop_manager, "field 'vpShopManager'");
    target.vpShopManager = (ShopProductManagerViewPager) view;
  }

  public static void reset(ShopProductManagerActivity target) {
    target.rbShopManager = null;
    target.rbShopAddProduct = null;
    target.titleImageLeft = null;
    target.titleImageContent = null;
    target.titleImageRight = null;
    target.vpShopManager = null;
  }
}
