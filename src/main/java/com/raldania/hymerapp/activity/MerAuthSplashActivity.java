/*
 * Shows an introductory certification screen whose back arrow closes it and whose next button
 * records a flag and moves on to MerAuthActivity. Both views share the activity's single click
 * handler, which dispatches on view id.
 */
package com.raldania.hymerapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.utils.SPUtils;

public class MerAuthSplashActivity extends BaseActivity implements View.OnClickListener {
    ImageView titleImageLeft;
    TextView titleImageContent;
    ImageView titleImageRight;
    Button btAuthSplashNext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mer_auth_splash);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        titleImageLeft.setOnClickListener(this);
        titleImageContent.setText("商户认证中心");
        btAuthSplashNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_image_left:
                finish();
                break;
            case R.id.bt_auth_splash_next:
                // The isMerAuthSplash flag is saved before the hub starts, and finish() then
                // removes this screen so going back from the hub does not return here.
                SPUtils.getInstance().putBoolean("isMerAuthSplash", true);
                startActivity(new Intent(this, MerAuthActivity.class));
                finish();
                break;
        }
    }
}
