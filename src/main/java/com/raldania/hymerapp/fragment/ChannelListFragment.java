/*
 * Builds a two-tab screen. initFragment, called from initView, creates one ChannelItemFragment per
 * title in CHANNELS, gives them to a ViewPager through SelectItemAdapter, and draws the tab strip
 * with a MagicIndicator navigator bound to that pager. The list index ties everything together:
 * title i, page i and the data setData pushes to fragment i must line up. Index 0 is the hot list
 * and index 1 the new list.
 */
package com.raldania.hymerapp.fragment;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.activity.MainActivity;
import com.raldania.hymerapp.adapter.SelectItemAdapter;
import com.raldania.hymerapp.bean.ChannelIndexBean;
import com.raldania.hymerapp.utils.EmptyUtil;
import com.raldania.hymerapp.utils.Tools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ChannelListFragment extends BaseFragment {
    MagicIndicator magicIndicator;
    ViewPager pager;
    private MainActivity activity;

    /**
     * Tab titles in page order. Their count drives getCount, so a new title also needs a matching
     * child fragment in initFragment.
     */
    private String[] CHANNELS = new String[] {
            "热门", "最新"
    };
    /**
     * Child pages, filled once in initFragment; a child's position in this list is its pager
     * position.
     */
    private List<ChannelItemFragment> fragments = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_channel_list;
    }

    @Override
    protected void initView(View view) {
        activity = (MainActivity) getActivity();
        initFragment();
    }

    /**
     * 加载数据
     * @param indexBean
     */
    public void setData(ChannelIndexBean indexBean) {
        if(EmptyUtil.isEmpty(indexBean)) return;
        // Expects initFragment to have run, since both children are read by index; entry 0
        // receives the hot activities and entry 1 the new ones, matching the tab order.
        if(fragments.get(0) != null) fragments.get(0).setData(indexBean.getHotActivitys());
        if(fragments.get(1) != null) fragments.get(1).setData(indexBean.getNewActivitys());
    }

    private void initFragment() {
        final List<String> mDataList = Arrays.asList(CHANNELS);
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        // With adjust mode off, each title keeps its own width instead of sharing out the bar's
        // width.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(13);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.black));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.orange));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title, so tapping title 1 moves the pager to page
                        // 1; the indicator then follows through the binding set up below.
                        pager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // A 2 dp line height, converted to pixels for the current screen density.
                indicator.setLineHeight(Tools.dip2px(context, 2));
                indicator.setColors(getResources().getColor(R.color.orange));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1;
            }
        });
        // Added in the same order as CHANNELS so each title sits over its own page.
        fragments.add(ChannelItemFragment.newInstance(ChannelItemFragment.TYPE_HOT));
        fragments.add(ChannelItemFragment.newInstance(ChannelItemFragment.TYPE_NEW));

        SelectItemAdapter fragmentAdapter = new SelectItemAdapter(getChildFragmentManager(),fragments);
        pager.setAdapter(fragmentAdapter);
        // A limit equal to the page count keeps both children alive, so neither child's view is
        // torn down while the other tab is shown.
        pager.setOffscreenPageLimit(fragments.size());
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the title colours
        // and underline track swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, pager);
        pager.setCurrentItem(0);
    }

}
