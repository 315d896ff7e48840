/*
 * Binds the seven injected view fields of ForgetPasswordActivity to views found in source by
 * resource id, and clears them again in reset. inject must run after the activity's layout is set,
 * because findRequiredView looks each id up in the inflated view tree and fails when one is
 * absent. reset is the reverse step and drops every reference.
 */
package com.raldania.hymerapp.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class ForgetPasswordActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.activity.ForgetPasswordActivity target, Object source) {
        // The third argument names the field for the failure message, so a layout without this id
        // reports which field could not be bound.
        target.titleImageLeft = (ImageView) finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
        target.titleImageContent = (TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
        target.titleImageRight = (ImageView) finder.findRequiredView(source, R.id.title_image_right, "field 'titleImageRight'");
        target.etForgetPassword = (EditText) finder.findRequiredView(source, R.id.et_forget_password, "field 'etForgetPassword'");
        target.etForgetPasswordCode = (EditText) finder.findRequiredView(source, R.id.et_forget_password_code, "field 'etForgetPasswordCode'");
        target.tvForgetPasswordCode = (TextView) finder.findRequiredView(source, R.id.tv_forget_password_code, "field 'tvForgetPasswordCode'");
        target.btForgetPassword = (Button) finder.findRequiredView(source, R.id.bt_forget_password, "field 'btForgetPassword'");
    }

    /**
     * After this every bound field is null, so any later call on one of these views throws a
     * NullPointerException.
     */
    public static void reset(com.raldania.hymerapp.activity.ForgetPasswordActivity target) {
        target.titleImageLeft = null;
        target.titleImageContent = null;
        target.titleImageRight = null;
        target.etForgetPassword = null;
        target.etForgetPasswordCode = null;
        target.tvForgetPasswordCode = null;
        target.btForgetPassword = null;
    }
}
