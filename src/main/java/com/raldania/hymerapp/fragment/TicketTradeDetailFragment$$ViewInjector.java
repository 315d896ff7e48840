/*
 * Binds TicketTradeDetailFragment's three TextViews, its PieChart and its two RecyclerViews from
 * required layout ids, and clears them in reset.
 */
package com.raldania.hymerapp.fragment;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.raldania.hymerapp.R;

public class TicketTradeDetailFragment$$ViewInjector {
  /**
   * findRequiredView fails with a message naming the field when an id is missing from source. The
   * cast fails when the found view has another type, for example when the pieChart id points at a
   * view that is not a PieChart.
   */
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.fragment.TicketTradeDetailFragment target, Object source) {
    target.tvScanTradeAmount = (TextView) finder.findRequiredView(source, R.id.tv_scan_trade_amount, "field 'tvScanTradeAmount'");
    target.textView = (TextView) finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.tvScanTradeNum = (TextView) finder.findRequiredView(source, R.id.tv_scan_trade_num, "field 'tvScanTradeNum'");
    target.pieChart = (PieChart) finder.findRequiredView(source, R.id.pieChart, "field 'pieChart'");
    target.rcTradeList = (RecyclerView) finder.findRequiredView(source, R.id.rc_trade_list, "field 'rcTradeList'");
    target.rcTradeAmount = (RecyclerView) finder.findRequiredView(source, R.id.rc_trade_amount, "field 'rcTradeAmount'");
  }

  /**
   * Nulls the same six fields that inject sets.
   */
  public static void reset(com.raldania.hymerapp.fragment.TicketTradeDetailFragment target) {
    target.tvScanTradeAmount = null;
    target.textView = null;
    target.tvScanTradeNum = null;
    target.pieChart = null;
    target.rcTradeList = null;
    target.rcTradeAmount = null;
  }
}
