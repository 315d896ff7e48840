/*
 * Connects MessageLoginCodeActivity's view fields to views found by id, and clears them again. The
 * activity calls ButterKnife.inject(this) right after setContentView, and that call leads to
 * inject, so the fields are filled only once the layout exists. reset undoes exactly the nine
 * assignments that inject makes.
 */
package com.raldania.hymerapp.login;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jkb.vcedittext.VerificationCodeEditText;
import com.raldania.hymerapp.R;

public class MessageLoginCodeActivity$$ViewInjector {
  /**
   * Each lookup fails with an error naming the quoted field if the id is missing from source. Each
   * cast throws ClassCastException if the view has another type, so the layout and these field
   * types must agree.
   */
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.login.MessageLoginCodeActivity target, Object source) {
    target.titleImageLeft = (ImageView) finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
    target.titleImageCancel = (ImageView) finder.findRequiredView(source, R.id.title_image_cancel, "field 'titleImageCancel'");
    target.titleImageContent = (TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
    target.titleTextRight = (TextView) finder.findRequiredView(source, R.id.title_text_right, "field 'titleTextRight'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvPhoneNumber = (TextView) finder.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    target.llCode = (LinearLayout) finder.findRequiredView(source, R.id.ll_code, "field 'llCode'");
    target.etLoginVerify = (VerificationCodeEditText) finder.findRequiredView(source, R.id.et_login_verify, "field 'etLoginVerify'");
    target.tvAgain = (TextView) finder.findRequiredView(source, R.id.tv_again, "field 'tvAgain'");
  }

  /**
   * After this call, any field access on the target sees null until inject runs again.
   */
  public static void reset(com.raldania.hymerapp.login.MessageLoginCodeActivity target) {
    target.titleImageLeft = null;
    target.titleImageCancel = null;
    target.titleImageContent = null;
    target.titleTextRight = null;
    target.tvTitle = null;
    target.tvPhoneNumber = null;
    target.llCode = null;
    target.etLoginVerify = null;
    target.tvAgain = null;
  }
}
