/*
 * Shows three tabs of ship orders, each a ShipOrderFragment created with type 1, 2 or 3, in a
 * ViewPager driven by a MagicIndicator tab strip. Titles in CHANNELS and fragments are matched by
 * position, so tab index 0 shows fragment type 1. ViewPagerHelper.bind keeps the strip's selection
 * and underline in step with paging, while a tab click sets the pager page. The back view in the
 * title bar finishes the activity.
 */
package com.raldania.hymerapp.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.SelectItemAdapter;
import com.raldania.hymerapp.fragment.ShipOrderFragment;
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

public class ShipOrderManagerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Order must match the fragment list in initFragments, since getTitleView reads titles by the
     * same index the pager uses.
     */
    private String[] CHANNELS = new String[]{"已完成订单", "团长代发货订单", "到店自提订单"};

    TextView titleImageContent;
    MagicIndicator magicIndicator;
    ViewPager pager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ship_order_manager);
        ButterKnife.inject(this);

        initView();
    }

    private void initView() {
        titleImageContent.setText("发货订单管理");

        initFragments();
    }

    private void initFragments() {
        final List<String> mDataList = Arrays.asList(CHANNELS);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode with an equal title weight of 1.0 splits the bar width evenly among the
        // three tabs instead of scrolling them.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // mDataList comes from Arrays.asList and is never null, so the count is always
                // CHANNELS.length, which is three.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1.0f;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the black normal color and the
                // orange selected color as the page scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(13);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.black));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.orange));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // The underline height is Tools.dip2px(context, 2), drawn in the same orange as
                // the selected title.
                linePagerIndicator.setLineHeight(Tools.dip2px(context, 2));
                linePagerIndicator.setColors(getResources().getColor(R.color.orange));
                return linePagerIndicator;
            }
        });

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(ShipOrderFragment.newInstance(1));
        fragmentList.add(ShipOrderFragment.newInstance(2));
        fragmentList.add(ShipOrderFragment.newInstance(3));

        // fragmentManager comes from BaseActivity; the adapter receives the three fragments in tab
        // order.
        SelectItemAdapter adapter = new SelectItemAdapter(fragmentManager, fragmentList);
        pager.setAdapter(adapter);

        // The limit equals the page count, so once created, all three fragments stay attached
        // instead of being destroyed when the user moves two pages away.
        pager.setOffscreenPageLimit(fragmentList.size());

        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, pager);

        // All three callbacks are empty, so page changes cause no extra work in this activity.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Only title_image_left is wired to this listener, by the injector; clicking it closes the
     * screen.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_image_left) {
            finish();
        }
    }
}
