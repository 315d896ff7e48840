/*
 * Binds StoreAddBranchActivity's view fields to views in its layout and sends clicks on three
 * views to its onViewClicked, which tells them apart by id. inject has to run before the activity
 * reads any of those fields. reset sets the four fields that inject assigned back to null.
 */
package com.raldania.hymerapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class StoreAddBranchActivity$$ViewInjector {
  /**
   * ButterKnife's findRequiredView throws if the id is missing from source. The quoted text names
   * the field or method, so the error says which binding failed.
   */
  public static void inject(ButterKnife.Finder finder, final StoreAddBranchActivity target, Object source) {
    target.mTitleImageContent = (TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'mTitleImageContent'");
    target.mEtName = (EditText) finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mTvLcation = (TextView) finder.findRequiredView(source, R.id.tv_lcation, "field 'mTvLcation'");
    View view;
    // One lookup serves both the field and the click listener, so the stored button is the same
    // view that forwards clicks.
    view = finder.findRequiredView(source, R.id.btn_apply, "field 'mBtnApply' and method 'onViewClicked'");
    target.mBtnApply = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The rl_location and title_image_left views get listeners but no fields, so reset has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.rl_location, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_image_left, "method 'onViewClicked'");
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
   * Only the fields are cleared. Listeners attached in inject stay on their views.
   */
  public static void reset(StoreAddBranchActivity target) {
    target.mTitleImageContent = null;
    target.mEtName = null;
    target.mTvLcation = null;
    target.mBtnApply = null;
  }
}
