/*
 * Lets the user pick a per-customer limit from 1 to 5 and hands it back to the caller as the
 * customerLimit result extra. onCreate takes a positive customerLimit extra as the starting value,
 * and the picker preselects it. finish always sets RESULT_OK with the current value, including
 * when the user leaves via the back image.
 */
package com.raldania.hymerapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.OptionPicker;

import com.raldania.hymerapp.R;

/**
 * Describe:下发设置
 */
public class DownSettingActivity extends BaseActivity {
    ImageView titleImageLeft;
    TextView titleImageContent;
    TextView tvDownLimitValue;
    TextView tvEveryoneLimitValue;
    /**
     * Set only by a positive extra or by the picker's index plus one. It defaults to 1 when the
     * extra is missing or not positive.
     */
    private int customerLimit = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_down_setting);
        ButterKnife.inject(this);
        initView();
        // An extra of 0 or below, or no extra at all (read as -1), keeps the default of 1 and
        // leaves the text view showing its layout value.
        if (getIntent().getIntExtra("customerLimit",-1)>0){
            customerLimit =  getIntent().getIntExtra("customerLimit",-1);
            tvEveryoneLimitValue.setText(customerLimit+"张");
        }
    }

    private void initView() {
        titleImageContent.setText("下发设置");

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_image_left:
                finish();
                break;
            case R.id.rl_everyone_limit:
                showEveryOneLimitPick();
                break;
        }
    }

    private void showEveryOneLimitPick() {
        String[] everyOneItem = new String[]{"1张", "2张", "3张", "4张", "5张"};
        OptionPicker picker = new OptionPicker(this, everyOneItem);
        // Example: a limit of 3 preselects index 2, and picking index 4 then stores 5.
        picker.setSelectedIndex(customerLimit - 1);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                customerLimit = index+1;
                tvEveryoneLimitValue.setText(item);
            }
        });
        picker.show();
    }


    @Override
    public void finish() {
        Intent intent = new Intent();
        // customerLimit never drops below 1, so this extra is always put.
        if (customerLimit>0) {
            intent.putExtra("customerLimit",customerLimit);
        }
        setResult(RESULT_OK,intent);
        super.finish();
    }
}
