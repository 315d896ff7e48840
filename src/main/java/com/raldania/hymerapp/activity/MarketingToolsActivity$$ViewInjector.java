/*
 * Binds the six title-bar and pager views of MarketingToolsActivity from its layout into the
 * activity's fields and clears them again. inject looks up each id with findRequiredView, which
 * fails naming the quoted field if the id is absent, and casts the view to the field type. reset
 * nulls the same six fields, so both lists must stay in step.
 */
package com.raldania.hymerapp.activity;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class MarketingToolsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MarketingToolsActivity target, Object source) {
    target.titleImageLeft = (android.widget.ImageView) finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
    target.titleImageCancel = (android.widget.ImageView) finder.findRequiredView(source, R.id.title_image_cancel, "field 'titleImageCancel'");
    target.titleImageContent = (android.widget.TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
    target.titleTextRight = (android.widget.TextView) finder.findRequiredView(source, R.id.title_text_right, "field 'titleTextRight'");
    target.magicIndicator = (net.lucode.hackware.magicindicator.MagicIndicator) finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.pager = (androidx.viewpager.widget.ViewPager) finder.findRequiredView(source, R.id.pager, "field 'pager'");
  }

  public static void reset(MarketingToolsActivity target) {
    target.titleImageLeft = null;
    target.titleImageCancel = null;
    target.titleImageContent = null;
    target.titleTextRight = null;
    target.magicIndicator = null;
    target.pager = null;
  }
}
