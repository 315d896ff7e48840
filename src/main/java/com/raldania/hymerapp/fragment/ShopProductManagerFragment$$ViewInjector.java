/*
 * Binds the view fields of ShopProductManagerFragment to views in a layout and clears them again.
 * inject looks up each id through the ButterKnife Finder on the given source and casts the result
 * to the field's type. reset sets the same eleven fields back to null, so the fragment no longer
 * holds those views.
 */
package com.raldania.hymerapp.fragment;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class ShopProductManagerFragment$$ViewInjector {
  /**
   * Every lookup is required. If an id is absent from source, findRequiredView fails with an error
   * whose message includes the quoted field description, so the layout must contain all eleven
   * ids. A view of another type makes the cast throw.
   */
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.fragment.ShopProductManagerFragment target, Object source) {
    target.rbShopProductManagerFragmentOne = (RadioButton) finder.findRequiredView(source, R.id.rb_shop_product_manager_fragment_one, "field 'rbShopProductManagerFragmentOne'");
    target.rbShopProductManagerFragmentTwo = (RadioButton) finder.findRequiredView(source, R.id.rb_shop_product_manager_fragment_two, "field 'rbShopProductManagerFragmentTwo'");
    target.rbShopProductManagerFragmentThree = (RadioButton) finder.findRequiredView(source, R.id.rb_shop_product_manager_fragment_three, "field 'rbShopProductManagerFragmentThree'");
    target.rcShopProductManager = (RecyclerView) finder.findRequiredView(source, R.id.rc_shop_product_manager, "field 'rcShopProductManager'");
    target.llRcEmpty = (LinearLayout) finder.findRequiredView(source, R.id.ll_rc_empty, "field 'llRcEmpty'");
    target.tvShopProductManagerFragmentEdit = (TextView) finder.findRequiredView(source, R.id.tv_shop_product_manager_fragment_edit, "field 'tvShopProductManagerFragmentEdit'");
    target.rbShopProductManagerFragmentFour = (RadioButton) finder.findRequiredView(source, R.id.rb_shop_product_manager_fragment_four, "field 'rbShopProductManagerFragmentFour'");
    target.tvShopProductManagerFragmentXiajia = (TextView) finder.findRequiredView(source, R.id.tv_shop_product_manager_fragment_xiajia, "field 'tvShopProductManagerFragmentXiajia'");
    target.tvShopProductManagerFragmentDelete = (TextView) finder.findRequiredView(source, R.id.tv_shop_product_manager_fragment_delete, "field 'tvShopProductManagerFragmentDelete'");
    target.tvShopProductManagerFragmentRecommend = (TextView) finder.findRequiredView(source, R.id.tv_shop_product_manager_fragment_recommend, "field 'tvShopProductManagerFragmentRecommend'");
    target.llShopProductManagerFragmentGroup = (LinearLayout) finder.findRequiredView(source, R.id.ll_shop_product_manager_fragment_group, "field 'llShopProductManagerFragmentGroup'");
  }

  /**
   * Must mirror inject field for field. A field assigned in inject but missing here would keep
   * pointing at its old view after reset.
   */
  public static void reset(com.raldania.hymerapp.fragment.ShopProductManagerFragment target) {
    target.rbShopProductManagerFragmentOne = null;
    target.rbShopProductManagerFragmentTwo = null;
    target.rbShopProductManagerFragmentThree = null;
    target.rcShopProductManager = null;
    target.llRcEmpty = null;
    target.tvShopProductManagerFragmentEdit = null;
    target.rbShopProductManagerFragmentFour = null;
    target.tvShopProductManagerFragmentXiajia = null;
    target.tvShopProductManagerFragmentDelete = null;
    target.tvShopProductManagerFragmentRecommend = null;
    target.llShopProductManagerFragmentGroup = null;
  }
}
