/*
 * Binds the seven injected view fields of ForgetPasswordTwoActivity, including the two password
 * inputs and the user name label, to views looked up by id, and clears them in reset. The lookup
 * needs ButterKnife.inject to run after the layout is inflated. A missing id fails with the field
 * name given as the third argument.
 */
package com.raldania.hymerapp.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class ForgetPasswordTwoActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.activity.ForgetPasswordTwoActivity target, Object source) {
        target.titleImageLeft = (ImageView) finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
        target.titleImageContent = (TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
        target.titleImageRight = (ImageView) finder.findRequiredView(source, R.id.title_image_right, "field 'titleImageRight'");
        target.etForgetPasswordTwo = (EditText) finder.findRequiredView(source, R.id.et_forget_password_two, "field 'etForgetPasswordTwo'");
        target.etForgetPasswordTwoAgain = (EditText) finder.findRequiredView(source, R.id.et_forget_password_two_again, "field 'etForgetPasswordTwoAgain'");
        target.btForgetPasswordTwo = (Button) finder.findRequiredView(source, R.id.bt_forget_password_two, "field 'btForgetPasswordTwo'");
        target.tvUserName = (TextView) finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    }

    /**
     * After this every bound field is null, so click handlers and network callbacks that touch
     * these views must not run afterwards.
     */
    public static void reset(com.raldania.hymerapp.activity.ForgetPasswordTwoActivity target) {
        target.titleImageLeft = null;
        target.titleImageContent = null;
        target.titleImageRight = null;
        target.etForgetPasswordTwo = null;
        target.etForgetPasswordTwoAgain = null;
        target.btForgetPasswordTwo = null;
        target.tvUserName = null;
    }
}
