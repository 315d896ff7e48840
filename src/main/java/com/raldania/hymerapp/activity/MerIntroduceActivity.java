/*
 * Shows a merchant introduction screen with a title bar and a register button. onCreate sets the
 * layout, lets ButterKnife fill the view fields, then initView wires clicks to onClick, which
 * either closes the screen or opens registration.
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

/**
 * 和悦商户简介
 */
public class MerIntroduceActivity extends BaseActivity implements View.OnClickListener {
    ImageView titleImageLeft;
    TextView titleImageContent;
    ImageView titleImageRight;
    Button btRegisterOne;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduce);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        titleImageLeft.setOnClickListener(this);
        titleImageContent.setText("和悦商户简介");
        // INVISIBLE rather than GONE keeps the right icon's space in the layout.
        titleImageRight.setVisibility(View.INVISIBLE);
        btRegisterOne.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_image_left:
                //点击返回
                finish();
                break;
            case R.id.bt_register_one:
                // The introduction is not finished, so it stays on the back stack and backing out
                // of registration returns here.
                Intent intent = new Intent(this, RegisterActivity.class);
                startActivity(intent);
                break;
        }
    }
}
