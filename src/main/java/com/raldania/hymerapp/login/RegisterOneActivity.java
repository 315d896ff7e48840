/*
 * First registration screen: it collects an 11-character phone number and acceptance of the user
 * agreement and privacy policy, then opens RegisterValidateCodeActivity with that number. initView
 * wires the click handlers, builds the clickable agreement text, and adds a watcher that restyles
 * the next button as the user types. next repeats the checks on tap, because the watcher only
 * swaps the button background and never disables the button.
 */
package com.raldania.hymerapp.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.activity.BaseActivity;
import com.raldania.hymerapp.activity.WebViewActivity;
import com.raldania.hymerapp.config.ArgConstant;
import com.raldania.hymerapp.net.OkNetUrl;
import com.raldania.hymerapp.utils.ToastUtil;

/**
 * 注册的填写手机号的界面
 */
public class RegisterOneActivity extends BaseActivity implements View.OnClickListener {

    ImageView titleImageLeft;
    ImageView titleImageCancel;
    TextView titleImageContent;
    TextView titleTextRight;
    EditText etLoginAccount;
    ImageView ivLoginAccountCancel;
    ImageView ivLoginAccountEye;
    LinearLayout llAccount;
    CheckBox ckControl;
    LinearLayout llControl;
    Button btnNext;
    TextView tvAlreadyRead;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_regisiter_one);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        titleImageContent.setText("手机快速注册");
        titleImageLeft.setOnClickListener(this);
        setSpannLinked();
        btnNext.setOnClickListener(this);
        ivLoginAccountCancel.setOnClickListener(this);
        etLoginAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {



                // INVISIBLE keeps the clear icon's space in the row, so the layout does not shift
                // as the icon appears and disappears.
                if (s.length() > 0) {
                    ivLoginAccountCancel.setVisibility(View.VISIBLE);
                } else {
                    ivLoginAccountCancel.setVisibility(View.INVISIBLE);
                }

                // Only the ends are trimmed before counting. " 12345678901 " counts as 11 and gets
                // the active background, while spaces inside the number still count.
                if ( etLoginAccount.getText().toString().trim().length() == 11) {
                    btnNext.setBackgroundResource(R.drawable.shape_login_bg);
                } else {
                    btnNext.setBackgroundResource(R.drawable.shape_login_unenable_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_image_left:
                onBackPressed();
                break;
            case R.id.iv_login_account_cancel:
                etLoginAccount.setText("");
                    break;
            case R.id.btn_next:
                next();
                break;
        }
    }

    private void next(){
        // Checks run in this order and stop at the first failure. The empty test uses the
        // untrimmed text, so input of only spaces passes it and is caught by the length check
        // instead.
        if(TextUtils.isEmpty(etLoginAccount.getText().toString())){
            ToastUtil.showShort(this, "请输入手机号");
            return;
        }
        if (etLoginAccount.getText().toString().trim().length() != 11) {
            ToastUtil.showShort(this, "手机号格式不对");
            return;
        }
        if(!ckControl.isChecked()){
            ToastUtil.showShort(this, "请勾选用户注册协议和隐私政策");
            return;
        }
        Intent tIntent = new Intent(this, RegisterValidateCodeActivity.class);
        // The trimmed text is passed on as "mobile".
        tIntent.putExtra("mobile", etLoginAccount.getText().toString().trim());
        // This screen is not finished, so Back from the next step returns here with the number
        // still in the field.
        startActivity(tIntent);
    }

    public void setSpannLinked() {
        // The offsets below are computed on rules but applied to this literal. They are only right
        // while the resource strings spell out the same characters in the same order. If an offset
        // runs past this text, setSpan throws IndexOutOfBoundsException.
        SpannableString result = new SpannableString("已阅读并同意《示例商户系统用户注册协议》《示例商户系统隐私政策》" + " ");
        String serviceAgreement = getString(R.string.protocol_cdam_user);
        String privacyPolicy = getString(R.string.protocol_cdam_privacy);
        String rules = getString(R.string.protocol_reception) + serviceAgreement + privacyPolicy + " ";

        // indexOf returns the first match, so each start points at the first place its text occurs
        // in rules. A text that is not found gives -1, which setSpan rejects.
        int startService = rules.indexOf(serviceAgreement);
        int endService = startService + serviceAgreement.length();
        int startPrivacy = rules.indexOf(privacyPolicy);
        int endPrivacy = startPrivacy + privacyPolicy.length();
        // Stops before the trailing space, so that space never becomes clickable.
        int end = rules.length() - 1;

        // Opens the user agreement page in WebViewActivity, passing its title and URL under the
        // ArgConstant keys.
        result.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent();
                intent.putExtra(ArgConstant.WEB_TITLE, "示例商户系统用户注册协议");
                intent.putExtra(ArgConstant.WEB_URL, OkNetUrl.USER_PROTOCOL);
                intent.setClass(RegisterOneActivity.this, WebViewActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(RegisterOneActivity.this, R.color.colorPrimary));
                ds.setUnderlineText(false);    //去掉下划线
            }
        }, startService, endService, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        result.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent();
                intent.putExtra(ArgConstant.WEB_TITLE, "示例商户系统隐私政策");
                intent.putExtra(ArgConstant.WEB_URL, OkNetUrl.USER_PRIVACY);
                intent.setClass(RegisterOneActivity.this, WebViewActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(RegisterOneActivity.this, R.color.verification_code_selected));
                ds.setUnderlineText(false);    //去掉下划线
            }
        }, startPrivacy, endPrivacy, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // This is a clickable span with an empty handler over the characters between the privacy
        // text and the trailing space. When rules ends with the privacy text plus one space,
        // endPrivacy equals end and the range is empty.
        result.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }
        }, endPrivacy, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // These are fixed indices into the literal: its first 《 sits at index 6, after a
        // six-character prefix. Together these two spans color everything from there to the end,
        // independently of the offsets computed from rules.
        result.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.verification_code_selected)), 6, 19, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        result.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.verification_code_selected)), 19, result.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        tvAlreadyRead.setText(result);
        // LinkMovementMethod is what lets taps reach the ClickableSpans; without it the text
        // displays but does not respond.
        tvAlreadyRead.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
