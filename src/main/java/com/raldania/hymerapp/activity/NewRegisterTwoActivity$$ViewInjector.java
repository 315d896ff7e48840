package com.raldania.hymerapp.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class NewRegisterTwoActivity$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final NewRegisterTwoActivity target, Object source) {
		target.titleImageLeft = (ImageView) finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
		target.titleImageContent = (TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
		target.titleImageRight = (ImageView) finder.findRequiredView(source, R.id.title_image_right, "field 'titleImageRight'");
		target.ivRegisterEye = (ImageView) finder.findRequiredView(source, R.id.iv_register_eye, "field 'ivRegisterEye'");
		target.btnNewRegisterTwoNext = (Button) finder.findRequiredView(source, R.id.btn_new_register_two_next, "field 'btnNewRegisterTwoNext'");
		target.etNewRegisterAccount = (EditText) finder.findRequiredView(source, R.id.et_new_register_account, "field 'etNewRegisterAccount'");
		target.etNewRegisterPassword = (EditText) finder.findRequiredView(source, R.id.et_new_register_password, "field 'etNewRegisterPassword'");
	}

	/**
	 * Sets every bound field to null, after which none of them may be used until inject runs
	 * again.
	 */
	public static void reset(NewRegisterTwoActivity target) {
		target.titleImageLeft = null;
		target.titleImageContent = null;
		target.titleImageRight = null;
		target.ivRegisterEye = null;
		target.btnNewRegisterTwoNext = null;
		target.etNewRegisterAccount = null;
		target.etNewRegisterPassword = null;
	}
}
