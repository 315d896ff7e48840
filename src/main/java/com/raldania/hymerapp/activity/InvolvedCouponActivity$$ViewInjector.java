/*
 * Binds the ten views InvolvedCouponActivity uses to its fields by id and clears them in reset.
 * They cover the title bar, tab indicator, view pager, tip banner and release panel.
 * InvolvedCouponActivity calls ButterKnife.inject(this) right after setContentView, so every id
 * must exist in activity_involved_coupon. When an id is missing, findRequiredView reports the
 * quoted field name.
 */
package com.raldania.hymerapp.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class InvolvedCouponActivity$$ViewInjector
{
  /**
   * Each lookup casts to the field's declared type, so a view of another class under the same id
   * fails here with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, InvolvedCouponActivity activity, Object source)
  {
    activity.titleImageLeft = ((ImageView)finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'"));
    activity.titleImageCancel = ((ImageView)finder.findRequiredView(source, R.id.title_image_cancel, "field 'titleImageCancel'"));
    activity.titleImageContent = ((TextView)finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'"));
    activity.titleTextRight = ((TextView)finder.findRequiredView(source, R.id.title_text_right, "field 'titleTextRight'"));
    activity.magicIndicator = ((MagicIndicator)finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'"));
    activity.pager = ((ViewPager)finder.findRequiredView(source, R.id.pager, "field 'pager'"));
    activity.tvCloseTip = ((TextView)finder.findRequiredView(source, R.id.tv_close_tip, "field 'tvCloseTip'"));
    activity.rlTip = ((RelativeLayout)finder.findRequiredView(source, R.id.rl_tip, "field 'rlTip'"));
    activity.llRelease = ((LinearLayout)finder.findRequiredView(source, R.id.ll_release, "field 'llRelease'"));
    activity.tvRelease = ((TextView)finder.findRequiredView(source, R.id.tv_release, "field 'tvRelease'"));
  }
  
  /**
   * Nulling the fields drops the activity's references to its views; after this, any code that
   * touches them would hit null.
   */
  public static void reset(InvolvedCouponActivity activity)
  {
    activity.titleImageLeft = null;
    activity.titleImageCancel = null;
    activity.titleImageContent = null;
    activity.titleTextRight = null;
    activity.magicIndicator = null;
    activity.pager = null;
    activity.tvCloseTip = null;
    activity.rlTip = null;
    activity.llRelease = null;
    activity.tvRelease = null;
  }
}
