/*
 * Connects RegisterOneActivity's twelve view fields to views found by id in a source object, and
 * clears them again. The activity calls ButterKnife.inject(this) right after setContentView, and
 * that call leads to inject, so every field is set before initView uses it. reset nulls the same
 * twelve fields that inject assigns.
 */
package com.raldania.hymerapp.login;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class RegisterOneActivity$$ViewInjector {
  /**
   * The layout must contain all twelve ids with matching view types. A missing id raises an error
   * naming the quoted field, and a wrong type fails its cast with ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.login.RegisterOneActivity target, Object source) {
    target.titleImageLeft = (ImageView) finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
    target.titleImageCancel = (ImageView) finder.findRequiredView(source, R.id.title_image_cancel, "field 'titleImageCancel'");
    target.titleImageContent = (TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
    target.titleTextRight = (TextView) finder.findRequiredView(source, R.id.title_text_right, "field 'titleTextRight'");
    target.etLoginAccount = (EditText) finder.findRequiredView(source, R.id.et_login_account, "field 'etLoginAccount'");
    target.ivLoginAccountCancel = (ImageView) finder.findRequiredView(source, R.id.iv_login_account_cancel, "field 'ivLoginAccountCancel'");
    target.ivLoginAccountEye = (ImageView) finder.findRequiredView(source, R.id.iv_login_account_eye, "field 'ivLoginAccountEye'");
    target.llAccount = (LinearLayout) finder.findRequiredView(source, R.id.ll_account, "field 'llAccount'");
    target.ckControl = (CheckBox) finder.findRequiredView(source, R.id.ck_control, "field 'ckControl'");
    target.llControl = (LinearLayout) finder.findRequiredView(source, R.id.ll_control, "field 'llControl'");
    target.btnNext = (Button) finder.findRequiredView(source, R.id.btn_next, "field 'btnNext'");
    target.tvAlreadyRead = (TextView) finder.findRequiredView(source, R.id.tv_already_read, "field 'tvAlreadyRead'");
  }

  /**
   * Fields read after this call are null until inject runs again.
   */
  public static void reset(com.raldania.hymerapp.login.RegisterOneActivity target) {
    target.titleImageLeft = null;
    target.titleImageCancel = null;
    target.titleImageContent = null;
    target.titleTextRight = null;
    target.etLoginAccount = null;
    target.ivLoginAccountCancel = null;
    target.ivLoginAccountEye = null;
    target.llAccount = null;
    target.ckControl = null;
    target.llControl = null;
    target.btnNext = null;
    target.tvAlreadyRead = null;
  }
}
