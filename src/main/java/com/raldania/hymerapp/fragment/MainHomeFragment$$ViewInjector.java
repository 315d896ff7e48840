/*
 * Binds the views of the MainHomeFragment layout to the fragment's fields, and clears those fields
 * again. inject finds each view by its resource id in source through the ButterKnife finder. It
 * casts the view to the field's declared type and stores it on the fragment, and reset sets the
 * same thirty fields back to null. inject must run before the fragment reads any of these fields,
 * because its initView uses them directly without null checks.
 */
package com.raldania.hymerapp.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * Assigns the fragment's fields directly, which works only because those fields are
 * package-private and this class sits in the same package as MainHomeFragment.
 */
public class MainHomeFragment$$ViewInjector {
  /**
   * Fills all thirty view fields from source, which may be the fragment's root view or another
   * object the finder can search. findRequiredView throws if an id is absent, and the quoted
   * string names the field in that error, so a layout missing any of these ids fails here rather
   * than later.
   */
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.fragment.MainHomeFragment target, Object source) {
    // Each cast must match both the widget type in the layout and the field type in
    // MainHomeFragment, otherwise this line throws ClassCastException.
    target.tvMerName = (TextView) finder.findRequiredView(source, R.id.tv_mer_name, "field 'tvMerName'");
    target.llScan = (LinearLayout) finder.findRequiredView(source, R.id.ll_scan, "field 'llScan'");
    target.llReceiptCode = (LinearLayout) finder.findRequiredView(source, R.id.ll_receipt_code, "field 'llReceiptCode'");
    target.llCoupon = (LinearLayout) finder.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon'");
    target.llReceiptStatist = (LinearLayout) finder.findRequiredView(source, R.id.ll_receipt_statist, "field 'llReceiptStatist'");
    target.ivMainBanner = (ImageView) finder.findRequiredView(source, R.id.iv_main_banner, "field 'ivMainBanner'");
    target.tvDayTrade = (TextView) finder.findRequiredView(source, R.id.tv_day_trade, "field 'tvDayTrade'");
    target.tvDayTicket = (TextView) finder.findRequiredView(source, R.id.tv_day_ticket, "field 'tvDayTicket'");
    target.tvTradeSum = (TextView) finder.findRequiredView(source, R.id.tv_trade_sum, "field 'tvTradeSum'");
    target.tvTradeNum = (TextView) finder.findRequiredView(source, R.id.tv_trade_num, "field 'tvTradeNum'");
    target.llMainBanner = (LinearLayout) finder.findRequiredView(source, R.id.ll_main_banner, "field 'llMainBanner'");
    target.llDayData = (LinearLayout) finder.findRequiredView(source, R.id.ll_day_data, "field 'llDayData'");
    target.tvDayTradePer = (TextView) finder.findRequiredView(source, R.id.tv_day_trade_per, "field 'tvDayTradePer'");
    target.tvDayTicketPer = (TextView) finder.findRequiredView(source, R.id.tv_day_ticket_per, "field 'tvDayTicketPer'");
    target.tvMainUp = (ImageView) finder.findRequiredView(source, R.id.tv_main_up, "field 'tvMainUp'");
    target.tvMainDown = (ImageView) finder.findRequiredView(source, R.id.tv_main_down, "field 'tvMainDown'");
    target.llTop = (LinearLayout) finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    // The carousel is the library's MZBannerView, so the layout must declare that exact view class
    // under this id.
    target.banner = (MZBannerView) finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.llMainOne = (LinearLayout) finder.findRequiredView(source, R.id.ll_main_one, "field 'llMainOne'");
    target.rcMainActivity = (RecyclerView) finder.findRequiredView(source, R.id.rc_main_activity, "field 'rcMainActivity'");
    target.llLoadMore = (LinearLayout) finder.findRequiredView(source, R.id.ll_load_more, "field 'llLoadMore'");
    // llActiveIng is bound as a TextView, matching its declaration in the fragment, not as a
    // LinearLayout.
    target.llActiveIng = (TextView) finder.findRequiredView(source, R.id.ll_active_ing, "field 'llActiveIng'");
    target.ivFiOne = (ImageView) finder.findRequiredView(source, R.id.iv_fi_one, "field 'ivFiOne'");
    target.ivFiTwo = (ImageView) finder.findRequiredView(source, R.id.iv_fi_two, "field 'ivFiTwo'");
    target.tvRecode = (TextView) finder.findRequiredView(source, R.id.tv_recode, "field 'tvRecode'");
    target.llStatist = (LinearLayout) finder.findRequiredView(source, R.id.ll_statist, "field 'llStatist'");
    target.tvNewOne = (TextView) finder.findRequiredView(source, R.id.tv_new_one, "field 'tvNewOne'");
    target.tvNewOneTime = (TextView) finder.findRequiredView(source, R.id.tv_new_one_time, "field 'tvNewOneTime'");
    target.tvNewTwo = (TextView) finder.findRequiredView(source, R.id.tv_new_two, "field 'tvNewTwo'");
    target.tvNewTwoTime = (TextView) finder.findRequiredView(source, R.id.tv_new_two_time, "field 'tvNewTwoTime'");
  }

  /**
   * Undoes inject field by field, so the fragment no longer holds references to a view hierarchy
   * that has been torn down.
   */
  public static void reset(com.raldania.hymerapp.fragment.MainHomeFragment target) {
    // After reset, any fragment code that touches these fields would hit a NullPointerException
    // until inject runs again.
    target.tvMerName = null;
    target.llScan = null;
    target.llReceiptCode = null;
    target.llCoupon = null;
    target.llReceiptStatist = null;
    target.ivMainBanner = null;
    target.tvDayTrade = null;
    target.tvDayTicket = null;
    target.tvTradeSum = null;
    target.tvTradeNum = null;
    target.llMainBanner = null;
    target.llDayData = null;
    target.tvDayTradePer = null;
    target.tvDayTicketPer = null;
    target.tvMainUp = null;
    target.tvMainDown = null;
    target.llTop = null;
    target.banner = null;
    target.llMainOne = null;
    target.rcMainActivity = null;
    target.llLoadMore = null;
    target.llActiveIng = null;
    target.ivFiOne = null;
    target.ivFiTwo = null;
    target.tvRecode = null;
    target.llStatist = null;
    target.tvNewOne = null;
    target.tvNewOneTime = null;
    target.tvNewTwo = null;
    target.tvNewTwoTime = null;
  }
}
