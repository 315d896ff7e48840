/*
 * Binds the eight view fields of a NewRegisterActivity to views found by resource ID, and clears
 * them again. The activity's ButterKnife.inject call leads to inject, which asks the finder for
 * each required view inside source, casts it to the field's type and assigns it. The quoted string
 * names the field in the error raised when a view is absent. reset sets the same eight fields back
 * to null. inject must run after the layout is set, or every lookup fails.
 */
package com.raldania.hymerapp.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class NewRegisterActivity$$ViewInjector {
	/**
	 * Each lookup throws instead of returning null when the ID is not in source, so after this
	 * method returns every field is non-null; a cast fails if the layout gives an ID a different
	 * widget type.
	 */
	public static void inject(ButterKnife.Finder finder, final NewRegisterActivity target, Object source) {
		target.titleImageLeft = (ImageView) finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
		target.titleImageContent = (TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
		target.titleImageRight = (ImageView) finder.findRequiredView(source, R.id.title_image_right, "field 'titleImageRight'");
		target.tvVerifyCode = (TextView) finder.findRequiredView(source, R.id.tv_verify_code, "field 'tvVerifyCode'");
		target.btnNewRegisterNext = (Button) finder.findRequiredView(source, R.id.btn_new_register_next, "field 'btnNewRegisterNext'");
		target.etNewRegisterMobile = (EditText) finder.findRequiredView(source, R.id.et_new_register_mobile, "field 'etNewRegisterMobile'");
		target.etNewRegisterCode = (EditText) finder.findRequiredView(source, R.id.et_new_register_code, "field 'etNewRegisterCode'");
		target.etNewRegisterInviteCode = (EditText) finder.findRequiredView(source, R.id.et_new_register_invite_code, "field 'etNewRegisterInviteCode'");
	}

	/**
	 * Clears exactly the fields inject set, so the activity stops holding references to its views.
	 */
	public static void reset(NewRegisterActivity target) {
		target.titleImageLeft = null;
		target.titleImageContent = null;
		target.titleImageRight = null;
		target.tvVerifyCode = null;
		target.btnNewRegisterNext = null;
		target.etNewRegisterMobile = null;
		target.etNewRegisterCode = null;
		target.etNewRegisterInviteCode = null;
	}
}
