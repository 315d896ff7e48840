/*
 * Connects RegisterSetAccountNameActivity's nine view fields to views found by id in a source
 * object, and clears them again. The activity calls ButterKnife.inject(this) after setContentView,
 * and that call leads to inject, so the fields exist before initView runs. reset nulls the same
 * nine fields.
 */
package com.raldania.hymerapp.login;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class RegisterSetAccountNameActivity$$ViewInjector {
  /**
   * A missing id raises an error naming the quoted field, and a view of another type fails its
   * cast with ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.login.RegisterSetAccountNameActivity target, Object source) {
    target.titleImageLeft = (ImageView) finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
    target.titleImageCancel = (ImageView) finder.findRequiredView(source, R.id.title_image_cancel, "field 'titleImageCancel'");
    target.titleImageContent = (TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
    target.titleTextRight = (TextView) finder.findRequiredView(source, R.id.title_text_right, "field 'titleTextRight'");
    target.etLoginAccountName = (EditText) finder.findRequiredView(source, R.id.et_login_account_name, "field 'etLoginAccountName'");
    target.ivLoginAccountCancel = (ImageView) finder.findRequiredView(source, R.id.iv_login_account_cancel, "field 'ivLoginAccountCancel'");
    target.ivLoginAccountEye = (ImageView) finder.findRequiredView(source, R.id.iv_login_account_eye, "field 'ivLoginAccountEye'");
    target.llAccount = (LinearLayout) finder.findRequiredView(source, R.id.ll_account, "field 'llAccount'");
    target.btnNext = (Button) finder.findRequiredView(source, R.id.btn_next, "field 'btnNext'");
  }

  /**
   * Fields read after this call are null until inject runs again.
   */
  public static void reset(com.raldania.hymerapp.login.RegisterSetAccountNameActivity target) {
    target.titleImageLeft = null;
    target.titleImageCancel = null;
    target.titleImageContent = null;
    target.titleTextRight = null;
    target.etLoginAccountName = null;
    target.ivLoginAccountCancel = null;
    target.ivLoginAccountEye = null;
    target.llAccount = null;
    target.btnNext = null;
  }
}
