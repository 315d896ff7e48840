/*
 * Binds the six views InviteCodeRegisterActivity uses to its fields, and clears them again. inject
 * looks up each view by its layout id in the given source and casts it to the field's type. reset
 * sets every one of those fields back to null.
 */
package com.raldania.hymerapp.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class InviteCodeRegisterActivity$$ViewInjector
{
  /**
   * findRequiredView fails with the quoted field description when an id is missing, so every id
   * here must exist in the layout the activity set before calling ButterKnife.inject.
   */
  public static void inject(ButterKnife.Finder finder, InviteCodeRegisterActivity activity, Object source)
  {
    activity.titleImageLeft = ((ImageView)finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'"));
    activity.titleImageContent = ((TextView)finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'"));
    activity.titleImageRight = ((ImageView)finder.findRequiredView(source, R.id.title_image_right, "field 'titleImageRight'"));
    activity.tvInviteCode = ((TextView)finder.findRequiredView(source, R.id.tv_invite_code, "field 'tvInviteCode'"));
    activity.llHaoyouTuijianma = ((LinearLayout)finder.findRequiredView(source, R.id.ll_haoyou_tuijianma, "field 'llHaoyouTuijianma'"));
    activity.tvOne = ((TextView)finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'"));
  }
  
  public static void reset(InviteCodeRegisterActivity activity)
  {
    activity.titleImageLeft = null;
    activity.titleImageContent = null;
    activity.titleImageRight = null;
    activity.tvInviteCode = null;
    activity.llHaoyouTuijianma = null;
    activity.tvOne = null;
  }
}
