/*
 * Binds the five views of the payment result screen to PlaySuccessActivity's fields by id and
 * casts each to its field type, while reset sets all five back to null. complete is cast to the
 * app's BorderTextView, so the layout's view with that id must be of that class.
 */
package com.raldania.hymerapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.view.BorderTextView;

public class PlaySuccessActivity$$ViewInjector {

  public static void inject(ButterKnife.Finder finder, final PlaySuccessActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_pay_success, "field 'tvPaySuccess'");
    target.tvPaySuccess = (TextView) view;

    view = finder.findRequiredView(source, R.id.pay_price, "field 'payPrice'");
    target.payPrice = (TextView) view;

    view = finder.findRequiredView(source, R.id.pay_date, "field 'payDate'");
    target.payDate = (TextView) view;

    view = finder.findRequiredView(source, R.id.pay_number, "field 'payNumber'");
    target.payNumber = (TextView) view;

    view = finder.findRequiredView(source, R.id.complete, "field 'complete'");
    target.complete = (BorderTextView) view;

  }

  public static void reset(PlaySuccessActivity target) {
    target.tvPaySuccess = null;
    target.payPrice = null;
    target.payDate = null;
    target.payNumber = null;
    target.complete = null;

  }

}
