/*
 * Binds ChannelFragment's views by id: six statistic text views, the tab indicator and pager, and
 * the app bar with its header and the icon that re-shows the header. inject fails if any id is
 * missing from source. reset nulls every field when the view is destroyed.
 */
package com.raldania.hymerapp.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.raldania.hymerapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ChannelFragment$$ViewInjector
{

  public static void inject(ButterKnife.Finder finder, final ChannelFragment obj, Object source)
  {
    // These six counters are written by fillDataWithChannelBean.
    obj.tvMerchantsNum = ((TextView)finder.findRequiredView(source, R.id.tv_merchants_num, "field 'tvMerchantsNum'"));
    obj.tvTotalAmount = ((TextView)finder.findRequiredView(source, R.id.tv_total_amount, "field 'tvTotalAmount'"));
    obj.tvChannelNum = ((TextView)finder.findRequiredView(source, R.id.tv_channel_num, "field 'tvChannelNum'"));
    obj.tvOrderNum = ((TextView)finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'"));
    obj.tvUserNum = ((TextView)finder.findRequiredView(source, R.id.tv_user_num, "field 'tvUserNum'"));
    obj.tvBrowseNum = ((TextView)finder.findRequiredView(source, R.id.tv_browse_num, "field 'tvBrowseNum'"));
    obj.magicIndicator = ((MagicIndicator)finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'"));
    obj.pager = (ViewPager)finder.findRequiredView(source, R.id.pager, "field 'pager'");
    // The app bar, header and icon drive the collapse and re-show logic.
    obj.mAppBarLayout = (AppBarLayout)finder.findRequiredView(source, R.id.appBarLayout, "field 'mAppBarLayout'");
    obj.llHeaderLayout = (LinearLayout)finder.findRequiredView(source, R.id.ll_head_layout, "field 'llHeaderLayout'");
    obj.ivShowHead = (ImageView)finder.findRequiredView(source, R.id.iv_show_head, "field 'ivShowHead'");
  }

  public static void reset(final ChannelFragment obj)
  {
    obj.tvMerchantsNum = null;
    obj.tvTotalAmount = null;
    obj.tvChannelNum = null;
    obj.tvOrderNum = null;
    obj.tvUserNum = null;
    obj.tvBrowseNum = null;
    obj.magicIndicator = null;
    obj.pager = null;
    obj.mAppBarLayout = null;
    obj.llHeaderLayout = null;
    obj.ivShowHead = null;
  }
}
