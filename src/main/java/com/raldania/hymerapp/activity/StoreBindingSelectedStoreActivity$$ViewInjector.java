/*
 * Binds the views of StoreBindingSelectedStoreActivity's layout to its fields. inject looks up
 * each id in source through the ButterKnife Finder, casts the view to the field's type and stores
 * it on target. reset sets those same ten fields back to null. The lookup runs against the already
 * inflated hierarchy, so inject only works after setContentView, which is the order the activity's
 * onCreate uses.
 */
package com.raldania.hymerapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class StoreBindingSelectedStoreActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.activity.StoreBindingSelectedStoreActivity target, Object source) {
    View view;
    // The description string names the field and the method, so a missing id fails with a message
    // pointing at them. The same view is then reused for the click wiring below.
    view = finder.findRequiredView(source, R.id.title_image_left, "field 'mTitleImageLeft' and method 'onViewClicked'");
    target.mTitleImageLeft = (ImageView) view;
    // Both this view and title_text_right forward clicks to the one onViewClicked, which tells
    // them apart by view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View view) {
          target.onViewClicked(view);
        }
      });
    // If the view under this id has another type, for example a TextView under title_image_cancel,
    // this cast throws ClassCastException.
    target.mTitleImageCancel = (ImageView) finder.findRequiredView(source, R.id.title_image_cancel, "field 'mTitleImageCancel'");
    target.mTitleImageContent = (TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'mTitleImageContent'");
    view = finder.findRequiredView(source, R.id.title_text_right, "field 'mTitleTextRight' and method 'onViewClicked'");
    target.mTitleTextRight = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View view) {
          target.onViewClicked(view);
        }
      });
    target.mEtSearch = (EditText) finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mRlOptionProvince = (RelativeLayout) finder.findRequiredView(source, R.id.rl_option_province, "field 'mRlOptionProvince'");
    target.mRlOptionCity = (RelativeLayout) finder.findRequiredView(source, R.id.rl_option_city, "field 'mRlOptionCity'");
    target.mRlOptionState = (RelativeLayout) finder.findRequiredView(source, R.id.rl_option_state, "field 'mRlOptionState'");
    target.mRecyclerView = (SwipeRecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRefreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
  }

  public static void reset(com.raldania.hymerapp.activity.StoreBindingSelectedStoreActivity target) {
    // After reset the fields hold no views, so any later use of them in the activity would hit a
    // null.
    target.mTitleImageLeft = null;
    target.mTitleImageCancel = null;
    target.mTitleImageContent = null;
    target.mTitleTextRight = null;
    target.mEtSearch = null;
    target.mRlOptionProvince = null;
    target.mRlOptionCity = null;
    target.mRlOptionState = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
