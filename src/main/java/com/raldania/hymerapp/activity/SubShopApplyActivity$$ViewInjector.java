/*
 * Binds SubShopApplyActivity's title bar, list and loading frame. Each id is looked up in source
 * through the ButterKnife Finder and cast onto target's fields. No click listeners are attached
 * here, and reset nulls all four fields.
 */
package com.raldania.hymerapp.activity;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class SubShopApplyActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.activity.SubShopApplyActivity target, Object source) {
    target.titleImageLeft = (ImageView) finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
    target.titleImageContent = (TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
    // The layout id rv_list fills the field mRecycler, so the id and the field name do not have to
    // match.
    target.mRecycler = (RecyclerView) finder.findRequiredView(source, R.id.rv_list, "field 'mRecycler'");
    target.mFlLoading = (FrameLayout) finder.findRequiredView(source, R.id.flLoading, "field 'mFlLoading'");
  }

  public static void reset(com.raldania.hymerapp.activity.SubShopApplyActivity target) {
    target.titleImageLeft = null;
    target.titleImageContent = null;
    target.mRecycler = null;
    target.mFlLoading = null;
  }
}
