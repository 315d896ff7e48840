/*
 * Registration step that asks for an account name and passes it on to RegisterTwoActivity,
 * together with the mobile and inviteCode extras this screen was started with. A text watcher
 * enables the next button and shows the clear icon whenever the field holds any character. next
 * then checks the name before moving on.
 */
package com.raldania.hymerapp.login;

import android.content.Intent;
import android.os.Bundle;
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
import com.raldania.hymerapp.utils.ToastUtil;

public class RegisterSetAccountNameActivity extends BaseActivity implements View.OnClickListener {

    ImageView titleImageLeft;
    ImageView titleImageCancel;
    TextView titleImageContent;
    TextView titleTextRight;
    EditText etLoginAccountName;
    ImageView ivLoginAccountCancel;
    ImageView ivLoginAccountEye;
    LinearLayout llAccount;
    Button btnNext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_regisiter_set_account_name);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        titleImageContent.setText("手机快速注册");
        btnNext.setOnClickListener(this);
        etLoginAccountName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the raw length, so a field holding only spaces still enables the button;
                // next catches that case with its trimmed check.
                if (s.length() > 0) {
                    ivLoginAccountCancel.setVisibility(View.VISIBLE);
                    btnNext.setBackgroundResource(R.drawable.shape_login_bg);
                    btnNext.setEnabled(true);
                } else {
                    // GONE also frees the icon's space in the row.
                    ivLoginAccountCancel.setVisibility(View.GONE);
                    btnNext.setBackgroundResource(R.drawable.shape_login_unenable_bg);
                    btnNext.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ivLoginAccountCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                next();
                break;
            case R.id.iv_login_account_cancel:
                etLoginAccountName.setText("");
                break;
        }
    }

    private void next() {
        // The empty test trims but the length test does not. "abc   " passes both, since its
        // trimmed form is non-empty and its raw length is 6.
        if (TextUtils.isEmpty(etLoginAccountName.getText().toString().trim())) {
            ToastUtil.showShort(this, "请设置你的账号名称");
            return;
        }
        if (etLoginAccountName.getText().toString().length() < 6) {
            ToastUtil.showShort(this, "请输入6位以上的账号名称");
            return;
        }

        Intent tIntent = new Intent(this, RegisterTwoActivity.class);
        // The mobile and inviteCode extras are copied unchanged, so whatever the previous screen
        // sent, including a missing value, reaches RegisterTwoActivity as it is.
        tIntent.putExtra("mobile", getIntent().getStringExtra("mobile"));
        tIntent.putExtra("inviteCode", getIntent().getStringExtra("inviteCode"));
        // The untrimmed name is sent, so leading or trailing spaces stay part of it.
        tIntent.putExtra("accountName", etLoginAccountName.getText().toString());
        startActivity(tIntent);
    }
}
