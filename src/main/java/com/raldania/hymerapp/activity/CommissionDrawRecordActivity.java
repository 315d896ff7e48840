/*
 * Shows withdrawal records on two swipeable tabs, "已提现记录" first and "待提现申请" second. After
 * injection, initFragments builds a MagicIndicator navigator whose titles come from CHANNELS, plus
 * a ViewPager that holds one DrawRecordListFragment per tab. It then binds the two, so swiping the
 * pager moves the indicator and tapping a title moves the pager. Tapping the back image finishes
 * the activity through onClick.
 */
package com.raldania.hymerapp.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.SelectItemAdapter;
import com.raldania.hymerapp.fragment.DrawRecordListFragment;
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

public class CommissionDrawRecordActivity extends BaseActivity implements View.OnClickListener {


    TextView titleImageContent;
    MagicIndicator magicIndicator;
    ViewPager pager;
    /**
     * Order matters here: index i titles the tab for fragments.get(i), so index 0 pairs with
     * newInstance(2) and index 1 with newInstance(1).
     */
    private String[] CHANNELS = new String[]{"已提现记录", "待提现申请"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commssion_draw_record);
        ButterKnife.inject(this);
        initView();

    }

    private void initView() {
        titleImageContent.setText("提现记录");
        initFragments();
    }

    private void initFragments() {
        final List<String> mDataList = Arrays.asList(CHANNELS);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full width; since getTitleWeight returns 1 for
        // each title, the two titles get half the width each.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends its text colour between the normal black
                // and the selected orange as the pager scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(13);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.black));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.orange));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final and captured for each title, so each tap selects that
                        // title's own page.
                        pager.setCurrentItem(index);

                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // The underline is 2dp tall, converted to pixels for the screen's density, in the
                // same orange as the selected title.
                indicator.setLineHeight(Tools.dip2px(context, 2));
                indicator.setColors(getResources().getColor(R.color.orange));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1;
            }
        });
        List fragments = new ArrayList<>();
        // The number passed to newInstance is the only difference between the two fragments, and
        // the order of these adds must match CHANNELS.
        fragments.add(DrawRecordListFragment.newInstance(2));
        fragments.add(DrawRecordListFragment.newInstance(1));
        SelectItemAdapter mAdapter = new SelectItemAdapter(fragmentManager, fragments);
        pager.setAdapter(mAdapter);
        // A limit equal to the page count keeps both fragments alive, so switching tabs does not
        // recreate them.
        pager.setOffscreenPageLimit(fragments.size());
        magicIndicator.setNavigator(commonNavigator);
        // bind forwards the pager's scroll and selection events to the indicator; the navigator is
        // set first so those events have something to drive.
        ViewPagerHelper.bind(magicIndicator, pager);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_image_left) {
            finish();
        }
    }


}
