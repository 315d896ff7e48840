/*
 * Binds the views of MerExpandInfoActivity's layout to that activity's fields and clears them
 * again. ButterKnife.inject(this) in the activity's onCreate leads to inject here, which finds
 * seventeen ids in the source and casts each view into its field. reset sets the same seventeen
 * fields back to null. initView reads titleImageContent and titleImageLeft straight after
 * injection, so inject has to finish before any field is used.
 */
package com.raldania.hymerapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class MerExpandInfoActivity$$ViewInjector {
    /**
     * Each step pairs one layout id with one field. The source is what the finder searches, here
     * the activity passed by ButterKnife.inject(this). The fields are package-private, so this
     * class, in the same package, can assign them directly.
     */
    public static void inject(ButterKnife.Finder finder, final MerExpandInfoActivity target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // the inflated layout, so a missing id stops injection rather than leaving a null field.
        view = finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
        // The cast throws ClassCastException if the layout gives this id a view of another type,
        // for example a TextView where an ImageView is declared.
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
        // The seven LinearLayouts from here on are the containers that getMerInfo hands to
        // ImageUtils.initDrawable, one for each picture value in the response.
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
    }

    /**
     * Drops every reference set by inject, so the activity stops holding these views; any use of
     * the fields after this throws NullPointerException.
     */
    public static void reset(MerExpandInfoActivity target) {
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
    }
}
