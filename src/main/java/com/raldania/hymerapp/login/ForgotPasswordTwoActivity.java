/*
 * Second step of password recovery: it sends an SMS code to the number handed over by step one,
 * then checks the code the user types. initView reads the "mobile" extra, shows it masked, wires
 * the listeners and calls getSmsCode straight away. getSmsCode posts to "/smsCode/fetch" and, only
 * on success, starts a 60-second countdown that keeps the resend text disabled. verifyCode posts
 * the number, sms type and entered code to "/smsCode/check", and on success opens
 * FogotSetPasswordActivity with the number and code. Both requests report back through
 * BaseObserver callbacks built with mCompositeDisposable.
 */
package com.raldania.hymerapp.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.activity.BaseActivity;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Describe : 忘记密码，第二步
 */
public class ForgotPasswordTwoActivity extends BaseActivity implements View.OnClickListener {

    ImageView titleImageLeft;
    ImageView titleImageCancel;
    TextView titleImageContent;
    TextView titleTextRight;
    TextView tvName;
    TextView tvAccountNumber;
    EditText etLoginAccount;
    ImageView ivLoginAccountCancel;
    ImageView ivLoginAccountEye;
    LinearLayout llValidateCode;
    Button btnNext;
    TextView tvAgainSend;
    /**
     * Set once in initView from the intent. Both requests use it, and the next screen receives it.
     */
    String mobile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password_two_new);
        ButterKnife.inject(this);

        initView();
    }

    private void initView() {
        btnNext.setOnClickListener(this);
        titleImageLeft.setOnClickListener(this);
        tvAgainSend.setOnClickListener(this);
        ivLoginAccountCancel.setOnClickListener(this);

        // The masking below needs a non-null mobile of at least 4 characters; otherwise substring
        // throws before getSmsCode can validate the number. For example, "13812345678" is shown as
        // "138****5678".
        mobile = getIntent().getStringExtra("mobile");
        tvAccountNumber.setText("验证码将发送到绑定手机号\n" + mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4, mobile.length()));

        etLoginAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enables next at exactly 6 trimmed characters, the same rule verifyCode applies
                // before sending.
                if (etLoginAccount.getText().toString().trim().length() == 6) {
                    btnNext.setEnabled(true);
                    btnNext.setBackgroundResource(R.drawable.shape_login_bg);
                } else {
                    btnNext.setEnabled(false);
                    btnNext.setBackgroundResource(R.drawable.shape_login_unenable_bg);
                }

                // This uses the untrimmed length, so whitespace alone still shows the clear icon.
                if (s.length() > 0) {
                    ivLoginAccountCancel.setVisibility(View.VISIBLE);
                } else {
                    ivLoginAccountCancel.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // A code is requested as soon as the screen is built, with no tap needed.
        getSmsCode();
    }

    public void getSmsCode() {
        // A null or empty number, or any length other than 11, gets a toast and sends no request.
        // Only the length is checked.
        if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
            ToastUtil.showShort(this, "请输入正确的手机号");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            // verifyCode sends the same "smsType" value, so the check matches the fetch.
            jsonObject.put("smsType", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext,"请稍等");
        // Resend is disabled before the request goes out, so repeated taps cannot fire duplicate
        // requests. onError re-enables it. On success it stays disabled until the countdown's
        // onFinish.
        tvAgainSend.setEnabled(false);

        // The timer runs 60000 ms in 1000 ms ticks. onTick shows whole seconds left, so 59500 ms
        // becomes "59秒". The timer is only created here and is started in onSuccess, so a failed
        // request never starts it.
        CountDownTimer countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvAgainSend.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                // After a successful send, the resend text becomes enabled again only when the
                // countdown finishes.
                tvAgainSend.setEnabled(true);
                tvAgainSend.setText("重新发送");
            }
        };

        RetrofitCreateHelper.getInstance().postJson("/smsCode/fetch", RequestUtil.RequestProtocol(jsonObject),
                new BaseObserver(mCompositeDisposable) {
                    @Override
                    public void onSuccess(String result) {
                        ToastUtil.showShort(mContext, "验证码下发成功");
                        // The countdown begins only after the server accepts the request.
                        startCountDown(countDownTimer);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Both clickable and enabled are restored so the user can retry at once
                        // after a failure.
                        tvAgainSend.setClickable(true);
                        tvAgainSend.setEnabled(true);
                        ToastUtil.showShort(mContext, msg);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_login_account_cancel:
                etLoginAccount.setText("");
                break;
            case R.id.title_image_left:
                onBackPressed();
                break;
            case R.id.btn_next:
                verifyCode();
                break;
            case R.id.tv_again_send:
                getSmsCode();
                break;
        }
    }

    public void verifyCode() {
        String code = etLoginAccount.getText().toString().trim();
        // This checks the trimmed text, as the watcher does.
        if (TextUtils.isEmpty(code) || code.length() != 6) {
            ToastUtil.showShort(this, "请输入6位数验证码");
            return;
        }
        // Reached only with a 6-character trimmed code. The request carries the same mobile and
        // smsType as the fetch, plus this code.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("smsType", "1");
            jsonObject.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitCreateHelper.getInstance().postJson("/smsCode/check", RequestUtil.RequestProtocol(jsonObject),
                new BaseObserver(mCompositeDisposable) {
                    @Override
                    public void onSuccess(String result) {
                        // The entered code is forwarded under the key "inviteCode" along with the
                        // mobile number.
                        Intent intent = new Intent(ForgotPasswordTwoActivity.this, FogotSetPasswordActivity.class);
                        intent.putExtra("mobile", mobile);
                        intent.putExtra("inviteCode", code);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On failure only the message is shown. The entered code stays in the
                        // field for editing.
                        ToastUtil.showShort(mContext, msg);
                    }
                });
    }

}
