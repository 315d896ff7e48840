/*
 * Binds the view fields of ChannelDetailsActivity to views in its inflated layout, and unbinds
 * them again. inject looks up each view by resource id, casts it to the field's declared type and
 * stores it in the target. ButterKnife.inject in the activity's onCreate reaches this class, and
 * it must run after setContentView because the views have to exist before they can be found. reset
 * nulls the same eighteen fields, so the activity no longer holds any views afterwards.
 */
package com.raldania.hymerapp.activity;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class ChannelDetailsActivity$$ViewInjector {
    /**
     * source is the object the finder searches, which is the activity itself when
     * ButterKnife.inject(this) is used. Every lookup is required: ButterKnife's finder throws and
     * names the quoted field when an id is missing. A layout that lacks any of these ids therefore
     * fails here, not later with a null field. A view whose class doesn't match its field's type
     * fails its cast here with a ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.activity.ChannelDetailsActivity target, Object source) {
        target.titleImageLeft = (android.widget.ImageView) finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
        target.titleImageCancel = (android.widget.ImageView) finder.findRequiredView(source, R.id.title_image_cancel, "field 'titleImageCancel'");
        target.titleImageContent = (android.widget.TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
        target.titleImageRight = (android.widget.ImageView) finder.findRequiredView(source, R.id.title_image_right, "field 'titleImageRight'");
        target.ivHead = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
        target.tvCompany = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
        target.tvIntroduce = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce'");
        target.tvType = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvContent = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.ivLeft = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
        target.tvStartDate = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate'");
        target.tvEndDate = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate'");
        target.tvCreateTime = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
        target.btnJoin = (android.widget.Button) finder.findRequiredView(source, R.id.btn_join, "field 'btnJoin'");
        target.tvTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.llZizhi = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_zizhi, "field 'llZizhi'");
        target.llPhone = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone'");
        target.llBottom = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    }

    /**
     * Clears every field that inject set, in the same order. After this, any use of these fields
     * in the activity will hit a null.
     */
    public static void reset(com.raldania.hymerapp.activity.ChannelDetailsActivity target) {
        target.titleImageLeft = null;
        target.titleImageCancel = null;
        target.titleImageContent = null;
        target.titleImageRight = null;
        target.ivHead = null;
        target.tvCompany = null;
        target.tvIntroduce = null;
        target.tvType = null;
        target.tvContent = null;
        target.ivLeft = null;
        target.tvStartDate = null;
        target.tvEndDate = null;
        target.tvCreateTime = null;
        target.btnJoin = null;
        target.tvTitle = null;
        target.llZizhi = null;
        target.llPhone = null;
        target.llBottom = null;
    }
}
