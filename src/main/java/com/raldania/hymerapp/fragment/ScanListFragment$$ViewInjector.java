/*
 * Binds ScanListFragment's list and pull-to-refresh layout to its fields by id, failing with the
 * quoted field name if an id is missing; reset sets both fields back to null.
 */
package com.raldania.hymerapp.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class ScanListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.fragment.ScanListFragment target, Object source) {
    target.rcScanList = (RecyclerView) finder.findRequiredView(source, R.id.rc_scan_list, "field 'rcScanList'");
    target.refresh = (PullToRefreshLayout) finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
  }

  public static void reset(com.raldania.hymerapp.fragment.ScanListFragment target) {
    target.rcScanList = null;
    target.refresh = null;
  }
}
