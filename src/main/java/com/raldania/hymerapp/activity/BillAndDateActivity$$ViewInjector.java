/*
 * Binds the thirteen view fields of BillAndDateActivity to views found by id in source, and sets
 * them back to null in reset. These include the RecyclerView, the radio controls and the
 * MNCalendar. ButterKnife.inject(this) in the activity's onCreate runs inject after
 * setContentView, so every id must exist in that layout.
 */
package com.raldania.hymerapp.activity;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.maning.calendarlibrary.MNCalendar;

public class BillAndDateActivity$$ViewInjector {
  /**
   * findRequiredView fails with a message naming the field when an id is absent. Each cast must
   * match the widget type in the layout.
   */
  public static void inject(ButterKnife.Finder finder, final BillAndDateActivity target, Object source) {
    target.titleImageLeft = (ImageView) finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
    target.titleImageContent = (TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
    target.titleImageRight = (ImageView) finder.findRequiredView(source, R.id.title_image_right, "field 'titleImageRight'");
    target.tvBillSelectDay = (TextView) finder.findRequiredView(source, R.id.tv_bill_select_day, "field 'tvBillSelectDay'");
    target.tvBillSelectMonth = (TextView) finder.findRequiredView(source, R.id.tv_bill_select_month, "field 'tvBillSelectMonth'");
    target.tvBillSelectWay = (TextView) finder.findRequiredView(source, R.id.tv_bill_select_way, "field 'tvBillSelectWay'");
    target.tvBillSelectTime = (TextView) finder.findRequiredView(source, R.id.tv_bill_select_time, "field 'tvBillSelectTime'");
    target.tvBillAndDateTrue = (TextView) finder.findRequiredView(source, R.id.tv_bill_and_date_true, "field 'tvBillAndDateTrue'");
    target.rcBillDate = (RecyclerView) finder.findRequiredView(source, R.id.rc_bill_date, "field 'rcBillDate'");
    // The two radio buttons are bound separately from their group. The activity checks rbDate
    // directly and switches views by these ids in its group listener.
    target.rbDate = (RadioButton) finder.findRequiredView(source, R.id.rb_date, "field 'rbDate'");
    target.rbMonth = (RadioButton) finder.findRequiredView(source, R.id.rb_month, "field 'rbMonth'");
    target.rgDateAndMonth = (RadioGroup) finder.findRequiredView(source, R.id.rg_date_and_month, "field 'rgDateAndMonth'");
    // The layout must hold an MNCalendar under R.id.mnCalendar, or this cast fails.
    target.mnCalendar = (MNCalendar) finder.findRequiredView(source, R.id.mnCalendar, "field 'mnCalendar'");
  }

  /**
   * Clears exactly the thirteen fields that inject set.
   */
  public static void reset(BillAndDateActivity target) {
    target.titleImageLeft = null;
    target.titleImageContent = null;
    target.titleImageRight = null;
    target.tvBillSelectDay = null;
    target.tvBillSelectMonth = null;
    target.tvBillSelectWay = null;
    target.tvBillSelectTime = null;
    target.tvBillAndDateTrue = null;
    target.rcBillDate = null;
    target.rbDate = null;
    target.rbMonth = null;
    target.rgDateAndMonth = null;
    target.mnCalendar = null;
  }
}
