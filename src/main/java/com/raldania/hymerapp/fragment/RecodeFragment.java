/*
 * Shows a date-range search screen with two tabbed pages, a scan list and a coupon list, which
 * share one start date and one end date. initView sets both date labels to today, wires the three
 * labels to onClick and then builds the tab strip, the pager and the two child fragments. Tapping
 * a date label opens a day picker that writes into that label, and the children read the range
 * back through getStartTime and getEndTime. Search reloads page 1 of both children.
 */
package com.raldania.hymerapp.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.activity.MainActivity;
import com.raldania.hymerapp.adapter.SelectItemAdapter;
import com.raldania.hymerapp.utils.DateUtils;
import com.raldania.hymerapp.utils.Tools;

import java.util.ArrayList;
import java.util.Date;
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

import org.feezu.liuli.timeselector.TimeSelector;

public class RecodeFragment extends BaseFragment implements View.OnClickListener{
    MagicIndicator magicIndicator;
    ViewPager vpRecode;
    TextView tvStartTime;
    TextView tvEndTime;
    TextView tvSearch;

    /**
     * Host activity cast to MainActivity, used as the context for the navigator and the pickers.
     */
    private MainActivity activity;

    /**
     * Tab titles: the navigator adapter takes its count and labels from this list, so it must hold
     * one entry per pager page, in the same order.
     */
    private List<String> mDataList = new ArrayList<>();
    private ScanListFragment scanListFragment;
    private CouponListFragment couponListFragment;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_recode;
    }

    @Override
    protected void initView(View view) {
        activity = (MainActivity) getActivity();
        String nowTime = DateUtils.dateformat(new Date());
        // Both labels start on today, so a search before any picking covers only the current day.
        tvStartTime.setText(nowTime);
        tvEndTime.setText(nowTime);

        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        tvSearch.setOnClickListener(this);

        initFragment();
    }

    private void initFragment() {
        mDataList.add("聚合支付");
        mDataList.add("券码验证");

        CommonNavigator commonNavigator = new CommonNavigator(activity);
        // Adjust mode, together with a weight of 1 for each title, spreads the tabs evenly across
        // the strip.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(
                        context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(13);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.font_gray_main));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorBlue));
                // index is the pager position, so tapping a title switches the pager to the
                // matching page.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vpRecode.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(Tools.dip2px(context,2));
                indicator.setColors(getResources().getColor(R.color.colorBlue));
                indicator.setLineWidth(30);
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1f;
            }
        });

        List fragmentList  = new ArrayList<>();

        scanListFragment = new ScanListFragment();
        couponListFragment = new CouponListFragment();
        fragmentList.add(scanListFragment);
        fragmentList.add(couponListFragment);

        // The pages use the child fragment manager, so their lifecycle follows this fragment.
        SelectItemAdapter selectItemAdapter = new SelectItemAdapter(getChildFragmentManager(),fragmentList);
        vpRecode.setAdapter(selectItemAdapter);
        // A limit equal to the page count (2) keeps both children alive, so search can reload both
        // lists even when one is off screen.
        vpRecode.setOffscreenPageLimit(fragmentList.size());

        magicIndicator.setNavigator(commonNavigator);
        // bind forwards pager scrolling and selection to the indicator, so the line and title
        // colours follow swipes.
        ViewPagerHelper.bind(magicIndicator,vpRecode);
        vpRecode.setCurrentItem(0);
    }

    /**
     * ScanListFragment reads this when it builds each request, so it gets whatever the label
     * currently shows.
     */
    public String getStartTime(){
        return tvStartTime.getText().toString();
    }

    public String getEndTime(){
        return tvEndTime.getText().toString();
    }

    @Override
    public void onClick(View v) {
        // The current time is the latest value either picker offers.
        String nowTime = Tools.getCurrentTime();
        switch (v.getId()){
            case R.id.tv_start_time: {
                TimeSelector timeSelector = new TimeSelector(activity, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        // Only the first ten characters of the picked time are kept, which drops
                        // everything after the date part.
                        tvStartTime.setText(time.substring(0, 10));
                    }
                }, "2017-5-30 0:0", nowTime);
                timeSelector.setMode(TimeSelector.MODE.YMD);//只显示 年月日
                timeSelector.setIsLoop(false);//不循环滚动
                timeSelector.show();
                break;
            }
            case R.id.tv_end_time: {
                TimeSelector timeSelector = new TimeSelector(activity, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        tvEndTime.setText(time.substring(0, 10));
                    }
                }, "2017-5-30 0:0", nowTime);
                timeSelector.setMode(TimeSelector.MODE.YMD);//只显示 年月日
                timeSelector.setIsLoop(false);//不循环滚动
                timeSelector.show();
                break;
            }
            case R.id.tv_search:
                // Both lists restart at page 1, so each one replaces its rows using the current
                // range. page is also reset, so a later load-more continues from 2.
                scanListFragment.initDate(1);
                scanListFragment.page = 1;
                couponListFragment.initDate(1);
                couponListFragment.page = 1;
                break;
        }
    }
}
