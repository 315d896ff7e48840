/*
 * Binds RecodeActivity's views to its fields and clears them again. inject looks up each view by
 * resource id through the ButterKnife finder, casts it to the field's type and assigns it. reset
 * sets the same eight fields back to null.
 */
package com.raldania.hymerapp.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RecodeActivity$$ViewInjector
{
  /**
   * Runs after the activity has set its layout, since each lookup resolves an id in that layout.
   * The description string names the field in the error ButterKnife raises when a required id is
   * missing.
   */
  public static void inject(ButterKnife.Finder finder, RecodeActivity activity, Object source)
  {
    activity.magicIndicator = ((MagicIndicator)finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'"));
    activity.vpRecode = ((ViewPager)finder.findRequiredView(source, R.id.vp_recode, "field 'vpRecode'"));
    activity.tvStartTime = ((TextView)finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'"));
    activity.tvEndTime = ((TextView)finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'"));
    activity.tvSearch = ((TextView)finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'"));
    activity.titleImageLeft = ((ImageView)finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'"));
    activity.titleImageContent = ((TextView)finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'"));
    activity.titleImageRight = ((ImageView)finder.findRequiredView(source, R.id.title_image_right, "field 'titleImageRight'"));
  }

  /**
   * Drops every view reference that inject set, so the activity no longer holds its views once it
   * is destroyed.
   */
  public static void reset(RecodeActivity activity)
  {
    activity.magicIndicator = null;
    activity.vpRecode = null;
    activity.tvStartTime = null;
    activity.tvEndTime = null;
    activity.tvSearch = null;
    activity.titleImageLeft = null;
    activity.titleImageContent = null;
    activity.titleImageRight = null;
  }
}
