/*
 * Login screen: it checks that the username and password are filled, posts them to the login
 * endpoint and, on success, stores the returned user info and token. It also reports the sign-on
 * to the EguanMonitorAgent, opens MainActivity and closes itself. onCreate inflates the layout,
 * binds the views through ButterKnife and only then calls initView, which attaches the listeners.
 * The activity is the click listener for the register, login, forgot-password and intro views. It
 * is also the text watcher for the password field, whose emptiness restyles the login button. The
 * network callback is a BaseObserver built on the activity's mCompositeDisposable.
 */
package com.raldania.hymerapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eguan.monitor.EguanMonitorAgent;
import com.eguan.monitor.imp.EGUser;
import com.google.gson.Gson;
import com.raldania.hymerapp.R;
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

public class LoginActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    ImageView ivLoginHead;
    TextView tvLoginRegister;
    EditText etLoginUsername;
    EditText etLoginPassword;
    Button btLogin;
    TextView tvLoginForgetPassword;
    TextView tvLoginMerIntroduce;
    private static final int MY_PERMISSION_REQUEST_CODE = 10000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must follow setContentView, because the views are looked up in the inflated layout, and
        // must precede initView, which dereferences the bound fields.
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        tvLoginRegister.setOnClickListener(this);
        btLogin.setOnClickListener(this);
        tvLoginForgetPassword.setOnClickListener(this);
        tvLoginMerIntroduce.setOnClickListener(this);
        // Only the password field is watched, so typing in the username field never changes the
        // button's look.
        etLoginPassword.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; an id not listed here falls through and does
        // nothing.
        switch (v.getId()) {
            case R.id.tv_login_register:
                startActivity(new Intent(LoginActivity.this, NewRegisterActivity.class));
                break;
            case R.id.bt_login:
                login();
                break;
            case R.id.tv_login_forget_password:
                startActivity(new Intent(LoginActivity.this, ForgetPasswordActivity.class));
                break;
            case R.id.tv_login_mer_introduce:
                Intent intent = new Intent(LoginActivity.this, ActiveWebActivity.class);
                // The intro link opens an in-app web page and hands it the address and the page
                // title as the extras url and title.
                intent.putExtra("url", "https://image.merchant.example/adhtml/intro.html");
                intent.putExtra("title", "简介");
                startActivity(intent);
                break;
        }
    }

    /**
     * Reads both fields and returns with a toast if either is empty, checking the username first,
     * so an empty username hides an empty password. Otherwise it builds the JSON payload and posts
     * it.
     */
    public void login() {
        final String userName = etLoginUsername.getText().toString();
        final String password = etLoginPassword.getText().toString();

        if (TextUtils.isEmpty(userName)) {
            ToastUtil.showShort(mContext, "请输入你的用户名");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showShort(mContext, "请输入密码");
            return;
        }

        // If building the payload throws, the login stops before the loading dialog is shown and
        // no request is sent.
        JSONObject data = new JSONObject();
        try {
            data.put("userName", userName);
            data.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        // Shown only after validation passes, so a rejection for an empty field never shows it.
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        // Uses the three-argument RequestProtocol form with a version string and a flag; the other
        // screens here call the one-argument form.
        RequestBody body = RequestUtil.RequestProtocol("1.1", true, data);
        RetrofitCreateHelper.getInstance().postJson("/admin/login", body, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String result) {
                // Gson maps the result string onto UserInfoBean; a null bean leaves the user on
                // this screen with no message.
                UserInfoBean bean = new Gson().fromJson(result, UserInfoBean.class);
                if (bean != null) {
                    //存储用户信息
                    HyHelper.setUserInfo(bean);
                    //存储token
                    HyHelper.setToken(bean.getToken());
                    //登录用户上报易观统计
                    EGUser.Builder builder=new EGUser.Builder(bean.getToken().trim());
                    // Reports the sign-on with a user builder keyed by the trimmed token, after
                    // the user info and token have been stored.
                    EguanMonitorAgent.getInstance().onProfileSignOn(LoginActivity.this,builder.build());
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(intent);
                    // finish removes the login screen, so pressing Back in MainActivity does not
                    // return here.
                    finish();
                }
            }

            @Override
            public void onError(int code, String message) {
                // Errors surface only as a toast of the message; both fields keep their content
                // for a retry.
                ToastUtil.showShort(mContext, message);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty password gives the dim style (alpha 0.2, black text); any character gives full
        // opacity with white text on the red background. Only the look changes: the button stays
        // clickable either way.
        if (s.length() == 0) {
            btLogin.setBackground(getResources().getDrawable(R.drawable.login_bt_bg));
            btLogin.setAlpha(0.2f);
            btLogin.setTextColor(getResources().getColor(R.color.black));
        } else {
            btLogin.setBackground(getResources().getDrawable(R.drawable.red_5_bg));
            btLogin.setAlpha(1f);
            btLogin.setTextColor(getResources().getColor(R.color.white));
        }
    }
}
