/*
 * Binds MyCommissionActivity's title, draw-commission text, eye icon and total-money text by id,
 * and sets click listeners. The listeners on the eye icon, back icon, draw-commission row and
 * draw-record row all forward the clicked view to target.onClick, which then switches on its id.
 */
package com.raldania.hymerapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class MyCommissionActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.activity.MyCommissionActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_draw_commission, "field 'mTvDrawCommission'");
    target.mTvDrawCommission = (TextView) view;
    // The eye icon gets both a field and a listener, which is why its description names the field
    // and the method.
    view = finder.findRequiredView(source, R.id.iv_eye, "field 'mIvEye' and method 'onClick'");
    target.mIvEye = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_total_money, "field 'mTvTotalMoney'");
    target.mTvTotalMoney = (TextView) view;
    // The back icon and the two rows are bound only for clicks; they have no field in the
    // activity.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_draw_commission, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_draw_record, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls only the four view fields. The click listeners set in inject stay attached to their
   * views.
   */
  public static void reset(com.raldania.hymerapp.activity.MyCommissionActivity target) {
    target.mTvTitle = null;
    target.mTvDrawCommission = null;
    target.mIvEye = null;
    target.mTvTotalMoney = null;
  }
}
