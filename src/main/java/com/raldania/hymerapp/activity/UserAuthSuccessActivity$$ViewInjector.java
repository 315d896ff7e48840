/*
 * Binds UserAuthSuccessActivity's title bar views and finish button to its fields by resource id
 * through ButterKnife's Finder, and reset nulls the same four fields. It runs from
 * ButterKnife.inject in the activity's onCreate.
 */
package com.raldania.hymerapp.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class UserAuthSuccessActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.activity.UserAuthSuccessActivity target, Object source) {
    target.titleImageLeft = (ImageView) finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
    target.titleImageContent = (TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
    target.titleImageRight = (ImageView) finder.findRequiredView(source, R.id.title_image_right, "field 'titleImageRight'");
    // The finish button shares its handling with the back arrow in the activity, so both ids must
    // exist in the layout.
    target.btUserAuthFinish = (Button) finder.findRequiredView(source, R.id.bt_user_auth_finish, "field 'btUserAuthFinish'");
  }

  public static void reset(com.raldania.hymerapp.activity.UserAuthSuccessActivity target) {
    target.titleImageLeft = null;
    target.titleImageContent = null;
    target.titleImageRight = null;
    target.btUserAuthFinish = null;
  }
}
