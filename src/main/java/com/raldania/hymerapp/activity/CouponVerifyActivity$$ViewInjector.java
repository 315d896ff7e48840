/*
 * Binds the nine view fields of CouponVerifyActivity to views from its layout and clears them
 * again. inject looks up each view by resource id through the ButterKnife finder against the given
 * source and casts it to the field's widget type. reset sets the same fields back to null.
 * CouponVerifyActivity calls ButterKnife.inject right after setContentView, so the ids are
 * searched in the layout that was just set.
 */
package com.raldania.hymerapp.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class CouponVerifyActivity$$ViewInjector {
  /**
   * Each lookup passes a quoted field name, which the finder's required-view lookup uses to
   * describe the field when its id is missing from the source. Each cast must match the widget
   * type declared in the layout.
   */
  public static void inject(ButterKnife.Finder finder, final CouponVerifyActivity target, Object source) {
      target.titleImageLeft = (ImageView)finder.findRequiredView(source, R.id.title_image_left, "field \'titleImageLeft\'");
      target.titleImageContent = (TextView)finder.findRequiredView(source, R.id.title_image_content, "field \'titleImageContent\'");
      target.titleImageRight = (ImageView)finder.findRequiredView(source, R.id.title_image_right, "field \'titleImageRight\'");
      target.ivCheckScan = (ImageView)finder.findRequiredView(source, R.id.iv_check_scan, "field \'ivCheckScan\'");
      target.llCheckContent = (LinearLayout)finder.findRequiredView(source, R.id.ll_check_content, "field \'llCheckContent\'");
      target.etCouponVerify = (EditText)finder.findRequiredView(source, R.id.et_coupon_verify, "field \'etCouponVerify\'");
      target.btCouponVerify = (Button)finder.findRequiredView(source, R.id.bt_coupon_verify, "field \'btCouponVerify\'");
      target.llWrongReason = (LinearLayout)finder.findRequiredView(source, R.id.ll_wrong_reason, "field \'llWrongReason\'");
      target.tvWrongReason = (TextView)finder.findRequiredView(source, R.id.tv_wrong_reason, "field \'tvWrongReason\'");
  }

  /**
   * Clears exactly the fields assigned in inject, so the activity stops holding references to its
   * views.
   */
  public static void reset(CouponVerifyActivity target) {
      target.titleImageLeft = null;
      target.titleImageContent = null;
      target.titleImageRight = null;
      target.ivCheckScan = null;
      target.llCheckContent = null;
      target.etCouponVerify = null;
      target.btCouponVerify = null;
      target.llWrongReason = null;
      target.tvWrongReason = null;
  }
}
