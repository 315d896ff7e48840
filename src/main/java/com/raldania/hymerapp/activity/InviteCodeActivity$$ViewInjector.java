/*
 * Binds the invite-code screen's title bar, code text and clickable friend-code row into
 * InviteCodeActivity's fields, and reset nulls the same five fields. inject belongs after
 * setContentView, because findRequiredView fails when the layout lacks an id.
 */
package com.raldania.hymerapp.activity;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class InviteCodeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.activity.InviteCodeActivity target, Object source) {
    target.titleImageLeft = (android.widget.ImageView) finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
    target.titleImageContent = (android.widget.TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
    target.titleImageRight = (android.widget.ImageView) finder.findRequiredView(source, R.id.title_image_right, "field 'titleImageRight'");
    target.tvInviteCode = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_invite_code, "field 'tvInviteCode'");
    // The activity's click switch matches this row by the id ll_haoyou_tuijianma to start the
    // friend-code request.
    target.llHaoyouTuijianma = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_haoyou_tuijianma, "field 'llHaoyouTuijianma'");
  }

  public static void reset(com.raldania.hymerapp.activity.InviteCodeActivity target) {
    target.titleImageLeft = null;
    target.titleImageContent = null;
    target.titleImageRight = null;
    target.tvInviteCode = null;
    target.llHaoyouTuijianma = null;
  }
}
