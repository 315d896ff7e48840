/*
 * Looks up the guide screen's pager, skip label, login button, register button and button row by
 * id and stores each in the matching GuideActivity field; reset sets all five back to null. No
 * click listeners are attached here, because GuideActivity wires its own in initView.
 */
package com.raldania.hymerapp.activity;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class GuideActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GuideActivity target, Object source) {
    // Each lookup is required, so a layout that lacks any of these ids fails here, before initView
    // runs.
    target.vpSplash = (ViewPager) finder.findRequiredView(source, R.id.vp_splash, "field 'vpSplash'");
    target.tvSkip = (TextView) finder.findRequiredView(source, R.id.tv_skip, "field 'tvSkip'");
    target.btGuideLogin = (Button) finder.findRequiredView(source, R.id.bt_guide_login, "field 'btGuideLogin'");
    target.btGuideRegister = (Button) finder.findRequiredView(source, R.id.bt_guide_register, "field 'btGuideRegister'");
    target.llGuide = (LinearLayout) finder.findRequiredView(source, R.id.ll_guide, "field 'llGuide'");
  }

  public static void reset(GuideActivity target) {
    target.vpSplash = null;
    target.tvSkip = null;
    target.btGuideLogin = null;
    target.btGuideRegister = null;
    target.llGuide = null;
  }
}
