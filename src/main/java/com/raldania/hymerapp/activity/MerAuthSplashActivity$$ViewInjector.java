/*
 * Binds the four view fields of MerAuthSplashActivity to their resource ids when
 * MerAuthSplashActivity.onCreate calls ButterKnife.inject(this), and reset nulls them again; a
 * missing id or a view of another type makes injection fail.
 */
package com.raldania.hymerapp.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

@SuppressWarnings("ALL")
public class MerAuthSplashActivity$$ViewInjector {
  /**
   * Each id must exist in the layout set just before injection, since findRequiredView does not
   * hand back null for an absent view.
   */
  public static void inject(ButterKnife.Finder finder, final MerAuthSplashActivity target, Object source) {
    target.titleImageLeft = (ImageView) finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
    target.titleImageContent = (TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
    target.titleImageRight = (ImageView) finder.findRequiredView(source, R.id.title_image_right, "field 'titleImageRight'");
    target.btAuthSplashNext = (Button) finder.findRequiredView(source, R.id.bt_auth_splash_next, "field 'btAuthSplashNext'");
  }

  public static void reset(MerAuthSplashActivity target) {
    target.titleImageLeft = null;
    target.titleImageContent = null;
    target.titleImageRight = null;
    target.btAuthSplashNext = null;
  }
}
