/*
 * Binds the nine views of the SMS verification screen to the fields of a
 * RegisterValidateCodeActivity, and later clears them. inject looks up each view by id through the
 * ButterKnife finder and casts it, and reset nulls the same fields.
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

public class RegisterValidateCodeActivity$$ViewInjector {
  /**
   * findRequiredView fails with the given description when an id is missing from source. A cast
   * throws if the layout uses another widget type for that id.
   */
  public static void inject(ButterKnife.Finder finder, final RegisterValidateCodeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
    target.titleImageLeft = (ImageView) view;
    view = finder.findRequiredView(source, R.id.title_image_cancel, "field 'titleImageCancel'");
    target.titleImageCancel = (ImageView) view;
    view = finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
    target.titleImageContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.title_text_right, "field 'titleTextRight'");
    target.titleTextRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_register_code, "field 'etRegisterCode'");
    target.etRegisterCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.iv_login_account_cancel, "field 'ivLoginAccountCancel'");
    target.ivLoginAccountCancel = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_again_send, "field 'tvAgainSend'");
    target.tvAgainSend = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_code, "field 'llCode'");
    target.llCode = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext'");
    target.btnNext = (Button) view;
  }

  /**
   * Nulls each field set by inject. The activity must not use these views again until it is
   * re-injected.
   */
  public static void reset(RegisterValidateCodeActivity target) {
    target.titleImageLeft = null;
    target.titleImageCancel = null;
    target.titleImageContent = null;
    target.titleTextRight = null;
    target.etRegisterCode = null;
    target.ivLoginAccountCancel = null;
    target.tvAgainSend = null;
    target.llCode = null;
    target.btnNext = null;
  }
}
