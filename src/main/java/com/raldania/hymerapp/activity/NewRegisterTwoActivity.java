/*
 * Second registration screen: it takes the mobile and optional invite code passed from step one,
 * lets the user choose an account name and password, and posts the registration. On a token in the
 * reply it stores the token, opens MainActivity and closes itself. initView reads the extras and
 * wires three clicks. onClick handles the eye toggle, back and submit. Submit validates both
 * inputs, builds the JSON body, wraps it with RequestUtil.RequestProtocol("1.1", true, object) and
 * posts it to /admin/register.
 */
package com.raldania.hymerapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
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
import com.raldania.hymerapp.utils.HyHelper;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NewRegisterTwoActivity extends BaseActivity implements View.OnClickListener {
	@InjectView(R.id.title_image_left)
	ImageView    titleImageLeft;
	@InjectView(R.id.title_image_content)
	TextView     titleImageContent;
	@InjectView(R.id.title_image_right)
	ImageView    titleImageRight;
	@InjectView(R.id.iv_register_eye)
	ImageView    ivRegisterEye;
	@InjectView(R.id.btn_new_register_two_next)
	Button       btnNewRegisterTwoNext;
	@InjectView(R.id.et_new_register_account)
	EditText     etNewRegisterAccount;
	@InjectView(R.id.et_new_register_password)
	EditText     etNewRegisterPassword;
	/**
	 * Filled from intent extras in initView; null when the starting intent lacks the extra.
	 */
	private String  mobile;
	private String  inviteCode;
	/**
	 * True while the password is shown in plain text; starts false, matching a hidden password.
	 */
	private Boolean isMinwen = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_register_two);
		ButterKnife.inject(this);
		initView();
	}

	private void initView() {
		titleImageLeft.setOnClickListener(this);
		titleImageContent.setText("注册");
		mobile = getIntent().getStringExtra("mobile");
		inviteCode = getIntent().getStringExtra("inviteCode");
		btnNewRegisterTwoNext.setOnClickListener(this);
		ivRegisterEye.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_register_eye:
				// toggle between visible and hidden password input
				if (isMinwen = !isMinwen) {
					// The assignment flips the flag before the test: from false it becomes true,
					// so the visible-password type is set, and the next tap hides it again.
					etNewRegisterPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				} else {
					etNewRegisterPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				}
				break;
			case R.id.title_image_left:
				finish();
				break;
			case R.id.btn_new_register_two_next:
				final String account = etNewRegisterAccount.getText().toString();
				String password = etNewRegisterPassword.getText().toString();
				// Empty checks come before the length ranges: a 5-character account shows the
				// format message, and lengths 6 to 12 (account) and 6 to 20 (password) inclusive
				// pass.
				if (TextUtils.isEmpty(account)) {
					ToastUtil.showShort(mContext, "请填写账号");
					return;
				}
				if (TextUtils.isEmpty(password)) {
					ToastUtil.showShort(mContext, "请填写密码");
					return;
				}
				if (account.length() < 6 || account.length() > 12) {
					ToastUtil.showShort(mContext, "账号格式不对");
					return;
				}
				if (password.length() < 6 || password.length() > 20) {
					ToastUtil.showShort(mContext, "密码格式不对");
					return;
				}

				JSONObject object = new JSONObject();
				try {
					object.put("userName", account);
					object.put("password", password);
					// If mobile is null, org.json's put removes the key instead of storing null,
					// so the request has no mobile field.
					object.put("mobile", mobile);
					if (!TextUtils.isEmpty(inviteCode)) object.put("inviteCode", inviteCode);
				} catch (JSONException e) {
					e.printStackTrace();
					// Returning here means no dialog is shown and no request is sent.
					return;
				}
				LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
				RequestBody body = RequestUtil.RequestProtocol("1.1", true, object);
				RetrofitCreateHelper.getInstance().postJson("/admin/register", body, new BaseObserver(mCompositeDisposable) {
					@Override
					public void onSuccess(String result) {
						// A reply that does not parse leaves object null, which makes token null
						// below.
						JSONObject object = null;
						try {
							object = new JSONObject(result);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						// optString gives an empty string for a missing key, so a missing token
						// and a parse failure both take the else branch.
						String token = object == null ? null : object.optString("token");
						if (!TextUtils.isEmpty(token)) {
							// The token is stored before MainActivity starts, and finish removes
							// this screen from the back stack.
							HyHelper.setToken(token);
							Intent intent = new Intent(NewRegisterTwoActivity.this.mContext, MainActivity.class);
							NewRegisterTwoActivity.this.startActivity(intent);
							NewRegisterTwoActivity.this.finish();
						} else {
							ToastUtil.showShort(NewRegisterTwoActivity.this.mContext, "登录失败，请重新登录");
							HyHelper.logout();
						}
					}

					@Override
					public void onError(int code, String msg) {
						// Shows the message from the failed request; the entered fields are kept
						// for another try.
						ToastUtil.showShort(NewRegisterTwoActivity.this.mContext, msg);
					}
				});
				break;
			default:
				break;
		}
	}
}
