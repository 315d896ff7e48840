/*
 * Second registration step: the user chooses a password and the account is created on the server.
 * onCreate inflates the layout and binds the views, then initView wires the clear icon, the eye
 * icon and the done button to onClick. register checks the password length and sends it with the
 * account name and mobile carried in the launching Intent. On success it stores any returned token
 * and opens the main screen, or opens the login screen when no token comes back. The show field is
 * read and flipped only by the eye-icon branch of onClick.
 */
package com.raldania.hymerapp.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.activity.BaseActivity;
import com.raldania.hymerapp.activity.MainActivity;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.HyHelper;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterTwoActivity extends BaseActivity implements View.OnClickListener {

    ImageView titleImageLeft;
    ImageView titleImageCancel;
    TextView titleImageContent;
    TextView titleTextRight;
    TextView tvTitle;

    EditText etRegisterPassword;
    ImageView ivLoginPasswordCancel;
    ImageView ivLoginPasswordEye;
    LinearLayout llPassword;
    TextView tvPasswordTips;
    Button btnDone;

    /**
     * Starts false, so the first tap on the eye takes the else branch and reveals the password.
     */
    boolean show;//密码的显示与隐藏

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_regisiter_two);
        // Binding must come before initView, because initView dereferences the bound fields.
        ButterKnife.inject(this);
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        titleImageContent.setText("手机快速注册");
        btnDone.setOnClickListener(this);

        etRegisterPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear icon is visible only while the field holds text. Emptying the field
                // with the clear icon also lands here and hides the icon.
                if (charSequence.length() > 0) {
                    ivLoginPasswordCancel.setVisibility(View.VISIBLE);
                } else {
                    ivLoginPasswordCancel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ivLoginPasswordCancel.setOnClickListener(this);
        ivLoginPasswordEye.setOnClickListener(this);
    }

    /**
     * 注册
     */
    private void register() {
        String password = etRegisterPassword.getText().toString();
        // Both bounds are inclusive: 8 to 20 characters pass, while 7 or 21 show a toast and send
        // nothing.
        if (password.length() < 8 || password.length() > 20) {
            ToastUtil.showShort(mContext, "密码格式不对");
            return;
        }
        JSONObject mJson = new JSONObject();
        try {
            // getStringExtra gives null when the extra is missing, and JSONObject.put with a null
            // value leaves the key out of the body.
            mJson.put("userName",getIntent().getStringExtra("accountName"));
            mJson.put("password",password);
            mJson.put("mobile",getIntent().getStringExtra("mobile"));
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        RequestBody body = RequestUtil.RequestProtocol("1.1", true, mJson);
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/admin/register", body, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String data) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // If parsing fails, jsonObject stays null and myToken is null. optString returns
                // an empty string when there is no token key. Either case goes to
                // AccountLoginActivity.
                String myToken = jsonObject == null ? null : jsonObject.optString("token");
                Intent intent = new Intent();
                if (!TextUtils.isEmpty(myToken)) {
                    HyHelper.setToken(myToken);
                    intent.setClass(mContext, MainActivity.class);
                } else {
                    intent.setClass(mContext, AccountLoginActivity.class);
                }
                // Clearing the task means Back from the next screen cannot return to any
                // registration step. finish also ends this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(int errorCode, String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_done:
                register();
                break;
            case R.id.iv_login_password_cancel://取消
                // Setting empty text fires onTextChanged with length 0, which hides this clear
                // icon.
                etRegisterPassword.setText("");
                break;
            case R.id.iv_login_password_eye://小眼睛
                // show holds the current state: true means plain text, so this branch masks the
                // password and sets the closed-eye icon.
                if (show) {
                    show = false;
                    ivLoginPasswordEye.setImageDrawable(getResources().getDrawable(R.drawable.eye_close));
                    //当前为显示状态，切换为隐藏密码
                    etRegisterPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    show = true;
                    ivLoginPasswordEye.setImageDrawable(getResources().getDrawable(R.drawable.eye_open));
                    //否则显示密码
                    etRegisterPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                //下面这句是为了保证光标在EditText尾部
                etRegisterPassword.setSelection(etRegisterPassword.length());
                break;
            default:
                break;
        }
    }
}
