/*
 * Shows the marketing tools screen as three swipeable tabs whose titles come from CHANNELS, each
 * backed by a MarketingToolsListFragment created with its tab index 0, 1 or 2. onCreate binds the
 * views, then initView configures the title bar and calls initFragments. initFragments wires the
 * tab strip, the adapter and a page listener that refreshes a fragment whenever its tab becomes
 * selected. The fragments list is shared between setup and that listener, so its order must match
 * the tab order. The orange create button in the title bar starts hidden, is toggled through
 * showCreateButton, and opens CreateCashCouponActivity when tapped.
 */
package com.raldania.hymerapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.SelectItemAdapter;
import com.raldania.hymerapp.fragment.MarketingToolsListFragment;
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

/**
 * 营销工具
 */
public class MarketingToolsActivity extends BaseActivity implements View.OnClickListener {

    ImageView titleImageLeft;
    ImageView titleImageCancel;
    TextView titleImageContent;
    TextView titleTextRight;
    MagicIndicator magicIndicator;
    ViewPager pager;
    private List<MarketingToolsListFragment> fragments = new ArrayList<>();
    /**
     * Tab titles; position i here labels fragments.get(i), so both lists must keep the same order
     * and length.
     */
    private String[] CHANNELS = new String[]{"未开始", "进行中", "已结束"};

    /**
     * GONE, unlike INVISIBLE, also frees the button's space in the title bar.
     */
    public void showCreateButton(boolean show) {
        titleTextRight.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_tool);
        ButterKnife.inject(this);
        initView();
    }


    private void initView() {
        titleImageLeft.setOnClickListener(this);
        titleImageContent.setText("营销工具");
        titleTextRight.setTextColor(getResources().getColor(R.color.orange));
        titleTextRight.setText("新建");
        // Hidden at start until showCreateButton(true) is called.
        titleTextRight.setVisibility(View.GONE);
        titleTextRight.setOnClickListener(this);
        initFragments();
    }

    private void initFragments() {
        final List<String> mDataList = Arrays.asList(CHANNELS);
        //滚动指示器
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode on, the three titles share the strip width evenly, using the weight of
        // 1 returned below.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Arrays.asList never returns null, so this is always 3.
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                colorTransitionPagerTitleView.setTextSize(13);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.black));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.orange));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // The selected tab gets a 2 dp orange underline.
                indicator.setLineHeight(Tools.dip2px(context, 2));
                indicator.setColors(getResources().getColor(R.color.orange));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1f;
            }
        });

        // The argument is the tab index, matching the order of CHANNELS.
        fragments.add(MarketingToolsListFragment.newInstance(0));
        fragments.add(MarketingToolsListFragment.newInstance(1));
        fragments.add(MarketingToolsListFragment.newInstance(2));
        // Uses the fragmentManager inherited from BaseActivity.
        SelectItemAdapter adapter = new SelectItemAdapter(fragmentManager, fragments);
        pager.setAdapter(adapter);

        // A limit of 3 keeps all three pages alive, so swiping back does not rebuild them, and
        // content updates rely on the refresh call below.
        pager.setOffscreenPageLimit(fragments.size());

        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, pager);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Fires on each change of selected page, by swipe or by tab tap. The page shown
                // first at startup gets no call from here, since setting the adapter selects no
                // new page.
                fragments.get(position).refresh();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_image_left:
                // Closes the screen directly with finish.
                finish();
                break;

            case R.id.title_text_right:
                // Opens the coupon creation screen; this screen stays in the back stack beneath
                // it.
                startActivity(new Intent(mContext, CreateCashCouponActivity.class));
                break;
        }
    }



}
