/*
 * SMS verification step of registration: the user can ask for a code and must have it checked by
 * the server before moving on to choosing an account name. onCreate binds the views, wires
 * listeners in initView, and then reads the mobile number from the launching Intent. Both
 * getSmsCode and verifyCode send that number with smsType "2". A successful fetch starts a
 * 60-second countdown on the resend text, and a successful check opens
 * RegisterSetAccountNameActivity.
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

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterValidateCodeActivity extends BaseActivity implements View.OnClickListener {

    ImageView titleImageLeft;
    ImageView titleImageCancel;
    TextView titleImageContent;
    TextView titleTextRight;
    EditText etRegisterCode;
    ImageView ivLoginAccountCancel;
    TextView tvAgainSend;
    LinearLayout llCode;
    Button btnNext;

    /**
     * Read after initView in onCreate. The click handlers that use it cannot run before onCreate
     * returns.
     */
    String mobile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_regisiter_validate_code);
        ButterKnife.inject(this);
        initView();

        mobile = getIntent().getStringExtra("mobile");
    }

    /**
     * 初始化界面
     */
    private void initView() {
        titleImageContent.setText("手机快速注册");
        titleImageLeft.setOnClickListener(this);
        tvAgainSend.setOnClickListener(this);
        btnNext.setOnClickListener(this);

        etRegisterCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // With 5 characters the button is disabled and greyed. With 6 or more it is
                // enabled and gets the active background.
                if (charSequence.length() >= 6) {
                    btnNext.setEnabled(true);
                    btnNext.setBackgroundResource(R.drawable.shape_login_bg);
                } else {
                    btnNext.setEnabled(false);
                    btnNext.setBackgroundResource(R.drawable.shape_login_unenable_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The back arrow finishes this screen and returns to the previous step.
            case R.id.title_image_left:
                finish();
                break;
            case R.id.tv_again_send:
                getSmsCode();
                break;
            case R.id.btn_next:
                verifyCode();
                break;
        }
    }

    /**
     * 获取验证码
     */
    public void getSmsCode() {
        JSONObject mJson = new JSONObject();
        try {
            mJson.put("mobile", mobile);
            mJson.put("smsType", "2");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        RequestBody body = RequestUtil.RequestProtocol(mJson);
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");

        // The timer is created before the request but handed to startCountDown only in onSuccess,
        // so a failed fetch never starts the countdown.
        final CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                tvAgainSend.setEnabled(false);
                // Integer division truncates: 59000 ms shows "59秒" and 1500 ms shows "1秒". The
                // text is disabled while the countdown runs.
                tvAgainSend.setText(millisUntilFinished / 1000 + "秒");
            }

            public void onFinish() {
                // After the full 60 seconds the text becomes clickable again for another fetch.
                tvAgainSend.setEnabled(true);
                tvAgainSend.setText("重新发送");
            }
        };

        RetrofitCreateHelper.getInstance().postJson("/smsCode/fetch", body, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String data) {
                ToastUtil.showShort(mContext, "验证码下发成功");
                startCountDown(countDownTimer);
            }

            @Override
            public void onError(int errorCode, String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    /**
     * 验证输入的验证码是否正确
     */
    public void verifyCode() {
        String code = etRegisterCode.getText().toString();
        // Only emptiness is checked here, because the button is enabled only at 6 or more
        // characters.
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShort(mContext, "请输入正确的验证码");
            return;
        }
        JSONObject mJson = new JSONObject();
        try {
            mJson.put("mobile", mobile);
            mJson.put("smsType", "2");
            mJson.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        RequestBody body = RequestUtil.RequestProtocol(mJson);
        RetrofitCreateHelper.getInstance().postJson("/smsCode/check", body, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String data) {
                Intent intent = new Intent(mContext, RegisterSetAccountNameActivity.class);
                intent.putExtra("mobile", mobile);
                // The field is read again when the response arrives. Its content is forwarded as
                // inviteCode only when it is non-empty.
                final String inviteCode = etRegisterCode.getText().toString();
                if (!TextUtils.isEmpty(inviteCode)){
                    intent.putExtra("inviteCode", inviteCode);
                }
                // This screen is not finished, so Back from the account-name step returns here.
                startActivity(intent);
            }

            @Override
            public void onError(int errorCode, String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }
}
