/*
 * Binds each view field of AccountLoginActivity to its view in the inflated layout, and clears
 * those fields again. inject looks up every id through the ButterKnife Finder and casts the result
 * to the field's widget type. reset sets the same fields back to null. inject must run after the
 * layout is set on the source, and the activity must not touch these fields after reset.
 */
package com.raldania.hymerapp.login;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class AccountLoginActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AccountLoginActivity target,
      Object source) {
    // If the id is missing from source, findRequiredView raises an error that names the quoted
    // field. A layout lacking any of these ids therefore fails here rather than leaving a null
    // field, and each cast must match the widget type declared in the layout.
    target.ivCancel = (ImageView) finder.findRequiredView(source,
        R.id.iv_cancel, "field 'ivCancel'");
    target.tvTitle = (TextView) finder.findRequiredView(source,
        R.id.tv_title, "field 'tvTitle'");
    target.etLoginAccount =
        (EditText) finder.findRequiredView(source, R.id.et_login_account,
            "field 'etLoginAccount'");
    target.ivLoginAccountCancel =
        (ImageView) finder.findRequiredView(source, R.id.iv_login_account_cancel,
            "field 'ivLoginAccountCancel'");
    target.ivLoginAccountEye =
        (ImageView) finder.findRequiredView(source, R.id.iv_login_account_eye,
            "field 'ivLoginAccountEye'");

    target.llAccount = (LinearLayout) finder.findRequiredView(source, R.id.ll_account,
        "field 'llAccount'");
    target.etLoginPassword = (EditText) finder.findRequiredView(source, R.id.et_login_password,
        "field 'etLoginPassword'");

    target.ivLoginPasswordCancel =
        (ImageView) finder.findRequiredView(source, R.id.iv_login_password_cancel,
            "field 'ivLoginPasswordCancel'");
    target.ivLoginPasswordEye =
        (ImageView) finder.findRequiredView(source, R.id.iv_login_password_eye,
            "field 'ivLoginPasswordEye'");
    target.llPassword = (LinearLayout) finder.findRequiredView(source, R.id.ll_password,
        "field 'llPassword'");

    target.btnLogin = (Button) finder.findRequiredView(source, R.id.btn_login,
        "field 'btnLogin'");
    target.tvMessageLogin =
        (TextView) finder.findRequiredView(source, R.id.tv_message_login,
            "field 'tvMessageLogin'");
    target.tvForgotPwd =
        (TextView) finder.findRequiredView(source, R.id.tv_forgot_pwd,
            "field 'tvForgotPwd'");
    target.tvQuickRegisiter =
        (TextView) finder.findRequiredView(source, R.id.tv_quick_regisiter,
            "field 'tvQuickRegisiter'");

    target.rlOther = (RelativeLayout) finder.findRequiredView(source, R.id.rl_other,
        "field 'rlOther'");
    // tvAlreadyRead later receives the clickable privacy text built in setSpannLinked.
    target.tvAlreadyRead = (TextView) finder.findRequiredView(source, R.id.tv_already_read,
        "field 'tvAlreadyRead'");
  }

  /**
   * Nulls every field that inject assigned, one for one, so the activity no longer holds its
   * views. A field added to inject needs a matching line here.
   */
  public static void reset(AccountLoginActivity target) {
    target.ivCancel = null;
    target.tvTitle = null;
    target.etLoginAccount = null;
    target.ivLoginAccountCancel = null;
    target.ivLoginAccountEye = null;
    target.llAccount = null;
    target.etLoginPassword = null;
    target.ivLoginPasswordCancel = null;
    target.ivLoginPasswordEye = null;
    target.llPassword = null;
    target.btnLogin = null;
    target.tvMessageLogin = null;
    target.tvForgotPwd = null;
    target.tvQuickRegisiter = null;
    target.rlOther = null;
    target.tvAlreadyRead = null;
  }
}
