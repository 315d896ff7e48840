/*
 * Binds the views of the second location chooser screen to fields of a ChoiceLocation2Activity,
 * and clears them again. inject finds each view by id in source through the finder, casts it to
 * the field's type and stores it on the target. The search box, cancel text, right-hand title text
 * and back area also get a click listener that forwards to target.onViewClicked, which tells them
 * apart by view id. reset nulls every field that inject set.
 */
package com.raldania.hymerapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.raldania.hymerapp.R;

public class ChoiceLocation2Activity$$ViewInjector {
  /**
   * Each findRequiredView call gets a text naming the field and method, which describes the
   * binding when the id is missing from the layout. target is final so the anonymous listeners can
   * reach it.
   */
  public static void inject(ButterKnife.Finder finder, final ChoiceLocation2Activity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'onViewClicked'");
    target.mEtSearch = (EditText) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // Views bound from here without a listener are only stored on the target; clicks on them never
    // reach onViewClicked.
    target.mMvAMap = (MapView) finder.findRequiredView(source, R.id.mv_a_map, "field 'mMvAMap'");
    target.mRcLocationList = (RecyclerView) finder.findRequiredView(source, R.id.rc_location_list, "field 'mRcLocationList'");
    target.mTvBack = (TextView) finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack'");
    target.mTvToolbarTitle = (TextView) finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onViewClicked'");
    target.mTvMore = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.mIvBack = (ImageView) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
    target.mLlBack = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.mRlTitleBar = (RelativeLayout) finder.findRequiredView(source, R.id.rl_title_bar, "field 'mRlTitleBar'");
  }

  /**
   * Nulls the same ten fields that inject filled, so the target stops holding the views. The click
   * listeners set in inject are not removed.
   */
  public static void reset(ChoiceLocation2Activity target) {
    target.mEtSearch = null;
    target.mTvCancel = null;
    target.mMvAMap = null;
    target.mRcLocationList = null;
    target.mTvBack = null;
    target.mTvToolbarTitle = null;
    target.mTvMore = null;
    target.mIvBack = null;
    target.mLlBack = null;
    target.mRlTitleBar = null;
  }
}
