/*
 * Binds ChannelItemFragment's RecyclerView by view id, failing if it is missing. reset nulls the
 * field when the view is destroyed.
 */
package com.raldania.hymerapp.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class ChannelItemFragment$$ViewInjector
{

  public static void inject(ButterKnife.Finder finder, final ChannelItemFragment obj, Object source)
  {
    obj.chanelList = ((RecyclerView)finder.findRequiredView(source, R.id.chanel_list, "field 'chanelList'"));
  }

  public static void reset(final ChannelItemFragment obj)
  {
    obj.chanelList = null;
  }
}
