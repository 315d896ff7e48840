/*
 * Binds the views of the first forgot-password screen into that activity's fields, and clears
 * those fields again. inject looks up each view by resource id through the ButterKnife finder and
 * casts it to the field's declared type. reset nulls the same nine fields. When a field is added
 * to or removed from the activity, both methods must change together, or a field stays unbound or
 * keeps its view.
 */
package com.raldania.hymerapp.login;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class ForgotPasswordOneActivity$$ViewInjector {
    /**
     * This must run after the activity's layout is inflated, because each lookup searches source
     * for the id. findRequiredView fails, naming the quoted field, when an id is absent. A layout
     * that holds an id with a different widget type fails at the cast on that line.
     */
    public static void inject(ButterKnife.Finder finder, final ForgotPasswordOneActivity target, Object source) {
        target.titleImageLeft = (ImageView) finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
        target.titleImageCancel = (ImageView) finder.findRequiredView(source, R.id.title_image_cancel, "field 'titleImageCancel'");
        target.titleImageContent = (TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
        target.titleTextRight = (TextView) finder.findRequiredView(source, R.id.title_text_right, "field 'titleTextRight'");
        target.etLoginAccount = (EditText) finder.findRequiredView(source, R.id.et_login_account, "field 'etLoginAccount'");
        target.ivLoginAccountCancel = (ImageView) finder.findRequiredView(source, R.id.iv_login_account_cancel, "field 'ivLoginAccountCancel'");
        target.ivLoginAccountEye = (ImageView) finder.findRequiredView(source, R.id.iv_login_account_eye, "field 'ivLoginAccountEye'");
        target.llAccount = (LinearLayout) finder.findRequiredView(source, R.id.ll_account, "field 'llAccount'");
        target.btnNext = (Button) finder.findRequiredView(source, R.id.btn_next, "field 'btnNext'");
    }

    /**
     * Sets every bound field back to null so the activity stops holding its views. Any later use
     * of these fields throws NullPointerException until inject runs again.
     */
    public static void reset(ForgotPasswordOneActivity target) {
        target.titleImageLeft = null;
        target.titleImageCancel = null;
        target.titleImageContent = null;
        target.titleTextRight = null;
        target.etLoginAccount = null;
        target.ivLoginAccountCancel = null;
        target.ivLoginAccountEye = null;
        target.llAccount = null;
        target.btnNext = null;
    }
}
