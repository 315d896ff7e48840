/*
 * Binds StoreBranchStateActivity's title bar and state views. inject finds each required view by
 * id in source through the ButterKnife Finder, casts it and assigns it to target, and reset sets
 * all seven fields back to null. Only title_image_left gets a click listener, which forwards to
 * the activity's onViewClicked.
 */
package com.raldania.hymerapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class StoreBranchStateActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.activity.StoreBranchStateActivity target, Object source) {
    View view;
    // The description names the field and the handler, so a missing id produces a message pointing
    // at them.
    view = finder.findRequiredView(source, R.id.title_image_left, "field 'mTitleImageLeft' and method 'onViewClicked'");
    target.mTitleImageLeft = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View view) {
          target.onViewClicked(view);
        }
      });
    target.mTitleImageCancel = (ImageView) finder.findRequiredView(source, R.id.title_image_cancel, "field 'mTitleImageCancel'");
    target.mTitleImageContent = (TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'mTitleImageContent'");
    // title_text_right is only stored here, with no listener, so clicks on it reach no handler.
    target.mTitleTextRight = (TextView) finder.findRequiredView(source, R.id.title_text_right, "field 'mTitleTextRight'");
    target.mIvState = (ImageView) finder.findRequiredView(source, R.id.iv_state, "field 'mIvState'");
    target.mTvState = (TextView) finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
    target.mTvStateDesc = (TextView) finder.findRequiredView(source, R.id.tv_state_desc, "field 'mTvStateDesc'");
  }

  public static void reset(com.raldania.hymerapp.activity.StoreBranchStateActivity target) {
    // reset clears exactly the fields that inject assigned, leaving the activity without view
    // references.
    target.mTitleImageLeft = null;
    target.mTitleImageCancel = null;
    target.mTitleImageContent = null;
    target.mTitleTextRight = null;
    target.mIvState = null;
    target.mTvState = null;
    target.mTvStateDesc = null;
  }
}
