/*
 * Copies the view references the statistics screen needs from its inflated layout into the
 * matching package-visible fields of MarketingStatisticsActivity, and clears them again. inject
 * looks up each of the thirteen ids and casts it to the field's widget type. reset sets the same
 * thirteen fields to null, so the two methods must always list the same fields.
 */
package com.raldania.hymerapp.activity;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class MarketingStatisticsActivity$$ViewInjector {
  /**
   * Called through ButterKnife.inject, so the activity's layout must already be set, and source is
   * the object whose views are searched. findRequiredView fails with an error naming the quoted
   * field when an id is missing from the layout, rather than leaving the field null.
   */
  public static void inject(ButterKnife.Finder finder, final MarketingStatisticsActivity target, Object source) {
    target.titleImageLeft = (android.widget.ImageView) finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
    target.titleImageCancel = (android.widget.ImageView) finder.findRequiredView(source, R.id.title_image_cancel, "field 'titleImageCancel'");
    target.titleImageContent = (android.widget.TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
    target.titleTextRight = (android.widget.TextView) finder.findRequiredView(source, R.id.title_text_right, "field 'titleTextRight'");
    // The cast must match the widget type declared in the layout XML, or it throws
    // ClassCastException during onCreate.
    target.magicIndicator = (net.lucode.hackware.magicindicator.MagicIndicator) finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.pager = (androidx.viewpager.widget.ViewPager) finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.tvTotalAmt = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_total_amt, "field 'tvTotalAmt'");
    target.tvTodayTotalAmt = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_today_total_amt, "field 'tvTodayTotalAmt'");
    target.tvTotalNum = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_total_num, "field 'tvTotalNum'");
    target.tvTodayTotalNum = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_today_total_num, "field 'tvTodayTotalNum'");
    target.tvTotalPeople = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_total_people, "field 'tvTotalPeople'");
    target.tvTodayTotalPeople = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_today_total_people, "field 'tvTodayTotalPeople'");
    target.tvJoinedActivityNum = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_joined_activity_num, "field 'tvJoinedActivityNum'");
  }

  /**
   * Drops every reference the inject method set; any later use of these fields would then hit
   * null.
   */
  public static void reset(MarketingStatisticsActivity target) {
    target.titleImageLeft = null;
    target.titleImageCancel = null;
    target.titleImageContent = null;
    target.titleTextRight = null;
    target.magicIndicator = null;
    target.pager = null;
    target.tvTotalAmt = null;
    target.tvTodayTotalAmt = null;
    target.tvTotalNum = null;
    target.tvTodayTotalNum = null;
    target.tvTotalPeople = null;
    target.tvTodayTotalPeople = null;
    target.tvJoinedActivityNum = null;
  }
}
