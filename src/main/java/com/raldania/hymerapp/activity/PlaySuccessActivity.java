/*
 * Shows the outcome of a scan or coupon transaction from values in the launching intent, and
 * closes when its button is pressed. initView reads the success flag and order type, and initDate
 * fills the title, amount, time and button text for each of the four combinations. Any other order
 * type leaves the texts as the layout defines them.
 */
package com.raldania.hymerapp.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.view.BorderTextView;

public class PlaySuccessActivity extends BaseActivity implements View.OnClickListener{


    public static final String PAY_PRICE="pay_price";
    public static final String PAY_STATE="pay_state";

    TextView tvPaySuccess;
    TextView payPrice;
    TextView payDate;
    TextView payNumber;
    BorderTextView complete;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_success_layout);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        complete.setOnClickListener(this);
        // A missing PAY_STATE extra reads as false, so the screen then shows the failure layout.
        Boolean paySuccess = getIntent().getBooleanExtra(PAY_STATE, false);
        String orderType = getIntent().getStringExtra("orderType");
        initDate(paySuccess,orderType);
    }

    private void initDate(Boolean paySuccess, String orderType) {

        // Scan success shows the amount and time; coupon success hides the amount view but keeps
        // its space (INVISIBLE) and shows only the time.
        if (paySuccess) {
            if ("scan".equals(orderType)) {
                String amount = getIntent().getStringExtra("amount");
                String time = getIntent().getStringExtra("time");
                tvPaySuccess.setText("交易成功");
                payPrice.setText(amount);
                payDate.setText("交易时间：" + time);
                complete.setText("完成");
            }

            if ("coupon".equals(orderType)){
                String time = getIntent().getStringExtra("time");
                tvPaySuccess.setText("交易成功");
                payPrice.setVisibility(View.INVISIBLE);
                payDate.setText("交易时间：" + time);
                complete.setText("完成");
            }
        }else {
            if ("scan".equals(orderType)) {
                String failReason = getIntent().getStringExtra("failReason");
                // setCompoundDrawables draws nothing for a drawable without bounds, so its bounds
                // are set here to its minimum width and height.
                Drawable drawable = getResources().getDrawable(R.drawable.pay_fail);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPaySuccess.setCompoundDrawables(drawable, null, null, null);
                tvPaySuccess.setText("交易失败");
                // On failure the time row is removed from the layout (GONE), and the price view
                // shows the failure reason instead of an amount.
                payDate.setVisibility(View.GONE);
                payPrice.setText(failReason);
                complete.setText("重新交易");
            }
            if ("coupon".equals(orderType)){
                String failReason = getIntent().getStringExtra("failReason");
                Drawable drawable = getResources().getDrawable(R.drawable.pay_fail);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPaySuccess.setCompoundDrawables(drawable, null, null, null);
                tvPaySuccess.setText("交易失败");
                payDate.setVisibility(View.GONE);
                payPrice.setText(failReason);
                complete.setText("重新交易");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The button only finishes the screen, both after success and under the retry text shown
        // after failure.
        switch (v.getId()) {
            case R.id.complete:
                finish();
                break;
        }
    }
}
