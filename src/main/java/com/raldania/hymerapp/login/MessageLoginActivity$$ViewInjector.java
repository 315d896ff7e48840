/*
 * Binds the views of the SMS-login screen into that activity's fields, and clears those fields
 * again. inject resolves each view by resource id through the ButterKnife finder and casts it to
 * the field's type. reset nulls the same thirteen fields. Changing the activity's view fields
 * means updating both methods, or fields will be left unbound or still referencing old views.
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

public class MessageLoginActivity$$ViewInjector {
  /**
   * This runs through ButterKnife.inject after setContentView, so each id must be present in that
   * layout. findRequiredView fails with the quoted field text when an id is missing, and a
   * different widget type fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final MessageLoginActivity target, Object source) {
    target.ivCancel = (ImageView) finder.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvAccount = (TextView) finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.etLoginAccount = (EditText) finder.findRequiredView(source, R.id.et_login_account, "field 'etLoginAccount'");
    target.ivLoginAccountCancel = (ImageView) finder.findRequiredView(source, R.id.iv_login_account_cancel, "field 'ivLoginAccountCancel'");
    target.ivLoginAccountEye = (ImageView) finder.findRequiredView(source, R.id.iv_login_account_eye, "field 'ivLoginAccountEye'");
    target.llAccount = (LinearLayout) finder.findRequiredView(source, R.id.ll_account, "field 'llAccount'");
    target.btnGetMessageCode = (Button) finder.findRequiredView(source, R.id.btn_get_message_code, "field 'btnGetMessageCode'");
    target.tvAccountLogin = (TextView) finder.findRequiredView(source, R.id.tv_account_login, "field 'tvAccountLogin'");
    target.tvForgotPwd = (TextView) finder.findRequiredView(source, R.id.tv_forgot_pwd, "field 'tvForgotPwd'");
    target.tvQuickRegisiter = (TextView) finder.findRequiredView(source, R.id.tv_quick_regisiter, "field 'tvQuickRegisiter'");
    target.rlOther = (RelativeLayout) finder.findRequiredView(source, R.id.rl_other, "field 'rlOther'");
    target.tvAlreadyRead = (TextView) finder.findRequiredView(source, R.id.tv_already_read, "field 'tvAlreadyRead'");
  }

  /**
   * Drops every view reference that inject assigned. The activity's fields are null afterward, so
   * any use before re-injection throws NullPointerException.
   */
  public static void reset(MessageLoginActivity target) {
    target.ivCancel = null;
    target.tvTitle = null;
    target.tvAccount = null;
    target.etLoginAccount = null;
    target.ivLoginAccountCancel = null;
    target.ivLoginAccountEye = null;
    target.llAccount = null;
    target.btnGetMessageCode = null;
    target.tvAccountLogin = null;
    target.tvForgotPwd = null;
    target.tvQuickRegisiter = null;
    target.rlOther = null;
    target.tvAlreadyRead = null;
  }
}
