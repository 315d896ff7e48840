/*
 * Binds the fourteen view fields of a ReportStatisticsActivity to views found by resource id, and
 * clears them again. inject asks the finder for each id in the given source, casts the view to the
 * field's declared type and assigns it. reset sets the same fourteen fields back to null. inject
 * must run before the activity uses any of these fields.
 */
package com.raldania.hymerapp.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.raldania.hymerapp.R;

public class ReportStatisticsActivity$$ViewInjector
{
  /**
   * Every lookup uses findRequiredView with a description naming the target field, so ButterKnife
   * reports a missing id by that field name instead of leaving the field null. A view whose actual
   * class differs from the cast type fails here with a ClassCastException.
   */
  public static void inject(final ButterKnife.Finder finder, final com.raldania.hymerapp.activity.ReportStatisticsActivity target, Object source)
  {
    target.titleImageLeft = ((ImageView)finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'"));
    target.titleImageContent = ((TextView)finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'"));
    target.titleImageRight = ((ImageView)finder.findRequiredView(source, R.id.title_image_right, "field 'titleImageRight'"));
    target.tvReceiptStatistDay = ((TextView)finder.findRequiredView(source, R.id.tv_receipt_statist_day, "field 'tvReceiptStatistDay'"));
    target.tvReceiptStatistDate = ((TextView)finder.findRequiredView(source, R.id.tv_receipt_statist_date, "field 'tvReceiptStatistDate'"));
    target.llReceiptStatist = ((LinearLayout)finder.findRequiredView(source, R.id.ll_receipt_statist, "field 'llReceiptStatist'"));
    target.lineCharReceiptStatist = ((LineChart)finder.findRequiredView(source, R.id.lineChar_receipt_statist, "field 'lineCharReceiptStatist'"));
    target.llReceiptStatistDetail = ((LinearLayout)finder.findRequiredView(source, R.id.ll_receipt_statist_detail, "field 'llReceiptStatistDetail'"));
    target.tvTradeOne = ((TextView)finder.findRequiredView(source, R.id.tv_trade_one, "field 'tvTradeOne'"));
    target.tvTradeTwo = ((TextView)finder.findRequiredView(source, R.id.tv_trade_two, "field 'tvTradeTwo'"));
    target.tvTradeThree = ((TextView)finder.findRequiredView(source, R.id.tv_trade_three, "field 'tvTradeThree'"));
    target.tvTradeFour = ((TextView)finder.findRequiredView(source, R.id.tv_trade_four, "field 'tvTradeFour'"));
    target.tvTradeFive = ((TextView)finder.findRequiredView(source, R.id.tv_trade_five, "field 'tvTradeFive'"));
    target.tvReceiptTip = ((TextView)finder.findRequiredView(source, R.id.tv_receipt_tip, "field 'tvReceiptTip'"));
  }

  /**
   * Nulls exactly the fields inject assigned, so the activity keeps no view references afterwards.
   * Any use of these fields after reset sees null.
   */
  public static void reset(com.raldania.hymerapp.activity.ReportStatisticsActivity target)
  {
    target.titleImageLeft = null;
    target.titleImageContent = null;
    target.titleImageRight = null;
    target.tvReceiptStatistDay = null;
    target.tvReceiptStatistDate = null;
    target.llReceiptStatist = null;
    target.lineCharReceiptStatist = null;
    target.llReceiptStatistDetail = null;
    target.tvTradeOne = null;
    target.tvTradeTwo = null;
    target.tvTradeThree = null;
    target.tvTradeFour = null;
    target.tvTradeFive = null;
    target.tvReceiptTip = null;
  }
}
