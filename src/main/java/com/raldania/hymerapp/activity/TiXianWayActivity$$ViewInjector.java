/*
 * Copies the nine views of TiXianWayActivity's layout into that activity's package-visible fields,
 * and clears them again. ButterKnife finds this class by name when the activity calls
 * ButterKnife.inject(this) in onCreate, which happens before initView reads any of these fields.
 */
package com.raldania.hymerapp.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class TiXianWayActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, which fails with the quoted field name if the id is missing
   * from the layout. The cast fixes the widget type that the activity expects. A new view field in
   * the activity needs a matching line here.
   */
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.activity.TiXianWayActivity target, Object source) {
    target.titleImageLeft = (ImageView) finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
    target.titleImageContent = (TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
    target.titleTextRight = (TextView) finder.findRequiredView(source, R.id.title_text_right, "field 'titleTextRight'");
    target.tvAmountForward = (TextView) finder.findRequiredView(source, R.id.tv_amount_forward, "field 'tvAmountForward'");
    target.llAli = (LinearLayout) finder.findRequiredView(source, R.id.ll_ali, "field 'llAli'");
    target.ivAmountForward = (ImageView) finder.findRequiredView(source, R.id.iv_amount_forward, "field 'ivAmountForward'");
    target.llWechat = (LinearLayout) finder.findRequiredView(source, R.id.ll_wechat, "field 'llWechat'");
    target.tvAmountOne = (TextView) finder.findRequiredView(source, R.id.tv_amount_one, "field 'tvAmountOne'");
    target.tvAmountTwo = (TextView) finder.findRequiredView(source, R.id.tv_amount_two, "field 'tvAmountTwo'");
  }

  /**
   * Sets every injected field to null so the activity keeps no view references. Any later use of
   * those fields throws NullPointerException until inject runs again.
   */
  public static void reset(com.raldania.hymerapp.activity.TiXianWayActivity target) {
    target.titleImageLeft = null;
    target.titleImageContent = null;
    target.titleTextRight = null;
    target.tvAmountForward = null;
    target.llAli = null;
    target.ivAmountForward = null;
    target.llWechat = null;
    target.tvAmountOne = null;
    target.tvAmountTwo = null;
  }
}
