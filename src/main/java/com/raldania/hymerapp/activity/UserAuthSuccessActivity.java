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
 * Tells the user that the personal authentication is done. Reached from the my tab when it is
 * already done, or at the end of the flow with the extra "isFrom" = "bank"; that flow's screens are
 * then closed on the way back to the main screen.
 */
public class UserAuthSuccessActivity extends BaseActivity implements View.OnClickListener {

    ImageView titleImageLeft;
    TextView titleImageContent;
    ImageView titleImageRight;
    Button btUserAuthFinish;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_auth_success);
        ButterKnife.inject(this);
        titleImageContent.setText("实名认证");
        titleImageRight.setVisibility(View.GONE);
        titleImageLeft.setOnClickListener(this);
        btUserAuthFinish.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_image_left:
            case R.id.bt_user_auth_finish:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if ("bank".equals(getIntent().getStringExtra("isFrom"))) {
            // Drops the liveness, ID and bank card screens that led here.
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        finish();
    }
}
