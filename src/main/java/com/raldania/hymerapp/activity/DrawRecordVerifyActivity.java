/*
 * Shows one withdrawal record for verification. The record arrives as a serializable extra, and
 * initView renders its code as a QR image along with the amount, the shop name and the formatted
 * apply date. The extra is read before initView, which depends on it.
 */
package com.raldania.hymerapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.CommissionDrawRecordRec;
import com.raldania.hymerapp.utils.DateUtils;
import com.raldania.hymerapp.utils.Tools;
import com.raldania.hymerapp.utils.ZXingUtils;

public class DrawRecordVerifyActivity extends BaseActivity {

    TextView mTvTitle;
    ImageView mIvGoods;
    TextView mTvApplyMoney;
    TextView mTvShopName;
    TextView mTvApplyTime;

    private CommissionDrawRecordRec.RebateList mRebateInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_record_verify);
        ButterKnife.inject(this);
        // Cast from the "verify_info" extra. It is null if the caller sent none, and an object of
        // another serializable type would throw ClassCastException here.
        mRebateInfo = (CommissionDrawRecordRec.RebateList) getIntent().getSerializableExtra("verify_info");
        initView();
    }

    @SuppressWarnings("all")
    private void initView() {
        mTvTitle.setText("提现记录验证");
        // With no record, only the title is set and the other views keep their layout defaults.
        if (null != mRebateInfo) {
            // The QR bitmap is requested at 260 by 260 from ZXingUtils.createQRImage.
            mIvGoods.setImageBitmap(ZXingUtils.createQRImage(mRebateInfo.code, 260, 260));
            mTvApplyMoney.setText("¥" + Tools.formatFenToYuan(mRebateInfo.applyRebateAmt));
            mTvShopName.setText(mRebateInfo.shopName);
            mTvApplyTime.setText(DateUtils.dateformat(mRebateInfo.applyDate));
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
