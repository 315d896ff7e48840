/*
 * Binds RegisterSuccessActivity's title views and login link to its fields through the ButterKnife
 * finder, casting each to its field type; reset sets all four back to null.
 */
package com.raldania.hymerapp.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class RegisterSuccessActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, RegisterSuccessActivity activity, Object source)
  {
    activity.titleImageLeft = ((ImageView)finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'"));
    activity.titleImageContent = ((TextView)finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'"));
    activity.titleImageRight = ((ImageView)finder.findRequiredView(source, R.id.title_image_right, "field 'titleImageRight'"));
    activity.tvLogin = ((TextView)finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin'"));
  }

  public static void reset(RegisterSuccessActivity activity)
  {
    activity.titleImageLeft = null;
    activity.titleImageContent = null;
    activity.titleImageRight = null;
    activity.tvLogin = null;
  }
}
