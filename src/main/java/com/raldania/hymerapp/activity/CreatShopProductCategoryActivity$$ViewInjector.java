/*
 * Binds the title bar views and one category image view of CreatShopProductCategoryActivity by
 * resource id through the ButterKnife finder, and resets those fields to null. The activity calls
 * inject right after setting its layout.
 */
package com.raldania.hymerapp.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class CreatShopProductCategoryActivity$$ViewInjector {
  /**
   * Each view is cast to the field's type. The quoted field name describes the field when an id is
   * missing from the source.
   */
  public static void inject(ButterKnife.Finder finder, final CreatShopProductCategoryActivity target, Object source) {
      target.titleImageLeft = (ImageView)finder.findRequiredView(source, R.id.title_image_left, "field \'titleImageLeft\'");
      target.titleImageContent = (TextView)finder.findRequiredView(source, R.id.title_image_content, "field \'titleImageContent\'");
      target.titleImageRight = (ImageView)finder.findRequiredView(source, R.id.title_image_right, "field \'titleImageRight\'");
      target.ivCreatShopProductShiwu = (ImageView)finder.findRequiredView(source, R.id.iv_creat_shop_product_shiwu, "field \'ivCreatShopProductShiwu\'");
  }

  /**
   * Clears the same four fields that inject assigned.
   */
  public static void reset(CreatShopProductCategoryActivity target) {
      target.titleImageLeft = null;
      target.titleImageContent = null;
      target.titleImageRight = null;
      target.ivCreatShopProductShiwu = null;
  }
}
