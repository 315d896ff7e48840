/*
 * Binds the market screen's title bar and WebView into HeiMarketActivity's fields, and reset
 * clears them again. inject has to run after the layout is set, because findRequiredView fails on
 * any id the layout lacks.
 */
package com.raldania.hymerapp.activity;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class HeiMarketActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.activity.HeiMarketActivity target, Object source) {
    target.titleImageLeft = (ImageView) finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
    target.titleImageContent = (TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
    target.titleImageRight = (ImageView) finder.findRequiredView(source, R.id.title_image_right, "field 'titleImageRight'");
    target.wbActive = (WebView) finder.findRequiredView(source, R.id.wb_active, "field 'wbActive'");
  }

  /**
   * Nulls the same four fields, so the activity no longer holds the views; any later use of them
   * throws NullPointerException.
   */
  public static void reset(com.raldania.hymerapp.activity.HeiMarketActivity target) {
    target.titleImageLeft = null;
    target.titleImageContent = null;
    target.titleImageRight = null;
    target.wbActive = null;
  }
}
