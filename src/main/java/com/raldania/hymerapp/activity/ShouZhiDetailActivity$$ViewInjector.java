/*
 * Binds the trade-record screen's back image, title text, right image, list and pull-to-refresh
 * container from a layout source onto the activity's package-visible fields, and reset nulls those
 * same five fields. inject must run before the activity touches any of them.
 */
package com.raldania.hymerapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class ShouZhiDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ShouZhiDetailActivity target, Object source) {
    View view;
    // Each found view is cast to the field's declared type, so a layout whose view under this id
    // is a different widget fails here with a ClassCastException.
    view = finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
    target.titleImageLeft = (ImageView) view;
    view = finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
    target.titleImageContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.title_image_right, "field 'titleImageRight'");
    target.titleImageRight = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rc_shouzhimingxi, "field 'rcShouzhimingxi'");
    target.rcShouzhimingxi = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = (PullToRefreshLayout) view;
  }

  public static void reset(ShouZhiDetailActivity target) {
    target.titleImageLeft = null;
    target.titleImageContent = null;
    target.titleImageRight = null;
    target.rcShouzhimingxi = null;
    target.refresh = null;
  }
}
