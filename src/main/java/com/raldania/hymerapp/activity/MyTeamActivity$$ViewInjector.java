/*
 * Binds MyTeamActivity's title back icon, title text, right title text, member list and
 * pull-to-refresh layout by id. Each view is cast to the type of the activity field it fills.
 * reset nulls all five fields.
 */
package com.raldania.hymerapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class MyTeamActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.activity.MyTeamActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
    target.titleImageLeft = (ImageView) view;
    view = finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
    target.titleImageContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.title_text_right, "field 'titleTextRight'");
    target.titleTextRight = (TextView) view;
    // The list must be a RecyclerView and the refresh view a PullToRefreshLayout, or the cast
    // fails during inject.
    view = finder.findRequiredView(source, R.id.rc_merchant_list, "field 'rcMerchantList'");
    target.rcMerchantList = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = (PullToRefreshLayout) view;
  }

  public static void reset(com.raldania.hymerapp.activity.MyTeamActivity target) {
    target.titleImageLeft = null;
    target.titleImageContent = null;
    target.titleTextRight = null;
    target.rcMerchantList = null;
    target.refresh = null;
  }
}
