/*
 * Binds the home fragment's view fields to views in an inflated layout and clears them again.
 * inject does one lookup per field through the ButterKnife finder, searching source by resource ID
 * and casting the result to the field's declared type. reset sets the same 22 fields back to null.
 * inject must run before any code reads those fields, and after reset any access to them throws
 * NullPointerException until inject runs again. Views the fragment reaches only through
 * findViewById, such as tv_recode or iv_fi_one, are not bound here.
 */
package com.raldania.hymerapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.youth.banner.Banner;

public class MainHomeFragmentNew$$ViewInjector {
    /**
     * Each lookup uses findRequiredView, which fails instead of returning null when the ID is
     * absent from source. The quoted description names the target field so that failure points to
     * the binding that broke. The lookups run in a fixed order, so the first missing view stops
     * the rest.
     */
    public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.fragment.MainHomeFragmentNew target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_mer_name, "field 'tvMerName'");
        // The cast trusts the layout: if the element with this ID is a different widget class, the
        // cast throws ClassCastException here rather than later.
        target.tvMerName = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_kefu, "field 'ivKefu'");
        target.ivKefu = (ImageView) view;
        view = finder.findRequiredView(source, R.id.iv_dingdan, "field 'ivDingdan'");
        target.ivDingdan = (ImageView) view;
        view = finder.findRequiredView(source, R.id.iv_tongzhi, "field 'ivTongzhi'");
        target.ivTongzhi = (ImageView) view;
        view = finder.findRequiredView(source, R.id.ll_scan, "field 'llScan'");
        target.llScan = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_receipt_code, "field 'llReceiptCode'");
        target.llReceiptCode = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon'");
        target.llCoupon = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
        target.llTop = (LinearLayout) view;
        // The three period indicators (today, week, month) are stored as plain View with no cast,
        // so any widget type in the layout fits these fields.
        view = finder.findRequiredView(source, R.id.view_today, "field 'viewToday'");
        target.viewToday = view;
        view = finder.findRequiredView(source, R.id.ll_today, "field 'llToday'");
        target.llToday = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.view_week, "field 'viewWeek'");
        target.viewWeek = view;
        view = finder.findRequiredView(source, R.id.ll_week, "field 'llWeek'");
        target.llWeek = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.view_month, "field 'viewMonth'");
        target.viewMonth = view;
        view = finder.findRequiredView(source, R.id.ll_month, "field 'llMonth'");
        target.llMonth = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_account_shishou, "field 'tvAccountShishou'");
        target.tvAccountShishou = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_account_yingshou, "field 'tvAccountYingshou'");
        target.tvAccountYingshou = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_total_voucher, "field 'tvTotalVoucher'");
        target.tvTotalVoucher = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_total_order, "field 'tvTotalOrder'");
        target.tvTotalOrder = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_voucher_number, "field 'tvVoucherNumber'");
        target.tvVoucherNumber = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_payment_number, "field 'tvPaymentNumber'");
        target.tvPaymentNumber = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_dingpu, "field 'llDingpu'");
        target.llDingpu = (LinearLayout) view;
        // The banner widget comes from the com.youth.banner library; the fragment configures and
        // starts it only after ad data has loaded.
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = (Banner) view;
    }

    /**
     * Clears exactly the fields that inject assigns, so the fragment holds no references to a
     * destroyed view hierarchy.
     */
    public static void reset(com.raldania.hymerapp.fragment.MainHomeFragmentNew target) {
        target.tvMerName = null;
        target.ivKefu = null;
        target.ivDingdan = null;
        target.ivTongzhi = null;
        target.llScan = null;
        target.llReceiptCode = null;
        target.llCoupon = null;
        target.llTop = null;
        target.viewToday = null;
        target.llToday = null;
        target.viewWeek = null;
        target.llWeek = null;
        target.viewMonth = null;
        target.llMonth = null;
        target.tvAccountShishou = null;
        target.tvAccountYingshou = null;
        target.tvTotalVoucher = null;
        target.tvTotalOrder = null;
        target.tvVoucherNumber = null;
        target.tvPaymentNumber = null;
        target.llDingpu = null;
        target.banner = null;
    }
}
