/*
 * Looks up UseSettingActivity's views by id, stores eight of them in the activity's fields and
 * routes clicks on four of them to its onViewClicked, then clears the fields again on reset.
 */
package com.raldania.hymerapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class UseSettingActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UseSettingActivity target, Object source) {
    View view;
    // The back image, the rl_desc row, the rl_goods_use row and the tv_create_option button all
    // share one handler, onViewClicked, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft' and method 'onViewClicked'");
    target.titleImageLeft = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
    target.titleImageContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_goods_use_value, "field 'tvGoodsUseValue'");
    target.tvGoodsUseValue = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_desc_content, "field 'tvDescContent'");
    target.tvDescContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_desc_arrow, "field 'ivDescArrow'");
    target.ivDescArrow = (ImageView) view;
    view = finder.findRequiredView(source, R.id.et_desc_content, "field 'etDescContent'");
    target.etDescContent = (EditText) view;
    view = finder.findRequiredView(source, R.id.ll_create_option, "field 'llCreateOption'");
    target.llCreateOption = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rl_desc, "field 'rldesc' and method 'onViewClicked'");
    target.rldesc = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // rl_goods_use and tv_create_option get a click listener but no field, so the activity holds
    // no reference to either view.
    view = finder.findRequiredView(source, R.id.rl_goods_use, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_create_option, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the eight fields are nulled; the click listeners set in inject stay on their views.
   */
  public static void reset(UseSettingActivity target) {
    target.titleImageLeft = null;
    target.titleImageContent = null;
    target.tvGoodsUseValue = null;
    target.tvDescContent = null;
    target.ivDescArrow = null;
    target.etDescContent = null;
    target.llCreateOption = null;
    target.rldesc = null;
  }
}
