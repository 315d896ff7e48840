/*
 * Shows the result after a redemption succeeds. onCreate inflates the layout, binds the views with
 * ButterKnife, then calls initView. initView wires the click handlers and fills the labels from
 * the launching intent's "amount" and "name" extras. The order matters: inject must come after
 * setContentView so the ids can be found, and before initView, which uses the bound fields.
 */
package com.raldania.hymerapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.view.BorderTextView;

public class WriteoffSuccessActivity extends BaseActivity implements View.OnClickListener {

    public static final String PAY_PRICE = "pay_price";
    public static final String PAY_STATE = "pay_state";
    ImageView titleImageLeft;
    ImageView titleImageCancel;
    TextView titleImageContent;
    ImageView titleImageRight;
    TextView tvPaySuccess;
    TextView tvWriteOffName;
    TextView tvWriteOffPrice;
    TextView payNumber;
    BorderTextView complete;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_off_success_layout);
        // Fills titleImageLeft, complete and the other fields through the generated injector;
        // before this call they are all null.
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        complete.setOnClickListener(this);
        titleImageLeft.setOnClickListener(this);
        titleImageContent.setText("核销结果");

        initDate();
    }

    private void initDate() {
        // If the "amount" extra is missing, faceValue is null and the concatenation below shows
        // the text "null" after the label.
        String faceValue = getIntent().getStringExtra("amount");
        String productName = getIntent().getStringExtra("name");
        tvPaySuccess.setText("核销成功");
        tvWriteOffPrice.setText("商品面额:" + faceValue);
        tvWriteOffName.setText(productName);
        complete.setText("完成");
    }

    /**
     * A tap on complete closes the screen directly. A tap on the title's left image goes through
     * onBackPressed, so it follows whatever back handling the activity has.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.complete:
                finish();
                break;
            case R.id.title_image_left:
                onBackPressed();
                break;
        }
    }
}
