/*
 * Binds the thirteen views DliverGoodsActivity uses, finding each by id in the source and casting
 * it to its field type. These are the title bar images and text, the goods row, the express
 * company field, the two text inputs and the send button. reset sets each of those fields back to
 * null. No listeners are attached here; the activity sets its own in initView.
 */
package com.raldania.hymerapp.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

// Generated code from Butter Knife. Do not modify!
public class DliverGoodsActivity$$ViewInjector {
  /**
   * findRequiredView fails when an id is absent, so any fields after a missing view stay
   * unassigned.
   */
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.activity.DliverGoodsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
    target.titleImageLeft = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.title_image_cancel, "field 'titleImageCancel'");
    target.titleImageCancel = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
    target.titleImageContent = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.title_image_right, "field 'titleImageRight'");
    target.titleImageRight = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_goods, "field 'ivGoods'");
    target.ivGoods = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_goods_desc, "field 'tvGoodsDesc'");
    target.tvGoodsDesc = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.rl_goods, "field 'rlGoods'");
    target.rlGoods = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_express_company, "field 'tvExpressCompany'");
    target.tvExpressCompany = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.et_diliver_id, "field 'etDiliverId'");
    target.etDiliverId = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.et_diliver_remarks, "field 'etDiliverRemarks'");
    target.etDiliverRemarks = (android.widget.EditText) view;
    // The view under tv_dliver_send is cast to Button rather than TextView, so the layout must
    // hold a Button with that id.
    view = finder.findRequiredView(source, R.id.tv_dliver_send, "field 'tvDliverSend'");
    target.tvDliverSend = (android.widget.Button) view;
  }

  /**
   * Clears the same thirteen fields that inject sets.
   */
  public static void reset(com.raldania.hymerapp.activity.DliverGoodsActivity target) {
    target.titleImageLeft = null;
    target.titleImageCancel = null;
    target.titleImageContent = null;
    target.titleImageRight = null;
    target.ivGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsDesc = null;
    target.tvPrice = null;
    target.rlGoods = null;
    target.tvExpressCompany = null;
    target.etDiliverId = null;
    target.etDiliverRemarks = null;
    target.tvDliverSend = null;
  }
}
