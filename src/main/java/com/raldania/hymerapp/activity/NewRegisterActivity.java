/*
 * First registration screen: the user enters a mobile number, requests an SMS code, types it with
 * an optional invite code, and moves on to NewRegisterTwoActivity once the server accepts the
 * code. onCreate sets the layout, injects the views and calls initView, which wires three clicks
 * to onClick. onClick sends them to getSmsCode, finish or verifyCode. Both request methods check
 * the mobile locally, build a JSON body with smsType "2", wrap it with RequestUtil.RequestProtocol
 * and post it with a BaseObserver tied to mCompositeDisposable. The mobile and invite code go
 * forward as intent extras.
 */
package com.raldania.hymerapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class NewRegisterActivity extends BaseActivity implements View.OnClickListener {
	@InjectView(R.id.title_image_left)
	ImageView             titleImageLeft;
	@InjectView(R.id.title_image_content)
	TextView              titleImageContent;
	@InjectView(R.id.title_image_right)
	ImageView             titleImageRight;
	@InjectView(R.id.tv_verify_code)
	TextView              tvVerifyCode;
	@InjectView(R.id.btn_new_register_next)
	Button                btnNewRegisterNext;
	@InjectView(R.id.et_new_register_mobile)
	EditText              etNewRegisterMobile;
	@InjectView(R.id.et_new_register_code)
	EditText              etNewRegisterCode;
	@InjectView(R.id.et_new_register_invite_code)
	EditText              etNewRegisterInviteCode;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_register);
		// Must follow setContentView so the views exist, and precede initView, which uses the
		// injected fields.
		ButterKnife.inject(this);
		initView();
	}

	private void initView() {
		titleImageLeft.setOnClickListener(this);
		titleImageContent.setText("注册");
		tvVerifyCode.setOnClickListener(this);
		btnNewRegisterNext.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the three listeners set in initView reach here; any other ID falls to default and
		// does nothing.
		switch (v.getId()) {
			case R.id.tv_verify_code:
				getSmsCode();
				break;
			case R.id.title_image_left:
				finish();
				break;
			case R.id.btn_new_register_next:
				verifyCode();
				break;
			default:
				break;
		}
	}

	/**
	 * 获取短信验证码
	 */
	public void getSmsCode() {
		// The check is by length alone: an empty field shows the empty message, 10 characters show
		// the format message, and any 11 characters pass.
		String mobile = etNewRegisterMobile.getText().toString();
		if (TextUtils.isEmpty(mobile)) {
			ToastUtil.showShort(mContext, "手机号不能为空");
			return;
		}
		if (mobile.length() != 11) {
			ToastUtil.showShort(mContext, "手机号格式不对");
			return;
		}
		JSONObject object = new JSONObject();
		try {
			object.put("mobile", mobile);
			// verifyCode sends the same smsType, so the check matches the code fetched here.
			object.put("smsType", "2");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
		//设置倒计时
		final CountDownTimer countDownTimer = new CountDownTimer(180000, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {
				// The timer runs 180000 ms and ticks every 1000 ms; integer division truncates, so
				// 179400 ms left shows "179秒". It is only started in onSuccess, so a failed
				// request leaves the label as it was.
				tvVerifyCode.setText(millisUntilFinished / 1000 + "秒");
			}

			@Override
			public void onFinish() {
				// After the countdown ends, the label is enabled again with resend text, so
				// another code can be requested.
				tvVerifyCode.setEnabled(true);
				tvVerifyCode.setText("重新发送");
			}
		};
		RetrofitCreateHelper.getInstance().postJson("/smsCode/fetch", RequestUtil.RequestProtocol(object), new BaseObserver(mCompositeDisposable) {
			@Override
			public void onSuccess(String result) {
				ToastUtil.showShort(NewRegisterActivity.this.mContext, "验证码下发成功");
				// Disabling the label during the countdown stops repeat taps from sending more
				// fetch requests.
				tvVerifyCode.setEnabled(false);
				startCountDown(countDownTimer);
			}

			@Override
			public void onError(int code, String msg) {
				// Keeps the label tappable, so the user can retry after the server rejects the
				// request.
				tvVerifyCode.setClickable(true);
				ToastUtil.showShort(NewRegisterActivity.this.mContext, msg);
			}
		});
	}

	/**
	 * 校验验证码
	 */
	public void verifyCode() {
		// Declared final because the success callback reads it to pass it to the next screen.
		final String mobile = etNewRegisterMobile.getText().toString();
		if (TextUtils.isEmpty(mobile)) {
			ToastUtil.showShort(mContext, "手机号不能为空");
			return;
		}
		if (mobile.length() != 11) {
			ToastUtil.showShort(mContext, "手机号格式不对");
			return;
		}
		final String code = etNewRegisterCode.getText().toString();
		// The code is only checked for being non-empty; whether it is correct is decided by the
		// check request.
		if (TextUtils.isEmpty(code)) {
			ToastUtil.showShort(mContext, "请输入正确的验证码");
			return;
		}
		JSONObject object = new JSONObject();
		try {
			object.put("mobile", mobile);
			object.put("smsType", "2");
			object.put("code", code);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		RetrofitCreateHelper.getInstance().postJson("/smsCode/check", RequestUtil.RequestProtocol(object), new BaseObserver(mCompositeDisposable) {
			@Override
			public void onSuccess(String result) {
				Intent intent = new Intent(NewRegisterActivity.this.mContext, NewRegisterTwoActivity.class);
				intent.putExtra("mobile", mobile);
				// The invite code is read when the response arrives, not at tap time. It is added
				// only if non-empty, so otherwise the next screen gets null for it.
				String inviteCode = etNewRegisterInviteCode.getText().toString();
				if (!TextUtils.isEmpty(inviteCode)) intent.putExtra("inviteCode", inviteCode);
				NewRegisterActivity.this.startActivity(intent);
			}

			@Override
			public void onError(int code, String msg) {
				ToastUtil.showShort(NewRegisterActivity.this.mContext, msg);
			}
		});
	}
}
