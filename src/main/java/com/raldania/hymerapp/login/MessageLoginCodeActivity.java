/*
 * Second step of SMS login: it requests a code for the mobile number passed in the launching
 * intent, shows a 60-second resend countdown, and logs in once the code field reports complete
 * input. onCreate stores mobile before calling getSmsCode, which reads it. A completed code
 * triggers messageLogin. On success, messageLogin saves the user info and token, passes the
 * trimmed token to EguanMonitorAgent's onProfileSignOn, and replaces this screen with
 * MainActivity. Both requests register their observers with mCompositeDisposable and open the same
 * loading dialog first.
 */
package com.raldania.hymerapp.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eguan.monitor.EguanMonitorAgent;
import com.eguan.monitor.imp.EGUser;
import com.google.gson.Gson;
import com.jkb.vcedittext.VerificationAction;
import com.jkb.vcedittext.VerificationCodeEditText;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.activity.BaseActivity;
import com.raldania.hymerapp.activity.MainActivity;
import com.raldania.hymerapp.bean.UserInfoBean;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.HyHelper;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageLoginCodeActivity extends BaseActivity implements View.OnClickListener {

    ImageView titleImageLeft;
    ImageView titleImageCancel;
    TextView titleImageContent;
    TextView titleTextRight;
    TextView tvTitle;
    TextView tvPhoneNumber;
    LinearLayout llCode;
    VerificationCodeEditText etLoginVerify;
    TextView tvAgain;
    /**
     * Phone number from the intent extra; it is set once in onCreate and sent by both requests.
     */
    String mobile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_message_input_code);
        ButterKnife.inject(this);
        tvAgain.setOnClickListener(this);
        titleImageLeft.setOnClickListener(this);
        tvPhoneNumber.setText("(+86)" + getIntent().getStringExtra("mobile"));
        // Must be assigned before getSmsCode on the next line, which puts this field into its
        // request body.
        mobile = getIntent().getStringExtra("mobile");
        getSmsCode();
        // Only completion is handled here: a full code sends the login request without any button
        // press.
        etLoginVerify.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onInputCompleted(CharSequence s) {
                messageLogin();
            }

            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    public void getSmsCode() {
        // Clears any earlier code so that a resend starts from an empty field.
        etLoginVerify.setText("");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("smsType", "4");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        // A new timer is built on every call but is started only from onSuccess, so a failed
        // request shows no countdown.
        CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction: 42500 ms left shows as 42秒.
                tvAgain.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                // Resend becomes possible again only after the full 60 seconds have run out.
                tvAgain.setEnabled(true);
                tvAgain.setText("重新获取");
            }
        };
        RequestBody tRequestBody = RequestUtil.RequestProtocol(jsonObject);
        RetrofitCreateHelper
                .getInstance()
                .postJson("/smsCode/fetch",
                        tRequestBody, new BaseObserver(mCompositeDisposable) {
                            @Override
                            public void onSuccess(String tString) {
                                ToastUtil.showShort(mContext, "验证码下发成功");
                                // Disabled here so that taps during the countdown cannot start
                                // another request; onFinish enables it again.
                                tvAgain.setEnabled(false);
                                startCountDown(countDownTimer);
                            }

                            @Override
                            public void onError(int tCode, String tErrorMessage) {
                                tvAgain.setClickable(true);
                                ToastUtil.showShort(mContext, tErrorMessage);
                            }
                        });

    }

    public void messageLogin() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            // Sends whatever text the code field holds at the moment input completion fires.
            jsonObject.put("loginSmsCode", etLoginVerify.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        // Unlike the code request, the login body is built with the three-argument RequestProtocol
        // form, passing 1.1 and true.
        RequestBody tRequestBody = RequestUtil.RequestProtocol("1.1", true, jsonObject);
        RetrofitCreateHelper
                .getInstance()
                .postJson("/admin/login",
                        tRequestBody, new BaseObserver(mCompositeDisposable) {
                            @Override
                            public void onSuccess(String tString) {
                                // Gson returns null for an empty body. In that case nothing is
                                // stored and the screen stays open without any message.
                                UserInfoBean userInfoBeanse = new Gson().fromJson(tString, UserInfoBean.class);
                                if (userInfoBeanse != null) {
                                    HyHelper.setUserInfo(userInfoBeanse);
                                    HyHelper.setToken(userInfoBeanse.getToken());
                                    EGUser.Builder builder = new EGUser.Builder(userInfoBeanse.getToken().trim());

                                    EguanMonitorAgent.getInstance().onProfileSignOn(MessageLoginCodeActivity.this, builder.build());
                                    Intent intent = new Intent(MessageLoginCodeActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    // finish removes this screen, so Back from MainActivity does
                                    // not return to code entry.
                                    finish();
                                }
                            }

                            @Override
                            public void onError(int tCode, String tErrorMessage) {
                                ToastUtil.showShort(mContext, tErrorMessage);
                            }
                        });
    }


    @Override
    public void onClick(View v) {
        // The back arrow leaves the screen. The resend text calls getSmsCode again, which clears
        // the field and repeats the request. Other ids are ignored.
        switch (v.getId()) {
            case R.id.title_image_left:
                onBackPressed();
                break;
            case R.id.tv_again:
                getSmsCode();
                break;
        }
    }
}
