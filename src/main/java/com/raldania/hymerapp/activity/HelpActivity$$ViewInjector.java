/*
 * Binds the help screen's back button, call button and WebView into HelpActivity's fields, and
 * reset nulls the same three fields; findRequiredView fails if the inflated layout lacks any of
 * these ids.
 */
package com.raldania.hymerapp.activity;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class HelpActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.activity.HelpActivity target, Object source) {
    target.ivBack = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivHelpCall = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_help_call, "field 'ivHelpCall'");
    target.wbHelp = (android.webkit.WebView) finder.findRequiredView(source, R.id.wb_help, "field 'wbHelp'");
  }

  public static void reset(com.raldania.hymerapp.activity.HelpActivity target) {
    target.ivBack = null;
    target.ivHelpCall = null;
    target.wbHelp = null;
  }
}
