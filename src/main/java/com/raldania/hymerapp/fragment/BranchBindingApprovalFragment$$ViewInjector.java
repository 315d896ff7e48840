/*
 * Binds BranchBindingApprovalFragment's list and refresh layout by view id. inject fails if either
 * id is missing from source. reset nulls both fields when the view is destroyed.
 */
package com.raldania.hymerapp.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BranchBindingApprovalFragment$$ViewInjector
{

  public static void inject(ButterKnife.Finder finder, final BranchBindingApprovalFragment obj, Object source)
  {
    obj.mRc = (RecyclerView)finder.findRequiredView(source, R.id.rc, "field 'mRc'");
    obj.mRefreshManager = (SmartRefreshLayout)finder.findRequiredView(source, R.id.refresh_manager, "field 'mRefreshManager'");
  }

  public static void reset(final BranchBindingApprovalFragment obj)
  {
    obj.mRc = null;
    obj.mRefreshManager = null;
  }
}
