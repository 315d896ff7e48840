/*
 * Binds the back icon, title, 完成 text and shop-name EditText of ModifyShopNameActivity by id, and
 * clears the four fields on reset.
 */
package com.raldania.hymerapp.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class ModifyShopNameActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, ModifyShopNameActivity activity, Object source)
  {
    // Each lookup fails with the quoted field name if the id is absent from the layout.
    activity.titleImageLeft = ((ImageView)finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'"));
    activity.titleImageContent = ((TextView)finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'"));
    activity.titleTextRight = ((TextView)finder.findRequiredView(source, R.id.title_text_right, "field 'titleTextRight'"));
    activity.etModifyShopName = ((EditText)finder.findRequiredView(source, R.id.et_modify_shop_name, "field 'etModifyShopName'"));
  }
  
  /**
   * Nulling the fields drops the activity's references to the views; ButterKnife.reset(activity)
   * dispatches to this method.
   */
  public static void reset(ModifyShopNameActivity activity)
  {
    activity.titleImageLeft = null;
    activity.titleImageContent = null;
    activity.titleTextRight = null;
    activity.etModifyShopName = null;
  }
}
