/*
 * Binds the four views MerIntroduceActivity uses (back icon, title text, right icon and register
 * button) to its package-private fields by id, and clears them again on reset.
 */
package com.raldania.hymerapp.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class MerIntroduceActivity$$ViewInjector
{
  /**
   * Each findRequiredView lookup searches source by id, casts the match to the field's type and
   * fails with the quoted field name if the view is absent.
   */
  public static void inject(ButterKnife.Finder finder, MerIntroduceActivity activity, Object source)
  {
    activity.titleImageLeft = ((ImageView)finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'"));
    activity.titleImageContent = ((TextView)finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'"));
    activity.titleImageRight = ((ImageView)finder.findRequiredView(source, R.id.title_image_right, "field 'titleImageRight'"));
    activity.btRegisterOne = ((Button)finder.findRequiredView(source, R.id.bt_register_one, "field 'btRegisterOne'"));
  }
  
  public static void reset(MerIntroduceActivity activity)
  {
    activity.titleImageLeft = null;
    activity.titleImageContent = null;
    activity.titleImageRight = null;
    activity.btRegisterOne = null;
  }
}
