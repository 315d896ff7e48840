/*
 * Binds the five views RecodeFragment needs to its fields by id: the tab indicator, the pager, the
 * two date labels and the search label. inject must run before the fragment uses these fields, and
 * reset sets them back to null.
 */
package com.raldania.hymerapp.fragment;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RecodeFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.fragment.RecodeFragment target, Object source) {
    // findRequiredView fails with the quoted field name in its message when the layout lacks this
    // id.
    target.magicIndicator = (MagicIndicator) finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.vpRecode = (ViewPager) finder.findRequiredView(source, R.id.vp_recode, "field 'vpRecode'");
    target.tvStartTime = (TextView) finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvEndTime = (TextView) finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvSearch = (TextView) finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
  }

  public static void reset(com.raldania.hymerapp.fragment.RecodeFragment target) {
    target.magicIndicator = null;
    target.vpRecode = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvSearch = null;
  }
}
