/*
 * Binds the two image fields of ShopAddProductFragment to the views with matching ids in the
 * source, and reset nulls them again. Each lookup fails with the quoted field name if the id is
 * missing, and each cast expects an ImageView.
 */
package com.raldania.hymerapp.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class ShopAddProductFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.fragment.ShopAddProductFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_shop_add_product_one, "field 'ivShopAddProductOne'");
    target.ivShopAddProductOne = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_shop_add_product_two, "field 'ivShopAddProductTwo'");
    target.ivShopAddProductTwo = (ImageView) view;
  }

  public static void reset(com.raldania.hymerapp.fragment.ShopAddProductFragment target) {
    target.ivShopAddProductOne = null;
    target.ivShopAddProductTwo = null;
  }
}
