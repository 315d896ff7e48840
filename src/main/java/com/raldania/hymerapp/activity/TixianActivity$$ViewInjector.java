/*
 * Copies the ten views of TixianActivity's layout into that activity's package-visible fields, and
 * clears them again. ButterKnife finds this class by name when TixianActivity calls
 * ButterKnife.inject(this) in onCreate, before initView sets click listeners on the title image,
 * the withdraw button and the account row.
 */
package com.raldania.hymerapp.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class TixianActivity$$ViewInjector {
  /**
   * findRequiredView fails with the quoted field name when an id is missing, so a layout change
   * that drops one of these ids breaks onCreate. The amount input is cast to EditText because
   * TixianActivity reads its text, sets it and moves its selection.
   */
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.activity.TixianActivity target, Object source) {
    target.titleImageLeft = (ImageView) finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
    target.titleImageContent = (TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
    target.titleTextRight = (TextView) finder.findRequiredView(source, R.id.title_text_right, "field 'titleTextRight'");
    target.ivAmountForward = (ImageView) finder.findRequiredView(source, R.id.iv_amount_forward, "field 'ivAmountForward'");
    target.tvAmountForward = (TextView) finder.findRequiredView(source, R.id.tv_amount_forward, "field 'tvAmountForward'");
    target.tvAmountForwardMoney = (EditText) finder.findRequiredView(source, R.id.tv_amount_forward_money, "field 'tvAmountForwardMoney'");
    target.btAmountForward = (Button) finder.findRequiredView(source, R.id.bt_amount_forward, "field 'btAmountForward'");
    target.llTixianWay = (LinearLayout) finder.findRequiredView(source, R.id.ll_tixian_way, "field 'llTixianWay'");
    target.tvAmountForwardName = (TextView) finder.findRequiredView(source, R.id.tv_amount_forward_name, "field 'tvAmountForwardName'");
    target.tvAmountAll = (TextView) finder.findRequiredView(source, R.id.tv_amount_all, "field 'tvAmountAll'");
  }

  /**
   * Sets all ten fields to null, releasing the views. Click handlers or wallet callbacks that run
   * before a new inject would then hit NullPointerException.
   */
  public static void reset(com.raldania.hymerapp.activity.TixianActivity target) {
    target.titleImageLeft = null;
    target.titleImageContent = null;
    target.titleTextRight = null;
    target.ivAmountForward = null;
    target.tvAmountForward = null;
    target.tvAmountForwardMoney = null;
    target.btAmountForward = null;
    target.llTixianWay = null;
    target.tvAmountForwardName = null;
    target.tvAmountAll = null;
  }
}
