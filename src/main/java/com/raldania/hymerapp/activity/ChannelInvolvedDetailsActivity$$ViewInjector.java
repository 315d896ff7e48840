/*
 * Binds the detail screen's views from a finder source into the activity's fields and sends clicks
 * on three of them to the activity's single onViewClicked handler, while reset clears the stored
 * references later. Inject needs the activity's layout to be set already, so that every id
 * resolves. Each findRequiredView call carries a text that names the field or method the view is
 * for, so a missing view can be reported by name.
 */
package com.raldania.hymerapp.activity;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class ChannelInvolvedDetailsActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final ChannelInvolvedDetailsActivity target, Object source)
  {
    target.ivHead = (android.widget.ImageView)finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.tvCompany = (android.widget.TextView)finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    android.view.View view;
    // The join button is looked up once and that one result is both stored in its field and given
    // a listener; the local view variable is then reused for each later clickable view.
    view = finder.findRequiredView(source, R.id.btn_join, "field 'btnJoin' and method 'onViewClicked'");
    target.btnJoin =
        (android.widget.Button)view;
    // Each anonymous listener captures the final target and passes along the clicked view, so
    // onViewClicked can tell the three sources apart by view.getId().
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(android.view.View view)
      {
        target.onViewClicked(view);
      }
    });
    target.myToolBar = (com.raldania.hymerapp.view.MyToolBar)finder.findRequiredView(source, R.id.toolbar, "field 'myToolBar'");
    target.tvTitle = (android.widget.TextView)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.recyclerView = (androidx.recyclerview.widget.RecyclerView)finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ll_zizhi, "field 'llZizhi' and method 'onViewClicked'");
    target.llZizhi =
        (android.widget.LinearLayout)view;
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(android.view.View view)
      {
        target.onViewClicked(view);
      }
    });
    target.tvTotalAmt = (android.widget.TextView)finder.findRequiredView(source, R.id.tv_total_amt, "field 'tvTotalAmt'");
    target.tvTodayTotalAmt = (android.widget.TextView)finder.findRequiredView(source, R.id.tv_today_total_amt, "field 'tvTodayTotalAmt'");
    target.tvTotalNum = (android.widget.TextView)finder.findRequiredView(source, R.id.tv_total_num, "field 'tvTotalNum'");
    target.tvTodayTotalNum = (android.widget.TextView)finder.findRequiredView(source, R.id.tv_today_total_num, "field 'tvTodayTotalNum'");
    target.tvTotalPeople = (android.widget.TextView)finder.findRequiredView(source, R.id.tv_total_people, "field 'tvTotalPeople'");
    target.tvTodayTotalPeople = (android.widget.TextView)finder.findRequiredView(source, R.id.tv_today_total_people, "field 'tvTodayTotalPeople'");
    target.tvCouponNum = (android.widget.TextView)finder.findRequiredView(source, R.id.tv_coupon_num, "field 'tvCouponNum'");
    // The coupon row is looked up only to attach its listener and has no field, which is why reset
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_coupon_list, "method 'onViewClicked'");
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(android.view.View view)
      {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Nulls each field that inject assigned, but leaves the click listeners attached to their views.
   */
  public static void reset(ChannelInvolvedDetailsActivity target) {
    target.ivHead = null;
    target.tvCompany = null;
    target.btnJoin = null;
    target.myToolBar = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.llZizhi = null;
    target.tvTotalAmt = null;
    target.tvTodayTotalAmt = null;
    target.tvTotalNum = null;
    target.tvTodayTotalNum = null;
    target.tvTotalPeople = null;
    target.tvTodayTotalPeople = null;
    target.tvCouponNum = null;
  }
}
