/*
 * Binds FinanceFragment's WebView field from the layout by resource id in inject, and clears it to
 * null in reset.
 */
package com.raldania.hymerapp.fragment;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class FinanceFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.fragment.FinanceFragment target, Object source) {
    target.wbActive = (android.webkit.WebView) finder.findRequiredView(source, R.id.wb_active, "field 'wbActive'");
  }

  public static void reset(com.raldania.hymerapp.fragment.FinanceFragment target) {
    target.wbActive = null;
  }
}
