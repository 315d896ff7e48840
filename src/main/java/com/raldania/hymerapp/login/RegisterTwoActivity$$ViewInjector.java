/*
 * Binds the views of the password step of registration to the fields of a RegisterTwoActivity, and
 * later clears them. inject looks up each view by resource id in source through the ButterKnife
 * finder and casts it to the field's widget type, and reset nulls the same eleven fields.
 */
package com.raldania.hymerapp.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class RegisterTwoActivity$$ViewInjector {
  /**
   * findRequiredView fails with the given description if source lacks an id, so every id here must
   * exist in the layout. Each cast throws if the layout declares a different widget type. The
   * fields are package-private so that this class, in the same package, can assign them.
   */
  public static void inject(ButterKnife.Finder finder, final RegisterTwoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
    target.titleImageLeft = (ImageView) view;
    view = finder.findRequiredView(source, R.id.title_image_cancel, "field 'titleImageCancel'");
    target.titleImageCancel = (ImageView) view;
    view = finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
    target.titleImageContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.title_text_right, "field 'titleTextRight'");
    target.titleTextRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_register_password, "field 'etRegisterPassword'");
    target.etRegisterPassword = (EditText) view;
    view = finder.findRequiredView(source, R.id.iv_login_password_cancel, "field 'ivLoginPasswordCancel'");
    target.ivLoginPasswordCancel = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_login_password_eye, "field 'ivLoginPasswordEye'");
    target.ivLoginPasswordEye = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_password, "field 'llPassword'");
    target.llPassword = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_password_tips, "field 'tvPasswordTips'");
    target.tvPasswordTips = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_done, "field 'btnDone'");
    target.btnDone = (Button) view;
  }

  /**
   * Nulls every field that inject set, so the views can be released. After this call the activity
   * must not touch these fields until inject runs again.
   */
  public static void reset(RegisterTwoActivity target) {
    target.titleImageLeft = null;
    target.titleImageCancel = null;
    target.titleImageContent = null;
    target.titleTextRight = null;
    target.tvTitle = null;
    target.etRegisterPassword = null;
    target.ivLoginPasswordCancel = null;
    target.ivLoginPasswordEye = null;
    target.llPassword = null;
    target.tvPasswordTips = null;
    target.btnDone = null;
  }
}
