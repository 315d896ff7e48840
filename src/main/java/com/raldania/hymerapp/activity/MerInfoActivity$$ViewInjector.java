/*
 * Binds the views of MerInfoActivity's layout to that activity's fields and clears them again.
 * ButterKnife.inject(this) in onCreate leads to inject, which finds twenty-five ids in the source
 * and casts each view into its field. reset sets the same twenty-five fields back to null. The
 * first seventeen ids and types match those bound for MerExpandInfoActivity. The last eight add
 * the business-scope, date, legal card number and settlement account views.
 */
package com.raldania.hymerapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class MerInfoActivity$$ViewInjector {
    /**
     * Fields are assigned in the order listed here, not in the order the activity declares them.
     * The order does not matter, because each step writes only its own field.
     */
    public static void inject(ButterKnife.Finder finder, final MerInfoActivity target, Object source) {
        View view;
        // findRequiredView stops injection with an error naming the quoted field when an id is
        // missing from activity_mer_info, so no field is left null without notice.
        view = finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
        // A view of another class under this id would make the cast throw ClassCastException.
        target.titleImageLeft = (ImageView) view;
        view = finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
        target.titleImageContent = (TextView) view;
        view = finder.findRequiredView(source, R.id.title_image_right, "field 'titleImageRight'");
        target.titleImageRight = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_mer_info_name, "field 'tvMerInfoName'");
        target.tvMerInfoName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_mer_info_jc, "field 'tvMerInfoJc'");
        target.tvMerInfoJc = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_mer_info_type, "field 'tvMerInfoType'");
        target.tvMerInfoType = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_mer_info_address, "field 'tvMerInfoAddress'");
        target.tvMerInfoAddress = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_mer_info_contact, "field 'tvMerInfoContact'");
        target.tvMerInfoContact = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_mer_info_contact_mobile, "field 'tvMerInfoContactMobile'");
        target.tvMerInfoContactMobile = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_mer_info_legal, "field 'tvMerInfoLegal'");
        target.tvMerInfoLegal = (TextView) view;
        // The seven picture containers that initData hands to ImageUtils.initDrawable.
        view = finder.findRequiredView(source, R.id.ll_one, "field 'llOne'");
        target.llOne = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_two, "field 'llTwo'");
        target.llTwo = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_three, "field 'llThree'");
        target.llThree = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_four, "field 'llFour'");
        target.llFour = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_five, "field 'llFive'");
        target.llFive = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_six, "field 'llSix'");
        target.llSix = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_seven, "field 'llSeven'");
        target.llSeven = (LinearLayout) view;
        // From here on are the text views that only MerInfoActivity binds: business scope, the
        // start-to-end date line, legal card number and the five settlement account fields filled
        // from the response.
        view = finder.findRequiredView(source, R.id.tv_mer_info_range, "field 'tvMerInfoRange'");
        target.tvMerInfoRange = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_mer_info_data, "field 'tvMerInfoData'");
        target.tvMerInfoData = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_mer_info_legal_card_num, "field 'tvMerInfoLegalCardNum'");
        target.tvMerInfoLegalCardNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_mer_info_account, "field 'tvMerInfoAccount'");
        target.tvMerInfoAccount = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_mer_info_account_name, "field 'tvMerInfoAccountName'");
        target.tvMerInfoAccountName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_mer_info_account_code, "field 'tvMerInfoAccountCode'");
        target.tvMerInfoAccountCode = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_mer_info_bank_union, "field 'tvMerInfoBankUnion'");
        target.tvMerInfoBankUnion = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_mer_info_bank_name, "field 'tvMerInfoBankName'");
        target.tvMerInfoBankName = (TextView) view;
    }

    /**
     * Clears all twenty-five references set by inject, so the activity no longer holds any of
     * these views; using a field after this throws NullPointerException.
     */
    public static void reset(MerInfoActivity target) {
        target.titleImageLeft = null;
        target.titleImageContent = null;
        target.titleImageRight = null;
        target.tvMerInfoName = null;
        target.tvMerInfoJc = null;
        target.tvMerInfoType = null;
        target.tvMerInfoAddress = null;
        target.tvMerInfoContact = null;
        target.tvMerInfoContactMobile = null;
        target.tvMerInfoLegal = null;
        target.llOne = null;
        target.llTwo = null;
        target.llThree = null;
        target.llFour = null;
        target.llFive = null;
        target.llSix = null;
        target.llSeven = null;
        target.tvMerInfoRange = null;
        target.tvMerInfoData = null;
        target.tvMerInfoLegalCardNum = null;
        target.tvMerInfoAccount = null;
        target.tvMerInfoAccountName = null;
        target.tvMerInfoAccountCode = null;
        target.tvMerInfoBankUnion = null;
        target.tvMerInfoBankName = null;
    }
}
