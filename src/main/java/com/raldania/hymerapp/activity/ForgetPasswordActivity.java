/*
 * Runs the first step of a password reset: the user enters a phone number, requests an SMS code,
 * then submits the code for checking. getSmsCode posts the number to the code-fetch endpoint. On
 * success it disables the resend label and passes a three-minute countdown to startCountDown.
 * verifyCode posts the number and code to the check endpoint and, on success, opens
 * FogotSetPasswordActivity with both. Both requests share the activity's mCompositeDisposable
 * through BaseObserver, and the views they touch are bound in onCreate before any click can
 * arrive.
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
import com.raldania.hymerapp.login.FogotSetPasswordActivity;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.title_image_left)
    ImageView titleImageLeft;
    @InjectView(R.id.title_image_content)
    TextView titleImageContent;
    @InjectView(R.id.title_image_right)
    ImageView titleImageRight;
    @InjectView(R.id.et_forget_password)
    EditText etForgetPassword;
    @InjectView(R.id.et_forget_password_code)
    EditText etForgetPasswordCode;
    @InjectView(R.id.tv_forget_password_code)
    TextView tvForgetPasswordCode;
    @InjectView(R.id.bt_forget_password)
    Button btForgetPassword;
    private String userName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // This must follow setContentView, because injection searches the inflated layout for each
        // bound id.
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        //设置标题
        titleImageLeft.setOnClickListener(this);
        // INVISIBLE hides the right icon but keeps its space in the title bar.
        titleImageRight.setVisibility(View.INVISIBLE);
        titleImageContent.setText("重置密码");
        tvForgetPasswordCode.setOnClickListener(this);
        btForgetPassword.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.title_image_left:
                finish();
                break;
            //获取验证码
            case R.id.tv_forget_password_code:
                getSmsCode();
                break;
            //验证验证码是否正确
            case R.id.bt_forget_password:
                verifyCode();
                break;
        }
    }

    //获取短信验证码
    public void getSmsCode() {
        String mobile = etForgetPassword.getText().toString();
        // The only checks are emptiness and a length of exactly 11 characters, and the content is
        // not tested. A 10-character entry gets the toast, while any 11-character text is sent.
        if (!TextUtils.isEmpty(mobile) && mobile.length() == 11) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("mobile", mobile);
                // verifyCode sends this same smsType value with the code check.
                jsonObject.put("smsType", "1");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
            // The timer runs for 3 * 60 * 1000 = 180000 ms and ticks every 1000 ms, so the label
            // counts down in whole seconds, for example 180000 / 1000 gives 180秒. When it ends,
            // onFinish re-enables the label as a resend link.
            CountDownTimer countDownTimer = new CountDownTimer(3 * 60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvForgetPasswordCode.setText(millisUntilFinished / 1000 + "秒");
                }

                @Override
                public void onFinish() {
                    tvForgetPasswordCode.setEnabled(true);
                    tvForgetPasswordCode.setText("重新发送");
                }
            };
            RetrofitCreateHelper.getInstance().postJson("/smsCode/fetch", RequestUtil.RequestProtocol(jsonObject), new BaseObserver(mCompositeDisposable) {
                @Override
                public void onSuccess(String result) {
                    ToastUtil.showShort(mContext, "验证码下发成功");
                    // Disabling the label blocks a second fetch while the countdown runs, and
                    // onFinish is what turns it back on.
                    tvForgetPasswordCode.setEnabled(false);
                    // The timer is built before the request but only handed over here, so a failed
                    // fetch never reaches startCountDown.
                    startCountDown(countDownTimer);
                }

                @Override
                public void onError(int code, String msg) {
                    ToastUtil.showShort(mContext, msg);
                    tvForgetPasswordCode.setClickable(true);
                }
            });
        } else {
            ToastUtil.showShort(this, "请输入正确的手机号");
        }
    }

    //验证验证码是否正确
    public void verifyCode() {
        String mobile = etForgetPassword.getText().toString();
        final String code = etForgetPasswordCode.getText().toString();
        // The mobile number is checked first, so an empty number reports the phone error even when
        // the code is also empty.
        if (!TextUtils.isEmpty(mobile) && mobile.length() == 11) {
            // The code must be exactly six characters, so an entry such as 12345 gets the
            // six-digit toast and no request is sent.
            if (!TextUtils.isEmpty(code) && code.length() == 6) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("mobile", mobile);
                    jsonObject.put("smsType", "1");
                    jsonObject.put("code", code);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RetrofitCreateHelper.getInstance().postJson("/smsCode/check", RequestUtil.RequestProtocol(jsonObject), new BaseObserver(mCompositeDisposable) {
                    @Override
                    public void onSuccess(String result) {
                        Intent intent = new Intent(ForgetPasswordActivity.this, FogotSetPasswordActivity.class);
                        // mobile and code are locals captured by this callback, so they carry the
                        // values entered at submit time even if the fields change while the
                        // request is pending.
                        intent.putExtra("mobile", mobile);
                        // The entered SMS code travels under the extra key inviteCode, so the next
                        // screen must read that key.
                        intent.putExtra("inviteCode", code);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.showShort(mContext, msg);
                    }
                });
            } else {
                ToastUtil.showShort(this, "请输入6位数验证码");
            }
        } else {
            ToastUtil.showShort(this, "请输入正确的手机号");
        }
    }
}
