/*
 * Shows the registration result screen. onCreate sets the layout, binds views and wires the back
 * icon and login link, and both of them open AccountLoginActivity and close this screen.
 */
package com.raldania.hymerapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.login.AccountLoginActivity;

public class RegisterSuccessActivity extends BaseActivity implements View.OnClickListener {

    ImageView titleImageLeft;
    TextView titleImageContent;
    ImageView titleImageRight;
    TextView tvLogin;

    /**
     * RegisterActivity uses this as the intent extra key for the contact mobile; nothing in this
     * class reads that extra.
     */
    public static String CONTRACT_MOBILE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_success);
        ButterKnife.inject(this);
        initView();
    }


    private void initView() {
        titleImageLeft.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        titleImageContent.setText("注册结果");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_image_left:
                startActivity(new Intent(this, AccountLoginActivity.class));
                finish();
                break;
            case R.id.tv_login:
                startActivity(new Intent(this, AccountLoginActivity.class));
                finish();
                break;

        }
    }
}
