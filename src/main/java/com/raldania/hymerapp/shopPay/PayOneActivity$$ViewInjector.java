/*
 * Binds PayOneActivity's view fields: inject looks up each one by resource id and assigns it, and
 * reset sets them back to null. ButterKnife.inject(this) in the activity reaches inject through
 * this class's name.
 */
package com.raldania.hymerapp.shopPay;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class PayOneActivity$$ViewInjector {
  /**
   * Assigns the fields directly, so the activity's fields must stay non-private and in this
   * package.
   */
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.shopPay.PayOneActivity target, Object source) {
    // findRequiredView throws, naming the quoted field, when the layout lacks the id, so every id
    // listed here must exist in the activity's layout.
    target.titleImageLeft = (ImageView) finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
    target.titleImageContent = (TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
    target.titleImageRight = (ImageView) finder.findRequiredView(source, R.id.title_image_right, "field 'titleImageRight'");
    target.tvPayState = (TextView) finder.findRequiredView(source, R.id.tv_pay_state, "field 'tvPayState'");
    target.etMchId = (EditText) finder.findRequiredView(source, R.id.et_mch_id, "field 'etMchId'");
    target.etMchKey = (EditText) finder.findRequiredView(source, R.id.et_mch_key, "field 'etMchKey'");
    target.btPaySave = (Button) finder.findRequiredView(source, R.id.bt_pay_save, "field 'btPaySave'");
  }

  /**
   * Drops the view references so the activity no longer holds them.
   */
  public static void reset(com.raldania.hymerapp.shopPay.PayOneActivity target) {
    target.titleImageLeft = null;
    target.titleImageContent = null;
    target.titleImageRight = null;
    target.tvPayState = null;
    target.etMchId = null;
    target.etMchKey = null;
    target.btPaySave = null;
  }
}
