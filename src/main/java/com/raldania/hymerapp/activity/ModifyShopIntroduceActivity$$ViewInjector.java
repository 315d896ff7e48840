/*
 * Binds the title bar views, the introduction EditText and the character-count label of
 * ModifyShopIntroduceActivity by id; reset nulls all five fields.
 */
package com.raldania.hymerapp.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class ModifyShopIntroduceActivity$$ViewInjector
{
  /**
   * findRequiredView casts each match to its field type and fails with the quoted field name when
   * the layout lacks that id, so every id listed here must exist in
   * activity_modify_shop_introduce.
   */
  public static void inject(ButterKnife.Finder finder, ModifyShopIntroduceActivity activity, Object source)
  {
    activity.titleImageLeft = ((ImageView)finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'"));
    activity.titleImageContent = ((TextView)finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'"));
    activity.titleTextRight = ((TextView)finder.findRequiredView(source, R.id.title_text_right, "field 'titleTextRight'"));
    activity.etModifyShopIntroduceContent = ((EditText)finder.findRequiredView(source, R.id.et_modify_shop_introduce_content, "field 'etModifyShopIntroduceContent'"));
    activity.tvModifyShopIntroduceWordLength = ((TextView)finder.findRequiredView(source, R.id.tv_modify_shop_introduce_word_length, "field 'tvModifyShopIntroduceWordLength'"));
  }
  
  public static void reset(ModifyShopIntroduceActivity activity)
  {
    activity.titleImageLeft = null;
    activity.titleImageContent = null;
    activity.titleTextRight = null;
    activity.etModifyShopIntroduceContent = null;
    activity.tvModifyShopIntroduceWordLength = null;
  }
}
