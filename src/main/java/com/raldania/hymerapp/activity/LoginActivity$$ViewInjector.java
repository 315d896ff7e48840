/*
 * Binds the login screen's views to the fields of a LoginActivity, and clears those fields again.
 * inject looks up each view by its resource id in the given source through the ButterKnife finder.
 * It then casts the view to the field's widget type. The quoted string names the field in the
 * finder's failure message for a missing required view. reset nulls the same seven fields, so the
 * two methods must change together.
 */
package com.raldania.hymerapp.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class LoginActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.activity.LoginActivity target, Object source) {
    target.ivLoginHead = (ImageView) finder.findRequiredView(source, R.id.iv_login_head, "field 'ivLoginHead'");
    target.tvLoginRegister = (TextView) finder.findRequiredView(source, R.id.tv_login_register, "field 'tvLoginRegister'");
    target.etLoginUsername = (EditText) finder.findRequiredView(source, R.id.et_login_username, "field 'etLoginUsername'");
    target.etLoginPassword = (EditText) finder.findRequiredView(source, R.id.et_login_password, "field 'etLoginPassword'");
    target.btLogin = (Button) finder.findRequiredView(source, R.id.bt_login, "field 'btLogin'");
    target.tvLoginForgetPassword = (TextView) finder.findRequiredView(source, R.id.tv_login_forget_password, "field 'tvLoginForgetPassword'");
    target.tvLoginMerIntroduce = (TextView) finder.findRequiredView(source, R.id.tv_login_mer_introduce, "field 'tvLoginMerIntroduce'");
  }

  /**
   * Nulls exactly the fields that inject set, so the activity stops holding references to its
   * views.
   */
  public static void reset(com.raldania.hymerapp.activity.LoginActivity target) {
    target.ivLoginHead = null;
    target.tvLoginRegister = null;
    target.etLoginUsername = null;
    target.etLoginPassword = null;
    target.btLogin = null;
    target.tvLoginForgetPassword = null;
    target.tvLoginMerIntroduce = null;
  }
}
