/*
 * Wires BindingMainShopActivity's views to its fields and to its click handling. inject looks up
 * each view by id through the ButterKnife Finder and casts it into the matching package-visible
 * field. For five ids it attaches a listener that passes the clicked view on to target.onClick,
 * which then branches on that view's id. reset nulls the five fields again so the activity no
 * longer holds those views, but the listeners that inject set stay on the views.
 */
package com.raldania.hymerapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class BindingMainShopActivity$$ViewInjector {
  /**
   * The text passed to findRequiredView names the field or method being bound, so a layout that
   * lacks one of these ids fails with that name instead of handing back a null view.
   */
  public static void inject(ButterKnife.Finder finder, final BindingMainShopActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
    target.titleImageLeft = (ImageView) view;
    view = finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
    target.titleImageContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.title_image_right, "field 'titleImageRight'");
    target.titleImageRight = (ImageView) view;
    view = finder.findRequiredView(source, R.id.btn_binding_apply, "field 'mBtnBindingApply'");
    target.mBtnBindingApply = (Button) view;
    // tv_send_verify is both stored in a field and made clickable, and its listener shares
    // target.onClick with the row listeners below.
    view = finder.findRequiredView(source, R.id.tv_send_verify, "field 'mTvSendVerify' and method 'onClick'");
    target.mTvSendVerify = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The ll_* rows get a listener but no field; target.onClick receives the row view itself, and
    // its getId() picks the branch.
    view = finder.findRequiredView(source, R.id.ll_location, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_main_shop, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_sub_shop, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_sub_shop_apply, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the five field views are cleared here; the ll_* rows were never stored, so there is
   * nothing of theirs to release.
   */
  public static void reset(BindingMainShopActivity target) {
    target.titleImageLeft = null;
    target.titleImageContent = null;
    target.titleImageRight = null;
    target.mBtnBindingApply = null;
    target.mTvSendVerify = null;
  }
}
