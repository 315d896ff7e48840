/*
 * Fills DrawRecordVerifyActivity's five view fields from its layout and sends back-icon clicks to
 * its onClick; reset nulls those five fields. Every lookup is required, so a layout missing any of
 * these ids makes inject fail at once rather than leave a field null.
 */
package com.raldania.hymerapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class DrawRecordVerifyActivity$$ViewInjector {
    /**
     * target is final so the click listener below can call it.
     */
    public static void inject(ButterKnife.Finder finder, final DrawRecordVerifyActivity target, Object source) {
        View view;
        target.mTvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mIvGoods = (ImageView) finder.findRequiredView(source, R.id.iv_goods, "field 'mIvGoods'");
        target.mTvApplyMoney = (TextView) finder.findRequiredView(source, R.id.tv_apply_money, "field 'mTvApplyMoney'");
        target.mTvShopName = (TextView) finder.findRequiredView(source, R.id.tv_shop_name, "field 'mTvShopName'");
        target.mTvApplyTime = (TextView) finder.findRequiredView(source, R.id.tv_apply_time, "field 'mTvApplyTime'");
        // The back icon is bound only for its click listener and has no field.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onClick(v);
                    }
                });
    }

    public static void reset(DrawRecordVerifyActivity target) {
        target.mTvTitle = null;
        target.mIvGoods = null;
        target.mTvApplyMoney = null;
        target.mTvShopName = null;
        target.mTvApplyTime = null;
    }
}
