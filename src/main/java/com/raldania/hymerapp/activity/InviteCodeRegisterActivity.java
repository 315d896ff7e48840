/*
 * Shows a read-only referral code screen. onCreate sets the layout, binds the views through
 * ButterKnife, then initView fills the title and label with fixed text and shows the code from the
 * intent extra "code". The back arrow is the only click that does anything: it closes the screen.
 */
package com.raldania.hymerapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

/**
 * 邀请码注册
 */
public class InviteCodeRegisterActivity extends BaseActivity implements View.OnClickListener {

    ImageView titleImageLeft;

    TextView titleImageContent;

    ImageView titleImageRight;
    TextView tvInviteCode;

    LinearLayout llHaoyouTuijianma;
    TextView tvOne;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_code);

        // Injection must come after setContentView, since the view lookups search the layout just
        // set.
        ButterKnife.inject(this);
        initView();

    }

    private void initView() {
        titleImageLeft.setOnClickListener(this);
        titleImageContent.setText("推荐码");
        llHaoyouTuijianma.setOnClickListener(this);
        tvOne.setText("推荐码");
        llHaoyouTuijianma.setVisibility(View.GONE);
        // A missing "code" extra gives null, which setText shows as empty text.
        tvInviteCode.setText(getIntent().getStringExtra("code"));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_image_left:
                finish();
                break;
        }
    }
}
