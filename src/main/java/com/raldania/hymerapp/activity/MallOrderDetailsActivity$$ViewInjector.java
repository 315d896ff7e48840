/*
 * Binds the view fields of MallOrderDetailsActivity to views in its inflated layout, and later
 * clears them. inject looks up each view by resource id from the given source through
 * ButterKnife's Finder, then casts it to the field's type. Each findRequiredView call carries a
 * description naming the field, which is used in its error when the view is absent. reset sets the
 * same fields back to null so the activity stops holding the views. In the activity,
 * ButterKnife.inject(this) runs after setContentView, so the ids can be found.
 */
package com.raldania.hymerapp.activity;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class MallOrderDetailsActivity$$ViewInjector {
  /**
   * Every cast must match the view type in activity_mall_order_detail; a mismatch throws
   * ClassCastException during injection. Because the fields are assigned directly, they cannot be
   * private in the activity.
   */
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.activity.MallOrderDetailsActivity target, Object source) {
    target.ivBack = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.orderDetailState = (android.widget.TextView) finder.findRequiredView(source, R.id.order_detail_state, "field 'orderDetailState'");
    target.orderDetailStateDesc = (android.widget.TextView) finder.findRequiredView(source, R.id.order_detail_state_desc, "field 'orderDetailStateDesc'");
    target.orderDetailName = (android.widget.TextView) finder.findRequiredView(source, R.id.order_detail_name, "field 'orderDetailName'");
    target.orderDetailPhone = (android.widget.TextView) finder.findRequiredView(source, R.id.order_detail_phone, "field 'orderDetailPhone'");
    target.orderDetailAddress = (android.widget.TextView) finder.findRequiredView(source, R.id.order_detail_address, "field 'orderDetailAddress'");
    target.llAddress = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_address, "field 'llAddress'");
    target.rcGoods = (androidx.recyclerview.widget.RecyclerView) finder.findRequiredView(source, R.id.rc_goods, "field 'rcGoods'");
    target.rlPhone = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.rl_phone, "field 'rlPhone'");
    target.tvOrderNumber = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderUser = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_order_user, "field 'tvOrderUser'");
    target.tvOrderTime = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvPayChannel = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_pay_channel, "field 'tvPayChannel'");
    target.tvOrderTotalPrice = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_order_total_price, "field 'tvOrderTotalPrice'");
    target.tvFreight = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_freight, "field 'tvFreight'");
    target.tvShouldPay = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_should_pay, "field 'tvShouldPay'");
    target.tvCommission = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_commission, "field 'tvCommission'");
  }

  /**
   * Nulls exactly the seventeen fields that inject assigns; a field added to inject needs a
   * matching line here.
   */
  public static void reset(com.raldania.hymerapp.activity.MallOrderDetailsActivity target) {
    target.ivBack = null;
    target.orderDetailState = null;
    target.orderDetailStateDesc = null;
    target.orderDetailName = null;
    target.orderDetailPhone = null;
    target.orderDetailAddress = null;
    target.llAddress = null;
    target.rcGoods = null;
    target.rlPhone = null;
    target.tvOrderNumber = null;
    target.tvOrderUser = null;
    target.tvOrderTime = null;
    target.tvPayChannel = null;
    target.tvOrderTotalPrice = null;
    target.tvFreight = null;
    target.tvShouldPay = null;
    target.tvCommission = null;
  }
}
