/*
 * Binds SettlementInformationAuthActivity's view fields to the views with matching ids in source.
 * It also routes clicks on the nature row, bank-name row, upload row and submit button to
 * target.onViewClicked. ButterKnife.inject(this) in the activity's onCreate reaches inject, so the
 * fields are usable only after setContentView and that call. reset nulls every bound field again.
 * Each findRequiredView call gets a text naming the field and method, which the finder puts in its
 * error when the id is absent from the layout.
 */
package com.raldania.hymerapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class SettlementInformationAuthActivity$$ViewInjector {
    /**
     * Each listener forwards the clicked view itself, so onViewClicked tells the four rows apart
     * by view.getId(). The casts fail with ClassCastException if the layout changes a view's type;
     * for example, the view with id tv_submit must stay a Button.
     */
    public static void inject(ButterKnife.Finder finder, final SettlementInformationAuthActivity target, Object source) {
        View view;
        target.tvMerNature = (TextView) finder.findRequiredView(source, R.id.tv_mer_nature, "field 'tvMerNature'");
        view = finder.findRequiredView(source, R.id.ll_mer_nature, "field 'llMerNature' and method 'onViewClicked'");
        target.llMerNature = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etBankAccount = (EditText) finder.findRequiredView(source, R.id.et_bank_account, "field 'etBankAccount'");
        target.etBankCard = (EditText) finder.findRequiredView(source, R.id.et_bank_card, "field 'etBankCard'");
        target.tvBankName = (TextView) finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
        view = finder.findRequiredView(source, R.id.ll_bank_name, "field 'llBankName' and method 'onViewClicked'");
        target.llBankName = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etMobile = (EditText) finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'");
        target.tvUploadSettlePic = (TextView) finder.findRequiredView(source, R.id.tv_upload_settle_pic, "field 'tvUploadSettlePic'");
        target.ivSettlePic = (ImageView) finder.findRequiredView(source, R.id.iv_settle_pic, "field 'ivSettlePic'");
        view = finder.findRequiredView(source, R.id.ll_upload_settle_pic, "field 'llUploadSettlePic' and method 'onViewClicked'");
        target.llUploadSettlePic = (LinearLayout) view;
        view.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = (Button) view;
        view.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears all eleven bound references, including the four clickable ones. Listeners already set
     * on the views are left in place, and they hold target through the anonymous classes.
     */
    public static void reset(SettlementInformationAuthActivity target) {
        target.tvMerNature = null;
        target.llMerNature = null;
        target.etBankAccount = null;
        target.etBankCard = null;
        target.tvBankName = null;
        target.llBankName = null;
        target.etMobile = null;
        target.tvUploadSettlePic = null;
        target.ivSettlePic = null;
        target.llUploadSettlePic = null;
        target.tvSubmit = null;
    }
}
