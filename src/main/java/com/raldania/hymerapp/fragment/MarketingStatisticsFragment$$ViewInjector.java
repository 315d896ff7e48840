/*
 * Binds MarketingStatisticsFragment's chanelList field to the RecyclerView found by id in the
 * source, and sets it to null on reset.
 */
package com.raldania.hymerapp.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class MarketingStatisticsFragment$$ViewInjector {
   public static void inject(ButterKnife.Finder finder, final MarketingStatisticsFragment fragment, Object source) {
      fragment.chanelList = (RecyclerView)finder.findRequiredView(source, R.id.chanel_list, "field 'chanelList'");
   }

   public static void reset(MarketingStatisticsFragment fragment) {
      fragment.chanelList = null;
   }
}
