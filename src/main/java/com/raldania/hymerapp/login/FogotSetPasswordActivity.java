/*
 * Resets a forgotten password: the user types a new password, which is sent with the phone number
 * and code carried in the launching intent. onCreate inflates activity_login_regisiter_two, binds
 * the views, and then wires listeners in initView. The done button runs resetPassword, which
 * checks the length before posting. Success shows a toast and calls HyHelper.logout().
 */
package com.raldania.hymerapp.login;

import android.graphics.drawable.Drawable;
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
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.HyHelper;
import com.raldania.hymerapp.utils.ToastUtil;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FogotSetPasswordActivity extends BaseActivity implements android.view.View.OnClickListener {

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
    boolean  show;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_regisiter_two);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        titleImageLeft.setOnClickListener(this);
        // Sets the layout's title text to the forgot-password caption.
        titleImageContent.setText("忘记密码");
        btnDone.setOnClickListener(this);
        ivLoginPasswordCancel.setOnClickListener(this);
        ivLoginPasswordEye.setOnClickListener(this);
        etRegisterPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // The clear icon shows only while the field has text. The done button is enabled
                // either way, so empty input is caught by resetPassword instead.
                if (s.length() > 0) {
                    btnDone.setEnabled(true);
                    btnDone.setBackgroundResource(R.drawable.shape_login_bg);
                    ivLoginPasswordCancel.setVisibility(View.VISIBLE);
                } else {
                    btnDone.setEnabled(true);
                    btnDone.setBackgroundResource(R.drawable.shape_login_bg);
                    ivLoginPasswordCancel.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_done:
                resetPassword();
                break;
            case R.id.iv_login_password_cancel:
                etRegisterPassword.setText("");
                break;
            case R.id.iv_login_password_eye:
                // show tracks plain-text display. When it is true the field is masked again with
                // the closed eye; when false the password is revealed with the open eye.
                if (show) {
                    show = false;
                    Drawable drawableRight = getResources().getDrawable(R.drawable.eye_close);
                    ivLoginPasswordEye.setImageDrawable(drawableRight);
                    etRegisterPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    show = true;
                    Drawable drawableRight = getResources().getDrawable(R.drawable.eye_open);
                    ivLoginPasswordEye.setImageDrawable(drawableRight);
                    etRegisterPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end after the display mode changes.
                etRegisterPassword.setSelection(etRegisterPassword.length());
                break;
            case R.id.title_image_left:
                onBackPressed();
                break;
        }
    }

    /**
     * 重置密码
     */
    public void resetPassword() {
        // The password is trimmed before checking, so surrounding spaces neither count toward the
        // length nor get sent.
        String pwd = etRegisterPassword.getText().toString().trim();
        if(TextUtils.isEmpty(pwd)){
            ToastUtil.showShort(this,"密码不能为空");
            return;
        }
        // Length must be 8 to 20 characters inclusive. A 7-character password is rejected, 8 and
        // 20 pass, and 21 is rejected.
        if(pwd.length()< 8 || pwd.length()> 20){
            ToastUtil.showShort(this,"密码长度为8-20位");
            return;
        }
        JSONObject json = new JSONObject();
        try {
            // mobile and inviteCode are read from the launching intent, so the caller must supply
            // both extras; the inviteCode value is sent as smsCode. If an extra is missing, that
            // key is left out, because JSONObject.put with a null value removes the key.
            json.put("mobile",getIntent().getStringExtra("mobile"));
            json.put("smsCode",getIntent().getStringExtra("inviteCode"));
            json.put("newPswd",pwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestUtil.RequestProtocol(json);
        // No loading dialog is shown here. On success the user sees a toast and HyHelper.logout()
        // runs; on error the server message is shown as a toast. The activity itself is not
        // finished in either case.
        RetrofitCreateHelper.getInstance().postJson("/admin/resetPswd", body, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String string) {
                ToastUtil.showShort(mContext, "重置成功");
                HyHelper.logout();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }


}
