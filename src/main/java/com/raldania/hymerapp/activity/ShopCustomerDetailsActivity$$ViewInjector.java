/*
 * Binds the member-details activity's sixteen view fields to views in its layout, and clears them
 * again. inject looks up each view by resource id through the finder and casts it to the type its
 * field declares. reset nulls the same sixteen fields so the activity stops holding its views.
 * inject needs the layout already set on the source, because each lookup asks for a view that must
 * exist.
 */
package com.raldania.hymerapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class ShopCustomerDetailsActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so a missing id fails with the quoted field description in
   * the message instead of leaving a null field. The order of lookups does not matter, as each one
   * is independent.
   */
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.activity.ShopCustomerDetailsActivity target, Object source) {
    // A single local is reused for every lookup and only ever holds the view most recently found.
    View view;
    view = finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
    // The cast relies on the layout declaring this id as an ImageView; any other widget type
    // throws ClassCastException here.
    target.titleImageLeft = (ImageView) view;
    view = finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
    target.titleImageContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    // llTop and llUser are only bound here; the activity shown never reads them after binding.
    target.llTop = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_user, "field 'tvUser'");
    target.tvUser = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_user, "field 'llUser'");
    target.llUser = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_num_material, "field 'tvNumMaterial'");
    target.tvNumMaterial = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_num_fictitious, "field 'tvNumFictitious'");
    target.tvNumFictitious = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'tvTotalAmount'");
    target.tvTotalAmount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_unit_price, "field 'tvUnitPrice'");
    target.tvUnitPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_total_order_num, "field 'tvTotalOrderNum'");
    target.tvTotalOrderNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_cancellation_num, "field 'tvCancellationNum'");
    target.tvCancellationNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_deposit_amount, "field 'tvDepositAmount'");
    target.tvDepositAmount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_coupon_numer, "field 'tvCouponNumer'");
    target.tvCouponNumer = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_point_num, "field 'tvPointNum'");
    target.tvPointNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_xinghe_coupon, "field 'tvXingheCoupon'");
    target.tvXingheCoupon = (TextView) view;
  }

  /**
   * Clears exactly the fields inject sets, so a field added to one method has to be added to the
   * other.
   */
  public static void reset(com.raldania.hymerapp.activity.ShopCustomerDetailsActivity target) {
    target.titleImageLeft = null;
    target.titleImageContent = null;
    target.llTop = null;
    target.ivHead = null;
    target.tvUser = null;
    target.llUser = null;
    target.tvNumMaterial = null;
    target.tvNumFictitious = null;
    target.tvTotalAmount = null;
    target.tvUnitPrice = null;
    target.tvTotalOrderNum = null;
    target.tvCancellationNum = null;
    target.tvDepositAmount = null;
    target.tvCouponNumer = null;
    target.tvPointNum = null;
    target.tvXingheCoupon = null;
  }
}
