/*
 * Binds the views of FogotSetPasswordActivity from its layout by id, and clears them again. inject
 * casts each found view to its field's type and must run once the layout is set. reset nulls
 * exactly the fields that inject assigned.
 */
package com.raldania.hymerapp.login;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class FogotSetPasswordActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FogotSetPasswordActivity target,
      Object source) {
    // A missing id makes findRequiredView raise an error naming the quoted field, so the layout
    // must contain every id listed here. Each cast must match the declared widget type.
    target.titleImageLeft = (ImageView) finder.findRequiredView(source,
        R.id.title_image_left, "field 'titleImageLeft'");
    target.titleImageCancel =
        (ImageView) finder.findRequiredView(source, R.id.title_image_cancel,
            "field 'titleImageCancel'");
    target.titleImageContent =
        (TextView) finder.findRequiredView(source, R.id.title_image_content,
            "field 'titleImageContent'");
    target.titleTextRight = (TextView) finder.findRequiredView(source, R.id.title_text_right,
        "field 'titleTextRight'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title,
        "field 'tvTitle'");
    target.etRegisterPassword =
        (EditText) finder.findRequiredView(source, R.id.et_register_password,
            "field 'etRegisterPassword'");

    target.ivLoginPasswordCancel =
        (ImageView) finder.findRequiredView(source, R.id.iv_login_password_cancel,
            "field 'ivLoginPasswordCancel'");
    target.ivLoginPasswordEye =
        (ImageView) finder.findRequiredView(source, R.id.iv_login_password_eye,
            "field 'ivLoginPasswordEye'");
    target.llPassword = (LinearLayout) finder.findRequiredView(source, R.id.ll_password,
        "field 'llPassword'");

    target.tvPasswordTips =
        (TextView) finder.findRequiredView(source, R.id.tv_password_tips,
            "field 'tvPasswordTips'");
    target.btnDone =
        (Button) finder.findRequiredView(source, R.id.btn_done, "field 'btnDone'");
  }

  /**
   * Each line mirrors one assignment in inject; keep the two lists in step when adding a field.
   */
  public static void reset(FogotSetPasswordActivity target) {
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
