/*
 * Binds each view field of CreateCashCouponActivity to its layout view by resource id, wires click
 * handling, and later clears those fields. inject looks up each id in source through the finder,
 * casts the result to the field's widget type and stores it on target. For the eight ids that also
 * appear in the activity's @OnClick list, it attaches a listener that forwards the clicked view to
 * target.onViewClicked. reset sets the same 27 fields back to null. inject has to run after the
 * layout is set, because every lookup requires the view to exist.
 */
package com.raldania.hymerapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class CreateCashCouponActivity$$ViewInjector {
    /**
     * Called once per target, with source holding the inflated layout. Every lookup is required,
     * so an id missing from the layout stops injection with an error that carries the description
     * text. A view of a different widget type fails at its cast.
     */
    public static void inject(ButterKnife.Finder finder, final CreateCashCouponActivity target, Object source) {
        // Reused for each view that needs both a field and a listener, so the listener goes on
        // exactly the view just stored in the field.
        View view;
        // The description names both the field and the click method, so a failed lookup reports
        // which binding broke.
        view = finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft' and method 'onViewClicked'");
        target.titleImageLeft = (ImageView) view;
        // Every listener in this method forwards to the same onViewClicked, which tells the eight
        // clickable views apart by id. A new clickable view needs its id in both the @OnClick list
        // and that method's switch.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        // p0 is the clicked view itself, so its getId() matches the id looked up
                        // just above.
                        target.onViewClicked(p0);
                    }
                });
        // Views that are only displayed are found and cast in one step, with no listener.
        target.titleImageContent = (TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
        view = finder.findRequiredView(source, R.id.tv_create_coupon, "field 'tvCreateCoupon' and method 'onViewClicked'");
        target.tvCreateCoupon = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        target.tvDateType = (TextView) finder.findRequiredView(source, R.id.tv_date_type, "field 'tvDateType'");
        target.tvDateTypeValue = (TextView) finder.findRequiredView(source, R.id.tv_date_type_value, "field 'tvDateTypeValue'");
        target.ivDateTypeArrow = (ImageView) finder.findRequiredView(source, R.id.iv_date_type_arrow, "field 'ivDateTypeArrow'");
        // The click target is the whole date-type row, not the text or arrow inside it. The
        // start-time and end-time rows below follow the same pattern.
        view = finder.findRequiredView(source, R.id.rl_date_type, "field 'rlDateType' and method 'onViewClicked'");
        target.rlDateType = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        target.tvStartTime = (TextView) finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
        target.tvStartTimeValue = (TextView) finder.findRequiredView(source, R.id.tv_start_time_value, "field 'tvStartTimeValue'");
        target.ivStartTimeArrow = (ImageView) finder.findRequiredView(source, R.id.iv_start_time_arrow, "field 'ivStartTimeArrow'");
        view = finder.findRequiredView(source, R.id.rl_start_time, "field 'rlStartTime' and method 'onViewClicked'");
        target.rlStartTime = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        target.tvEndTime = (TextView) finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
        target.tvEndTimeValue = (TextView) finder.findRequiredView(source, R.id.tv_end_time_value, "field 'tvEndTimeValue'");
        target.ivEndTimeArrow = (ImageView) finder.findRequiredView(source, R.id.iv_end_time_arrow, "field 'ivEndTimeArrow'");
        view = finder.findRequiredView(source, R.id.rl_end_time, "field 'rlEndTime' and method 'onViewClicked'");
        target.rlEndTime = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        // llTime and rlDay are the two containers the activity shows one at a time, depending on
        // the chosen validity mode.
        target.llTime = (LinearLayout) finder.findRequiredView(source, R.id.ll_time, "field 'llTime'");
        target.tvDay = (TextView) finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
        target.tvDayUnit = (TextView) finder.findRequiredView(source, R.id.tv_day_unit, "field 'tvDayUnit'");
        target.rlDay = (RelativeLayout) finder.findRequiredView(source, R.id.rl_day, "field 'rlDay'");
        view = finder.findRequiredView(source, R.id.rl_use_setting, "field 'rlUseSetting' and method 'onViewClicked'");
        target.rlUseSetting = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.rl_down_setting, "field 'rlDownSetting' and method 'onViewClicked'");
        target.rlDownSetting = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        // The four input fields whose trimmed text the activity validates and sends when saving.
        target.etCouponName = (EditText) finder.findRequiredView(source, R.id.et_coupon_name, "field 'etCouponName'");
        target.etCouponPrice = (EditText) finder.findRequiredView(source, R.id.et_coupon_price, "field 'etCouponPrice'");
        target.etCouponCount = (EditText) finder.findRequiredView(source, R.id.et_coupon_count, "field 'etCouponCount'");
        target.etDay = (EditText) finder.findRequiredView(source, R.id.et_day, "field 'etDay'");
        // A click on tvCloseTip hides rlTip, which is bound right after it.
        view = finder.findRequiredView(source, R.id.tv_close_tip, "field 'tvCloseTip' and method 'onViewClicked'");
        target.tvCloseTip = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        target.rlTip = (RelativeLayout) finder.findRequiredView(source, R.id.rl_tip, "field 'rlTip'");
    }

    /**
     * Drops every reference stored by inject, field for field. Listeners already attached to the
     * views are not removed here.
     */
    public static void reset(CreateCashCouponActivity target) {
        target.titleImageLeft = null;
        target.titleImageContent = null;
        target.tvCreateCoupon = null;
        target.tvDateType = null;
        target.tvDateTypeValue = null;
        target.ivDateTypeArrow = null;
        target.rlDateType = null;
        target.tvStartTime = null;
        target.tvStartTimeValue = null;
        target.ivStartTimeArrow = null;
        target.rlStartTime = null;
        target.tvEndTime = null;
        target.tvEndTimeValue = null;
        target.ivEndTimeArrow = null;
        target.rlEndTime = null;
        target.llTime = null;
        target.tvDay = null;
        target.tvDayUnit = null;
        target.rlDay = null;
        target.rlUseSetting = null;
        target.rlDownSetting = null;
        target.etCouponName = null;
        target.etCouponPrice = null;
        target.etCouponCount = null;
        target.etDay = null;
        target.tvCloseTip = null;
        target.rlTip = null;
    }
}
