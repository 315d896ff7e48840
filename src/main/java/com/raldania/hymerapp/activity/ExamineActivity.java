/*
 * Result screen for a submission that is under review or was rejected, chosen by an int extra
 * stored under TYPE. initView switches between the two status containers and sets the headline,
 * and for a rejection it fills in the reason from the FAIL_REASON extra. Both the back icon and
 * the right-hand done text simply close the screen.
 */
package com.raldania.hymerapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class ExamineActivity extends BaseActivity implements View.OnClickListener {

    public static final String TYPE = "type";
    public static final String FAIL_REASON = "fail_reason";
    /**
     * Values for the TYPE extra; callers put one of these as an int.
     */
    public static final int INIT = 1;
    public static final int FAIL = 2;
    ImageView titleImageLeft;
    TextView titleImageContent;
    TextView titleTextRight;
    TextView tvExamineOne;
    LinearLayout llExamineIng;
    TextView tvExamineFailReason;
    LinearLayout llExamineFail;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examine);
        ButterKnife.inject(this);
        initView();


    }

    private void initView() {
        titleImageLeft.setOnClickListener(this);
        titleImageContent.setText("信息提交");

        titleTextRight.setText("完成");
        titleTextRight.setTextColor(getResources().getColor(R.color.ping_bg));
        titleTextRight.setOnClickListener(this);


        // A missing or unknown TYPE gives the default 0, which matches neither case, so both
        // containers and the headline keep their layout state.
        switch (getIntent().getIntExtra(TYPE, 0)) {
            case INIT:
                llExamineFail.setVisibility(View.GONE);
                llExamineIng.setVisibility(View.VISIBLE);
                tvExamineOne.setText("签约认证审核中");


                break;
            case FAIL:
                llExamineFail.setVisibility(View.VISIBLE);
                llExamineIng.setVisibility(View.GONE);
                tvExamineOne.setText("签约失败");
                // A missing reason extra gives null, which setText shows as empty text.
                tvExamineFailReason.setText(getIntent().getStringExtra(FAIL_REASON));
                break;
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_image_left:
                finish();
                break;
            case R.id.title_text_right:
                finish();
                break;

        }
    }
}
