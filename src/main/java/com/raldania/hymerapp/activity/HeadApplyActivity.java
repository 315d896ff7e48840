/*
 * Shows two tabs over a pager, each page being a HeadApplyListFragment created with 1 or 2, under
 * a title set in code. The tab strip is a MagicIndicator driven by a CommonNavigator whose titles
 * come from CHANNELS. Clicking a title moves the pager, and ViewPagerHelper.bind keeps the
 * indicator following swipes. Tab order in CHANNELS and fragment order must match, since index i
 * in each refers to the same page. The left title image closes the screen.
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
import com.raldania.hymerapp.fragment.HeadApplyListFragment;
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

public class HeadApplyActivity extends BaseActivity implements View.OnClickListener {

    //磁性指标器所对应的标题
    private String[] CHANNELS = new String[]{"待审批", "已审批"};

    TextView titleImageContent;
    MagicIndicator magicIndicator;
    ViewPager pager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_head_apply);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        titleImageContent.setText("团长申请审批");
        initFragments();
    }

    private void initFragments() {
        // Arrays.asList wraps CHANNELS, giving the two titles that the navigator counts and reads
        // by index.
        final List<String> mDataList = Arrays.asList(CHANNELS);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full width, and since getTitleWeight returns 1
        // for each, the two tabs get equal halves.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title colour blends between the normal black and the selected orange as the
                // pager scrolls between pages.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(13);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.black));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.orange));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is captured as final, so each title jumps to its own page.
                        pager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline uses MODE_EXACTLY and is 2 dp high, converted to pixels through
                // Tools.dip2px.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(Tools.dip2px(context, 2));
                indicator.setColors(getResources().getColor(R.color.orange));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1;
            }
        });

        List<Fragment> fragments = new ArrayList<>();
        // Argument 1 backs the first tab and 2 the second, following CHANNELS order.
        fragments.add(HeadApplyListFragment.newInstance(1));
        fragments.add(HeadApplyListFragment.newInstance(2));

        SelectItemAdapter adapter = new SelectItemAdapter(fragmentManager, fragments);
        pager.setAdapter(adapter);
        // A limit equal to the page count keeps both fragments alive when switching tabs, so
        // neither is recreated.
        pager.setOffscreenPageLimit(fragments.size());

        magicIndicator.setNavigator(commonNavigator);
        // bind forwards the pager's scroll and selection events to the indicator so the underline
        // and title colours follow swipes.
        ViewPagerHelper.bind(magicIndicator, pager);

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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_image_left:
                finish();
                break;
        }
    }
}
