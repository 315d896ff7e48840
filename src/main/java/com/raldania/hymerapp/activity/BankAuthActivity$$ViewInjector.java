/*
 * Binds the twelve view fields of BankAuthActivity to views found by id in source, and clears them
 * again. ButterKnife.inject(this) in the activity's onCreate runs inject after setContentView, so
 * the inflated layout must already hold every id listed here. reset sets the same twelve fields
 * back to null.
 */
package com.raldania.hymerapp.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class BankAuthActivity$$ViewInjector {
  /**
   * findRequiredView fails with a message naming the field when an id is absent. Each cast must
   * match the widget type declared in the layout, or a ClassCastException is thrown.
   */
  public static void inject(ButterKnife.Finder finder, final BankAuthActivity target, Object source) {
    target.titleImageLeft = (ImageView) finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
    target.titleImageContent = (TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
    target.titleImageRight = (ImageView) finder.findRequiredView(source, R.id.title_image_right, "field 'titleImageRight'");
    target.llScanBank = (RelativeLayout) finder.findRequiredView(source, R.id.ll_scan_bank, "field 'llScanBank'");
    // tvBankName and tvBankNumber are cast to EditText, so they accept typing as well as the text
    // the OCR result fills in.
    target.tvBankName = (EditText) finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankNumber = (EditText) finder.findRequiredView(source, R.id.tv_bank_number, "field 'tvBankNumber'");
    target.tvUserName = (TextView) finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserIdCard = (TextView) finder.findRequiredView(source, R.id.tv_user_id_card, "field 'tvUserIdCard'");
    target.etUserMobile = (EditText) finder.findRequiredView(source, R.id.et_user_mobile, "field 'etUserMobile'");
    target.etUserCode = (EditText) finder.findRequiredView(source, R.id.et_user_code, "field 'etUserCode'");
    target.tvVerifyCode = (TextView) finder.findRequiredView(source, R.id.tv_verify_code, "field 'tvVerifyCode'");
    target.btUserAuthCommit = (Button) finder.findRequiredView(source, R.id.bt_user_auth_commit, "field 'btUserAuthCommit'");
  }

  /**
   * Clears exactly the fields inject set, so the activity no longer holds the views.
   */
  public static void reset(BankAuthActivity target) {
    target.titleImageLeft = null;
    target.titleImageContent = null;
    target.titleImageRight = null;
    target.llScanBank = null;
    target.tvBankName = null;
    target.tvBankNumber = null;
    target.tvUserName = null;
    target.tvUserIdCard = null;
    target.etUserMobile = null;
    target.etUserCode = null;
    target.tvVerifyCode = null;
    target.btUserAuthCommit = null;
  }
}
