/*
 * Wires StoreBindingCreateActivity to its layout. It looks up fourteen views into the activity's
 * fields and attaches click listeners to five views: the back image, the total store row, the
 * branch store row, the location row and the apply button. All five listeners forward to
 * onViewClicked, which tells them apart by id. reset sets exactly the fourteen fields that inject
 * assigned back to null.
 */
package com.raldania.hymerapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class StoreBindingCreateActivity$$ViewInjector {
  /**
   * ButterKnife's findRequiredView throws when an id is missing from source, and the quoted text
   * names which field or method needed it. Each cast throws if the layout declares a different
   * view type.
   */
  public static void inject(ButterKnife.Finder finder, final StoreBindingCreateActivity target, Object source) {
    View view;
    // A single lookup both fills the field and receives the listener. Declaring the local once
    // lets every listener binding reuse it.
    view = finder.findRequiredView(source, R.id.title_image_left, "field 'mTitleImageLeft' and method 'onViewClicked'");
    target.mTitleImageLeft = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          // The clicked view itself is passed on, so the activity can branch on its id.
          target.onViewClicked(p0);
        }
      });
    target.mTitleImageContent = (TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'mTitleImageContent'");
    // tv_total_store_value and tv_branch_store_value display the chosen stores' names. The rows
    // below them receive the clicks that open the picker.
    target.mTvTotalStoreValue = (TextView) finder.findRequiredView(source, R.id.tv_total_store_value, "field 'mTvTotalStoreValue'");
    view = finder.findRequiredView(source, R.id.rl_total_store, "field 'mRlTotalStore' and method 'onViewClicked'");
    target.mRlTotalStore = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.mTvBranchStoreValue = (TextView) finder.findRequiredView(source, R.id.tv_branch_store_value, "field 'mTvBranchStoreValue'");
    view = finder.findRequiredView(source, R.id.rl_branch_store, "field 'mRlBranchStore' and method 'onViewClicked'");
    target.mRlBranchStore = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.mTvMemberName = (TextView) finder.findRequiredView(source, R.id.tv_member_name, "field 'mTvMemberName'");
    // rl_member_message, rl_phone and rl_code are bound as fields only and get no listener here.
    target.mRlMemberMessage = (RelativeLayout) finder.findRequiredView(source, R.id.rl_member_message, "field 'mRlMemberMessage'");
    target.mTvGetCode = (TextView) finder.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode'");
    target.mRlPhone = (RelativeLayout) finder.findRequiredView(source, R.id.rl_phone, "field 'mRlPhone'");
    target.mTvCodeTitle = (TextView) finder.findRequiredView(source, R.id.tv_code_title, "field 'mTvCodeTitle'");
    target.mRlCode = (RelativeLayout) finder.findRequiredView(source, R.id.rl_code, "field 'mRlCode'");
    // This text view shows the address from a location fix or from a picked place.
    target.mTvLcation = (TextView) finder.findRequiredView(source, R.id.tv_lcation, "field 'mTvLcation'");
    view = finder.findRequiredView(source, R.id.rl_location, "field 'mRlLocation' and method 'onViewClicked'");
    target.mRlLocation = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // btn_apply gets a listener but no field, so reset does not touch it.
    view = finder.findRequiredView(source, R.id.btn_apply, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the fields are cleared. Listeners set in inject stay attached to their views.
   */
  public static void reset(StoreBindingCreateActivity target) {
    target.mTitleImageLeft = null;
    target.mTitleImageContent = null;
    target.mTvTotalStoreValue = null;
    target.mRlTotalStore = null;
    target.mTvBranchStoreValue = null;
    target.mRlBranchStore = null;
    target.mTvMemberName = null;
    target.mRlMemberMessage = null;
    target.mTvGetCode = null;
    target.mRlPhone = null;
    target.mTvCodeTitle = null;
    target.mRlCode = null;
    target.mTvLcation = null;
    target.mRlLocation = null;
  }
}
