/*
 * SMS-login entry screen: it takes a phone number and hands it to MessageLoginCodeActivity. It
 * also offers account login (going back), forgot password and registration, and shows a consent
 * line with a tappable privacy-policy link. onCreate inflates the layout, injects the views and
 * calls initView. initView wires clicks to onClick, adds a watcher that enables the get-code
 * button only at 11 trimmed characters, and builds the consent text with setSpannLinked. onClick
 * dispatches by view id to small navigation methods.
 */
package com.raldania.hymerapp.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.activity.BaseActivity;
import com.raldania.hymerapp.activity.WebViewActivity;
import com.raldania.hymerapp.config.ArgConstant;
import com.raldania.hymerapp.net.OkNetUrl;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.utils.Tools;

/// <summary>
/// 说明：短信登录
/// </summary>
public class MessageLoginActivity extends BaseActivity implements View.OnClickListener {

    ImageView ivCancel;
    TextView tvTitle;
    TextView tvAccount;
    EditText etLoginAccount;
    ImageView ivLoginAccountCancel;
    ImageView ivLoginAccountEye;
    LinearLayout llAccount;
    Button btnGetMessageCode;
    TextView tvAccountLogin;
    TextView tvForgotPwd;
    TextView tvQuickRegisiter;
    RelativeLayout rlOther;
    TextView tvAlreadyRead;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_login_new);
        ButterKnife.inject(this);

        initView();
    }

    private void initView() {
        tvAccountLogin.setOnClickListener(this);
        tvForgotPwd.setOnClickListener(this);
        tvQuickRegisiter.setOnClickListener(this);
        btnGetMessageCode.setOnClickListener(this);
        ivLoginAccountCancel.setOnClickListener(this);
        etLoginAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This uses the untrimmed length, so any text, even spaces, shows the clear icon.
                // INVISIBLE keeps its layout space.
                if (s.length() > 0) {
                    ivLoginAccountCancel.setVisibility(View.VISIBLE);
                } else {
                    ivLoginAccountCancel.setVisibility(View.INVISIBLE);
                }
                // The button's enabled state depends only on length. getCode also runs
                // Tools.isPhoneNumber on the trimmed text before leaving the screen.
                if (etLoginAccount.getText().toString().trim().length() == 11) {
                    btnGetMessageCode.setEnabled(true);
                    btnGetMessageCode.setBackgroundResource(R.drawable.shape_login_bg);
                } else {
                    btnGetMessageCode.setEnabled(false);
                    btnGetMessageCode.setBackgroundResource(R.drawable.shape_login_unenable_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        setSpannLinked();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_account_login:
                accountLogin();
                break;
            case R.id.tv_forgot_pwd:
                forgotPassword();
                break;

            case R.id.tv_quick_regisiter:
                regisiter();
                break;

            case R.id.btn_get_message_code:
                getCode();
                break;

            case R.id.iv_login_account_cancel:
                // Clearing fires the watcher, which hides the icon and disables the get-code
                // button.
                etLoginAccount.setText("");
                break;
        }
    }

    /**
     * 账号登录：返回上一页
     */
    private void accountLogin() {
        // Finishes via back navigation instead of starting a screen, so the user returns to
        // whatever activity is below this one.
        onBackPressed();
    }

    /**
     * 跳转到忘记密码
     */
    private void forgotPassword() {
        startActivity(new Intent(this, ForgotPasswordOneActivity.class));
    }

    /**
     * 跳转到注册页面
     */
    private void regisiter() {
        startActivity(new Intent(this, RegisterOneActivity.class));
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        String mobile = etLoginAccount.getText().toString().trim();
        // The number is forwarded only if Tools.isPhoneNumber accepts it. Otherwise a toast shown
        // with the base context explains the problem and the screen stays put.
        if (Tools.isPhoneNumber(mobile)) {
            Intent intent = new Intent(this, MessageLoginCodeActivity.class);
            intent.putExtra("mobile", mobile);
            startActivity(intent);
        } else {
            ToastUtil.showShort(getBaseContext(), "请输入合法的手机号码~");
        }
    }

    public void setSpannLinked() {
        // The span offsets below index into this exact literal. The ten characters before 《 put
        // the link's start at 10, so any edit to the wording requires recomputing both offsets.
        SpannableString spannableString = new SpannableString("登录即代表您已经同意《星和联盟OS隐私政策》使用星和联盟OS将获取您的企业名称头像等公开信息");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent();
                // WebViewActivity receives the page title and the privacy-policy URL through
                // ArgConstant keys.
                intent.putExtra(ArgConstant.WEB_TITLE, "星和联盟OS隐私政策");
                intent.putExtra(ArgConstant.WEB_URL, OkNetUrl.USER_PRIVACY);
                intent.setClass(MessageLoginActivity.this, WebViewActivity.class);
                startActivity(intent);
            }

            /**
             * 设置链接颜色并去除超链接的下划线
             */
            @Override
            public void updateDrawState(TextPaint ds) {
                // Paints the link in the primary color and turns off the default underline.
                ds.setColor(ContextCompat.getColor(MessageLoginActivity.this, R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        };
        // EXCLUSIVE_INCLUSIVE would extend the span over text inserted at its end. Because this
        // text is set once and never edited, only the fixed range matters.
        spannableString.setSpan(clickableSpan, 10, 21, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.black));
        spannableString.setSpan(foregroundColorSpan, 10, 21, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvAlreadyRead.setText(spannableString);
        // LinkMovementMethod routes taps on the TextView to the ClickableSpan. Without it, the
        // link is drawn but does not respond.
        tvAlreadyRead.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
