/*
 * Binds the views of the second forgot-password screen into that activity's fields, and clears
 * those fields again. inject finds each view by resource id through the ButterKnife finder and
 * casts it to the field's type. reset nulls the same twelve fields. The two lists must stay in
 * step whenever the activity's view fields change.
 */
package com.raldania.hymerapp.login;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class ForgotPasswordTwoActivity$$ViewInjector {
    /**
     * The activity calls this through ButterKnife.inject right after setContentView, so every id
     * must exist in that layout. A missing id makes findRequiredView fail with the quoted field
     * description, and a widget of the wrong type fails at the cast.
     */
    public static void inject(ButterKnife.Finder finder, final ForgotPasswordTwoActivity target, Object source) {
        target.titleImageLeft = (ImageView) finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
        target.titleImageCancel = (ImageView) finder.findRequiredView(source, R.id.title_image_cancel, "field 'titleImageCancel'");
        target.titleImageContent = (TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
        target.titleTextRight = (TextView) finder.findRequiredView(source, R.id.title_text_right, "field 'titleTextRight'");
        target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvAccountNumber = (TextView) finder.findRequiredView(source, R.id.tv_account_number, "field 'tvAccountNumber'");
        target.etLoginAccount = (EditText) finder.findRequiredView(source, R.id.et_login_account, "field 'etLoginAccount'");
        target.ivLoginAccountCancel = (ImageView) finder.findRequiredView(source, R.id.iv_login_account_cancel, "field 'ivLoginAccountCancel'");
        target.ivLoginAccountEye = (ImageView) finder.findRequiredView(source, R.id.iv_login_account_eye, "field 'ivLoginAccountEye'");
        target.llValidateCode = (LinearLayout) finder.findRequiredView(source, R.id.ll_validate_code, "field 'llValidateCode'");
        target.btnNext = (Button) finder.findRequiredView(source, R.id.btn_next, "field 'btnNext'");
        target.tvAgainSend = (TextView) finder.findRequiredView(source, R.id.tv_again_send, "field 'tvAgainSend'");
    }

    /**
     * Nulls each field that inject set, releasing the activity's references to its views. Any
     * later dereference of these fields throws NullPointerException.
     */
    public static void reset(ForgotPasswordTwoActivity target) {
        target.titleImageLeft = null;
        target.titleImageCancel = null;
        target.titleImageContent = null;
        target.titleTextRight = null;
        target.tvName = null;
        target.tvAccountNumber = null;
        target.etLoginAccount = null;
        target.ivLoginAccountCancel = null;
        target.ivLoginAccountEye = null;
        target.llValidateCode = null;
        target.btnNext = null;
        target.tvAgainSend = null;
    }
}
