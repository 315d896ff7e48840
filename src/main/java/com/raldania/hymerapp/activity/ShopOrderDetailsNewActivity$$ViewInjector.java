/*
 * Binds and releases the view fields of ShopOrderDetailsNewActivity for ButterKnife. inject looks
 * up each view by resource id in source through the finder and casts it into the matching field of
 * target, and reset sets the same fields back to null. inject must run after the layout has been
 * set, as ShopOrderDetailsNewActivity.onCreate does, because every lookup is required.
 */
package com.raldania.hymerapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

/**
 * The fields it writes are package-private in the activity, which lets this class in the same
 * package assign them directly.
 */
public class ShopOrderDetailsNewActivity$$ViewInjector {
  /**
   * findRequiredView fails when an id is absent from source, and the quoted description names the
   * field in that failure message; each cast throws ClassCastException when the layout holds a
   * different view type under that id.
   */
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.activity.ShopOrderDetailsNewActivity target, Object source) {
    View view;
    // The one local view variable is reused for every lookup; only the typed field keeps the
    // reference.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.order_detail_state, "field 'orderDetailState'");
    target.orderDetailState = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_detail_state_desc, "field 'orderDetailStateDesc'");
    target.orderDetailStateDesc = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_detail_name, "field 'orderDetailName'");
    target.orderDetailName = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_detail_phone, "field 'orderDetailPhone'");
    target.orderDetailPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_detail_address, "field 'orderDetailAddress'");
    target.orderDetailAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress'");
    target.llAddress = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rc_goods, "field 'rcGoods'");
    target.rcGoods = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.rl_phone, "field 'rlPhone'");
    target.rlPhone = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_user, "field 'tvOrderUser'");
    target.tvOrderUser = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pay_channel, "field 'tvPayChannel'");
    target.tvPayChannel = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_total_price, "field 'tvOrderTotalPrice'");
    target.tvOrderTotalPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_freight, "field 'tvFreight'");
    target.tvFreight = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_should_pay, "field 'tvShouldPay'");
    target.tvShouldPay = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_commission, "field 'tvCommission'");
    target.tvCommission = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_bottom, "field 'tvBottom'");
    target.tvBottom = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
    target.rlBottom = (RelativeLayout) view;
  }

  /**
   * Clears exactly the fields that inject fills so the views can be released; a new view field
   * needs a line in both methods.
   */
  public static void reset(com.raldania.hymerapp.activity.ShopOrderDetailsNewActivity target) {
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
    target.tvBottom = null;
    target.rlBottom = null;
  }
}
