/*
 * Binds the write-off success screen's views into WriteoffSuccessActivity's package-private
 * fields, and later clears them. inject looks up each view by resource id through ButterKnife's
 * finder and casts it to the field's declared type. reset sets the same nine fields back to null.
 * The quoted field text is only a description that the finder uses when it reports a missing view.
 */
package com.raldania.hymerapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.view.BorderTextView;

public class WriteoffSuccessActivity$$ViewInjector {
  /**
   * Each lookup is required, so an id that is absent from the inflated layout fails the whole
   * bind. The single local variable is reused for every lookup because each result is cast and
   * stored straight away.
   */
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.activity.WriteoffSuccessActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
    target.titleImageLeft = (ImageView) view;
    view = finder.findRequiredView(source, R.id.title_image_cancel, "field 'titleImageCancel'");
    target.titleImageCancel = (ImageView) view;
    view = finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
    target.titleImageContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.title_image_right, "field 'titleImageRight'");
    target.titleImageRight = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_pay_success, "field 'tvPaySuccess'");
    target.tvPaySuccess = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_write_off_name, "field 'tvWriteOffName'");
    target.tvWriteOffName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_write_off_price, "field 'tvWriteOffPrice'");
    target.tvWriteOffPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.pay_number, "field 'payNumber'");
    target.payNumber = (TextView) view;
    // The view behind R.id.complete must really be a BorderTextView in the layout, or this cast
    // throws a ClassCastException.
    view = finder.findRequiredView(source, R.id.complete, "field 'complete'");
    target.complete = (BorderTextView) view;
  }

  /**
   * Clears the same nine fields that inject fills, so that the target no longer holds references
   * to its views.
   */
  public static void reset(com.raldania.hymerapp.activity.WriteoffSuccessActivity target) {
    target.titleImageLeft = null;
    target.titleImageCancel = null;
    target.titleImageContent = null;
    target.titleImageRight = null;
    target.tvPaySuccess = null;
    target.tvWriteOffName = null;
    target.tvWriteOffPrice = null;
    target.payNumber = null;
    target.complete = null;
  }
}
