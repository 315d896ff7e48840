/*
 * Runs the final step of a password reset. It reads the phone number, SMS code and user name
 * passed in by the previous screen, shows the user name, and sends the new password once both
 * entries match. On success it shows a toast and calls HyHelper.logout; on failure it shows the
 * server message. The intent extras are read once in initView and kept in fields for resetPassword
 * to send.
 */
package com.raldania.hymerapp.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.HyHelper;
import com.raldania.hymerapp.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPasswordTwoActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.title_image_left)
    ImageView titleImageLeft;
    @InjectView(R.id.title_image_content)
    TextView titleImageContent;
    @InjectView(R.id.title_image_right)
    ImageView titleImageRight;
    @InjectView(R.id.et_forget_password_two)
    EditText etForgetPasswordTwo;
    @InjectView(R.id.et_forget_password_two_again)
    EditText etForgetPasswordTwoAgain;
    @InjectView(R.id.bt_forget_password_two)
    Button btForgetPasswordTwo;
    @InjectView(R.id.tv_user_name)
    TextView tvUserName;
    private String mobile;
    private String code;
    private String userName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password_two);
        ButterKnife.inject(this);
        initView();
    }

    /**
     * Runs from onCreate after injection, so tvUserName is already bound when its text is set
     * here.
     */
    private void initView() {
        mobile = getIntent().getStringExtra("mobile");
        // The SMS code is read from the extra key code, so a caller must put it under that name.
        // It is later sent as smsCode in the reset request.
        code = getIntent().getStringExtra("code");
        userName = getIntent().getStringExtra("userName");
        tvUserName.setText("用户名：" + userName);
        titleImageLeft.setOnClickListener(this);
        titleImageContent.setText("重置密码");
        titleImageRight.setVisibility(View.INVISIBLE);
        btForgetPasswordTwo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_image_left:
                finish();
                break;
            case R.id.bt_forget_password_two:
                resetPassword();
                break;
        }
    }

    public void resetPassword() {
        String password = etForgetPasswordTwo.getText().toString();
        String passwordAgain = etForgetPasswordTwoAgain.getText().toString();
        // Both fields must be non-empty before they are compared, so two empty entries report an
        // empty password rather than passing as a match.
        if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(passwordAgain)) {
            // The comparison is exact and case-sensitive, so abc123 and ABC123 are rejected as
            // different.
            if (password.equals(passwordAgain)) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("mobile", mobile);
                    jsonObject.put("smsCode", code);
                    // The two entries are equal at this point, so sending passwordAgain is the
                    // same as sending password.
                    jsonObject.put("newPswd", passwordAgain);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The JSON body goes through RequestUtil.RequestProtocol before posting, and the
                // result comes back through BaseObserver's onSuccess or onError.
                RetrofitCreateHelper.getInstance().postJson("/admin/resetPswd", RequestUtil.RequestProtocol(jsonObject), new BaseObserver(mCompositeDisposable) {
                    @Override
                    public void onSuccess(String result) {
                        ToastUtil.showShort(mContext, "重置成功");
                        HyHelper.logout();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.showShort(mContext, msg);
                    }
                });
            } else {
                ToastUtil.showShort(this, "两次密码不一致");
            }
        } else {
            ToastUtil.showShort(this, "密码不能为空");
        }
    }
}
