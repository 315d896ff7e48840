/*
 * Binds the four views of ScanTradeDetailFragment to its fields by id: the total amount label, the
 * trade count label and the two lists. A missing id makes injection fail with the quoted field
 * name, and reset sets all four fields back to null.
 */
package com.raldania.hymerapp.fragment;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class ScanTradeDetailFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.fragment.ScanTradeDetailFragment target, Object source) {
    target.tvScanTradeAmount = (TextView) finder.findRequiredView(source, R.id.tv_scan_trade_amount, "field 'tvScanTradeAmount'");
    target.tvScanTradeNum = (TextView) finder.findRequiredView(source, R.id.tv_scan_trade_num, "field 'tvScanTradeNum'");
    target.rcTradeList = (RecyclerView) finder.findRequiredView(source, R.id.rc_trade_list, "field 'rcTradeList'");
    target.rcTradeAmount = (RecyclerView) finder.findRequiredView(source, R.id.rc_trade_amount, "field 'rcTradeAmount'");
  }

  public static void reset(com.raldania.hymerapp.fragment.ScanTradeDetailFragment target) {
    target.tvScanTradeAmount = null;
    target.tvScanTradeNum = null;
    target.rcTradeList = null;
    target.rcTradeAmount = null;
  }
}
