/*
 * Binds BranchApprovalActivity's six views by id into its fields, and reset nulls all six again.
 * Only the left title image gets a listener, and it calls target.onClick with no argument.
 */
package com.raldania.hymerapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BranchApprovalActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BranchApprovalActivity target, Object source) {
    View view;
    // Because the text names both the field and the method, a missing title_image_left is reported
    // with both names.
    view = finder.findRequiredView(source, R.id.title_image_left, "field 'mTitleImageLeft' and method 'onClick'");
    target.mTitleImageLeft = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // target.onClick takes no View, so the clicked view p0 is dropped here.
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.title_image_cancel, "field 'mTitleImageCancel'");
    target.mTitleImageCancel = (ImageView) view;
    view = finder.findRequiredView(source, R.id.title_image_content, "field 'mTitleImageContent'");
    target.mTitleImageContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.title_text_right, "field 'mTitleTextRight'");
    target.mTitleTextRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.mc, "field 'mMc'");
    target.mMc = (MagicIndicator) view;
    view = finder.findRequiredView(source, R.id.vp, "field 'mVp'");
    target.mVp = (ViewPager) view;
  }

  public static void reset(BranchApprovalActivity target) {
    target.mTitleImageLeft = null;
    target.mTitleImageCancel = null;
    target.mTitleImageContent = null;
    target.mTitleTextRight = null;
    target.mMc = null;
    target.mVp = null;
  }
}
