/*
 * Connects ChannelListFragment to its layout: inject finds the indicator and pager views by
 * resource id, casts them and stores them in the fragment's package-visible fields, and reset sets
 * both back to null so the fragment stops referring to those views.
 */
package com.raldania.hymerapp.fragment;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class ChannelListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.fragment.ChannelListFragment target, Object source) {
    target.magicIndicator = (net.lucode.hackware.magicindicator.MagicIndicator) finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.pager = (androidx.viewpager.widget.ViewPager) finder.findRequiredView(source, R.id.pager, "field 'pager'");
  }

  public static void reset(com.raldania.hymerapp.fragment.ChannelListFragment target) {
    target.magicIndicator = null;
    target.pager = null;
  }
}
