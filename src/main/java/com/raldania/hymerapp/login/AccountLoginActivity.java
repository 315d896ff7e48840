/*
 * Lets the user log in with an account and password; a successful server login stores the session
 * and opens the main screen. onCreate inflates the layout, binds views through ButterKnife, then
 * wires listeners and builds the clickable privacy notice, in that order because the listeners
 * need bound fields. The activity itself is the click listener for every control and the text
 * watcher for both inputs, so onClick and afterTextChanged act on the state of both fields. The
 * forgot-password, registration and SMS-login links only start those activities.
 */
package com.raldania.hymerapp.login;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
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

import com.eguan.monitor.EguanMonitorAgent;
import com.eguan.monitor.imp.EGUser;
import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.activity.BaseActivity;
import com.raldania.hymerapp.activity.MainActivity;
import com.raldania.hymerapp.activity.WebViewActivity;
import com.raldania.hymerapp.bean.UserInfoBean;
import com.raldania.hymerapp.config.ArgConstant;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.OkNetUrl;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.HyHelper;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountLoginActivity extends BaseActivity implements android.view.View.OnClickListener, TextWatcher {


    ImageView ivCancel;
    TextView tvTitle;
    EditText etLoginAccount;
    ImageView ivLoginAccountCancel;
    ImageView ivLoginAccountEye;
    LinearLayout llAccount;
    EditText etLoginPassword;
    ImageView ivLoginPasswordCancel;
    ImageView ivLoginPasswordEye;
    LinearLayout llPassword;
    Button btnLogin;
    TextView tvMessageLogin;
    TextView tvForgotPwd;
    TextView tvQuickRegisiter;
    RelativeLayout rlOther;
    TextView tvAlreadyRead;
    /**
     * True while the password is displayed as plain text; it starts false and only the eye icon
     * flips it.
     */
    boolean  show;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        // Must follow setContentView, because views are looked up in the inflated layout. It must
        // also precede initView, which dereferences the bound fields.
        ButterKnife.inject(this);
        initView();
        setSpannLinked();
    }

    private void initView() {
        tvForgotPwd.setOnClickListener(this);
        tvMessageLogin.setOnClickListener(this);
        tvQuickRegisiter.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        ivLoginAccountEye.setOnClickListener(this);
        ivLoginAccountCancel.setOnClickListener(this);
        ivLoginPasswordCancel.setOnClickListener(this);
        ivLoginPasswordEye.setOnClickListener(this);
        // Starts disabled; afterTextChanged enables it only once both fields hold non-blank text.
        btnLogin.setEnabled(false);
        // Both fields share this activity as their watcher, so an edit to either one re-evaluates
        // both.
        etLoginAccount.addTextChangedListener(this);
        etLoginPassword.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.iv_login_account_cancel:
                // Clearing the field fires afterTextChanged, which hides this clear icon and
                // disables login.
                etLoginAccount.setText("");
                break;
            case R.id.iv_login_password_cancel:
                etLoginPassword.setText("");
                break;
            case R.id.iv_login_password_eye:
                // When show is true the field is masked again and the closed-eye icon shown;
                // otherwise the password is revealed and the open eye shown.
                if (show) {
                    show = false;
                    Drawable drawableRight = getResources().getDrawable(R.drawable.eye_close);
                    ivLoginPasswordEye.setImageDrawable(drawableRight);
                    etLoginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    show = true;
                    Drawable drawableRight = getResources().getDrawable(R.drawable.eye_open);
                    ivLoginPasswordEye.setImageDrawable(drawableRight);
                    etLoginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Keeps the cursor at the end of the password after the display mode changes.
                etLoginPassword.setSelection(etLoginPassword.length());
                break;
            case R.id.tv_forgot_pwd:
                forgotPassword();
                break;
            case R.id.tv_quick_regisiter:
                regisiter();
                break;
            case R.id.tv_message_login:
                messageLogin();
                break;
        }
    }

    private void forgotPassword() {
        startActivity(new Intent(this, ForgotPasswordOneActivity.class));
    }

    /**
     * 注册
     */
    private void regisiter() {
        startActivity(new Intent(this, RegisterOneActivity.class));
    }

    /**
     * 短信登录
     */
    private void messageLogin() {
        startActivity(new Intent(this, MessageLoginActivity.class));
    }

    /**
     * 登录
     */
    public void login() {
        // Values are sent exactly as typed, without trimming. The emptiness checks repeat the
        // button gating because login is public and can be called directly.
        String account = etLoginAccount.getText().toString();
        String password = etLoginPassword.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showShort(mContext, "请输入你的用户名");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showShort(mContext, "请输入密码");
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("userName", account);
            json.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        //开启dialog
        LoadingDialog.getLoadingDialog().showDialog(mContext, "正在登录");
        RequestBody body = RequestUtil.RequestProtocol("1.1", true, json);
        // The observer is given the activity's mCompositeDisposable. onSuccess receives the
        // response as a string; onError receives a code and a message, and the message is shown as
        // a toast.
        RetrofitCreateHelper.getInstance().postJson("/admin/login", body, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String string) {
                UserInfoBean bean = new Gson().fromJson(string, UserInfoBean.class);
                // The parsed user is saved, its token is stored separately, and the trimmed token
                // signs the profile on with the monitoring agent. Then MainActivity opens and this
                // screen finishes, so back does not return to it. A null parse result leaves the
                // user on this screen.
                if(bean != null){
                    HyHelper.setUserInfo(bean);
                    HyHelper.setToken(bean.getToken());
                    EGUser.Builder builder = new EGUser.Builder(bean.getToken().trim());
                    EguanMonitorAgent.getInstance().onProfileSignOn(mContext,builder.build());
                    Intent intent = new Intent(mContext,MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    /**
     * Builds the consent line and makes the bracketed policy title in it open the privacy page in
     * WebViewActivity, passing the title and URL as extras.
     */
    public void setSpannLinked() {
        final String text = "登录即代表您已经同意《星和联盟OS隐私政策》使用星和联盟OS将获取您的企业名称头像等公开信息";
        SpannableString spannableString = new SpannableString(text);
//通过ClickableSpan复写onClick()的方式进行点击事件监听
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent();
                intent.putExtra(ArgConstant.WEB_TITLE, "星和联盟OS隐私政策");
                intent.putExtra(ArgConstant.WEB_URL, OkNetUrl.USER_PRIVACY);
                intent.setClass(mContext, WebViewActivity.class);
                mContext.startActivity(intent);
            }

            /**
             * 需要自定义显示样式都可以在这里处理
             * @param ds
             */
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
                ds.setUnderlineText(false); //去除超链接的下划线
            }
        };
        // Indices 10 to 21 cover the opening bracket through the title's last character. The end
        // is exclusive, so the closing bracket at index 21 stays outside. Changing the text shifts
        // these offsets.
        spannableString.setSpan(clickableSpan, 10, 21, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan colorCode = new ForegroundColorSpan(ContextCompat.getColor(this,R.color.black));
        spannableString.setSpan(colorCode, 10, 21, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvAlreadyRead.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan.
        tvAlreadyRead.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
    /**
     * Runs after an edit to either field and recomputes from both trimmed values. Each field's
     * clear icon shows only while that field has text, and the login button is enabled only when
     * both have text. For example, an account of three spaces trims to empty, which hides its
     * clear icon and disables login.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String phone = etLoginAccount.getText().toString().trim();
        String code = etLoginPassword.getText().toString().trim();
        if (phone.length() > 0) {
            ivLoginAccountCancel.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the row does not shift.
            ivLoginAccountCancel.setVisibility(View.INVISIBLE);
        }
        if (code.length() > 0) {
            ivLoginPasswordCancel.setVisibility(View.VISIBLE);
        } else {
            ivLoginPasswordCancel.setVisibility(View.INVISIBLE);
        }
        if (phone.length() > 0 && code.length() > 0) {
            btnLogin.setEnabled(true);
        } else {
            btnLogin.setEnabled(false);
        }
    }

}
