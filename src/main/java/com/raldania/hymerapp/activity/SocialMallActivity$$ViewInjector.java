/*
 * Looks up the community mall dashboard's views from the layout source and stores eighteen of them
 * in the activity's fields. It attaches click listeners to ten views, and each listener forwards
 * to the activity's single onClick(View), which tells the sources apart by view id. Two of those
 * ten, the back image and the top area, are wired for clicks only and get no field. reset nulls
 * the eighteen fields and leaves the listeners in place.
 */
package com.raldania.hymerapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class SocialMallActivity$$ViewInjector {
  /**
   * Must run before the activity reads any bound field or receives a click. target is final so the
   * anonymous listeners below can capture it.
   */
  public static void inject(ButterKnife.Finder finder, final SocialMallActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
    target.titleImageContent = (TextView) view;
    // The description names both a field and a method because this view is stored and also wired
    // to onClick.
    view = finder.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onClick'");
    target.ivEye = (ImageView) view;
    // The clicked view is passed through unchanged, so the activity's switch on getId() is what
    // picks the action.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'");
    target.tvTotalMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_draw_money, "field 'mTvDrawMoney'");
    target.mTvDrawMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_today_commission, "field 'mTvTodayCommission'");
    target.mTvTodayCommission = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_shop_wait_send_order_num, "field 'mTvShopWaitSendOrderNum'");
    target.mTvShopWaitSendOrderNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_turnover, "field 'mTvTurnover'");
    target.mTvTurnover = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_turnover, "field 'mLlTurnover'");
    target.mLlTurnover = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_shop_order_num, "field 'mTvShopOrderNum'");
    target.mTvShopOrderNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_mall_title, "field 'mTvMallTitle'");
    target.mTvMallTitle = (TextView) view;
    // The order, goods, head-apply, store, commission, scan and delivery entries below follow the
    // same pattern: store the layout, then forward its clicks to onClick.
    view = finder.findRequiredView(source, R.id.rl_order_manager, "field 'mRlOrderManager' and method 'onClick'");
    target.mRlOrderManager = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_goods_manager, "field 'mRlGoodsManager' and method 'onClick'");
    target.mRlGoodsManager = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_head_apply, "field 'mRlHeadApply' and method 'onClick'");
    target.mRlHeadApply = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_store_manager, "field 'mRlStoreManager' and method 'onClick'");
    target.mRlStoreManager = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_my_commission, "field 'mRlMyCommission' and method 'onClick'");
    target.mRlMyCommission = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // A click here leads to the activity's permission-checked QR scan flow.
    view = finder.findRequiredView(source, R.id.rl_scan, "field 'mRlScan' and method 'onClick'");
    target.mRlScan = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_delivery_management, "field 'mRlDeliveryManagement' and method 'onClick'");
    target.mRlDeliveryManagement = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // title_image_left and ll_top are found only to attach listeners; no field keeps them, so
    // reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.title_image_left, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_top, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared. The views keep their listeners, which still hold
   * target.
   */
  public static void reset(SocialMallActivity target) {
    target.titleImageContent = null;
    target.ivEye = null;
    target.tvTotalMoney = null;
    target.mTvTitle = null;
    target.mTvDrawMoney = null;
    target.mTvTodayCommission = null;
    target.mTvShopWaitSendOrderNum = null;
    target.mTvTurnover = null;
    target.mLlTurnover = null;
    target.mTvShopOrderNum = null;
    target.mTvMallTitle = null;
    target.mRlOrderManager = null;
    target.mRlGoodsManager = null;
    target.mRlHeadApply = null;
    target.mRlStoreManager = null;
    target.mRlMyCommission = null;
    target.mRlScan = null;
    target.mRlDeliveryManagement = null;
  }
}
