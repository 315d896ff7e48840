/*
 * Binds WebViewActivity's title bar views and its WebView to their fields by resource id, and
 * reset nulls the same four fields.
 */
package com.raldania.hymerapp.activity;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class WebViewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.activity.WebViewActivity target, Object source) {
    target.titleImageLeft = (ImageView) finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
    target.titleImageContent = (TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
    target.titleImageRight = (ImageView) finder.findRequiredView(source, R.id.title_image_right, "field 'titleImageRight'");
    // The activity calls methods on wbContent from onDestroy and back presses, so a layout without
    // this id fails here rather than later.
    target.wbContent = (WebView) finder.findRequiredView(source, R.id.wb_content, "field 'wbContent'");
  }

  public static void reset(com.raldania.hymerapp.activity.WebViewActivity target) {
    target.titleImageLeft = null;
    target.titleImageContent = null;
    target.titleImageRight = null;
    target.wbContent = null;
  }
}
