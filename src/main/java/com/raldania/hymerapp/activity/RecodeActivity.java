/*
 * Shows a transaction-record screen with two swipeable list pages, a tab indicator and a start/end
 * date range. onCreate sets the layout, binds the view fields through ButterKnife, then runs
 * initView (title, today's date in both fields, click handling, date dialogs) and initFragment
 * (tabs and pages). Tapping a date opens its dialog, which writes the chosen date back into the
 * field. Search checks that the range spans at most 7 and then tells both list fragments to reload
 * from their first page. getStartTime and getEndTime return the range as the text shown in the
 * fields.
 */
package com.raldania.hymerapp.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.SelectItemAdapter;
import com.raldania.hymerapp.fragment.CouponListFragment;
import com.raldania.hymerapp.fragment.ScanListFragment;
import com.raldania.hymerapp.utils.DateUtils;
import com.raldania.hymerapp.utils.ToastUtil;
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

public class RecodeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tab titles, filled in initFragment; index i names page i of the ViewPager, so this order
     * must match the fragment list.
     */
    private List<String> mDataList = new ArrayList<>();
    private ScanListFragment scanListFragment;
    private CouponListFragment couponListFragment;

    /**
     * Filled by RecodeActivity$$ViewInjector.inject and nulled by reset; they stay package-visible
     * so the injector can assign them.
     */
    MagicIndicator magicIndicator;
    ViewPager vpRecode;
    TextView tvStartTime;
    TextView tvEndTime;
    TextView tvSearch;
    ImageView titleImageLeft;
    TextView titleImageContent;
    ImageView titleImageRight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_recode);
        // Must follow setContentView so the ids resolve, and precede initView and initFragment,
        // which use these fields.
        ButterKnife.inject(this);
        initView();
        initFragment();
    }

    private void initView() {
        titleImageContent.setText("交易账单");
        // Both ends start at today, so the first search covers a single day; the text uses
        // DateUtils.dateformat, which the search check parses back with DateUtils.stringToDate.
        String currentDate = DateUtils.dateformat(new Date());
        tvStartTime.setText(currentDate);
        tvEndTime.setText(currentDate);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        titleImageLeft.setOnClickListener(this);
        // Creates the dialogs before any click can reach onClick, which shows them.
        initDateDialog();
    }

    private void initFragment() {
        mDataList.add("聚合支付");
        mDataList.add("券码验证");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ColorTransitionPagerTitleView clipPagerTitleView = new ColorTransitionPagerTitleView(context);
                clipPagerTitleView.setText(mDataList.get(i));
                clipPagerTitleView.setTextSize(13);
                clipPagerTitleView.setNormalColor(getResources().getColor(R.color.font_gray_main));
                clipPagerTitleView.setSelectedColor(getResources().getColor(R.color.red));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vpRecode.setCurrentItem(i);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // The height is converted from 2dp to pixels, while the width of 30 is passed
                // unconverted.
                indicator.setLineHeight(Tools.dip2px(context, 2.0F));
                indicator.setColors(getResources().getColor(R.color.red));
                indicator.setLineWidth(30);
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1f;
            }
        });

        // Page order must match mDataList: index 0 is the scan list, index 1 the coupon list.
        List fragments = new ArrayList<>();
        scanListFragment = new ScanListFragment();
        couponListFragment = new CouponListFragment();
        fragments.add(scanListFragment);
        fragments.add(couponListFragment);
        SelectItemAdapter mVpAdapter = new SelectItemAdapter(getSupportFragmentManager(), fragments);
        vpRecode.setAdapter(mVpAdapter);
        // A limit equal to the page count (2) keeps both pages retained while the other is shown.
        vpRecode.setOffscreenPageLimit(fragments.size());
        magicIndicator.setNavigator(commonNavigator);

        // Binds the indicator to the pager so swipes move the highlighted tab.
        ViewPagerHelper.bind(magicIndicator, vpRecode);
        vpRecode.setCurrentItem(0);
    }

    /**
     * Returns the field text in DateUtils.dateformat's format, which the search check parses back
     * to a Date.
     */
    public String getStartTime() {
        return tvStartTime.getText().toString();
    }

    public String getEndTime() {
        return tvEndTime.getText().toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the superclass teardown.
        ButterKnife.reset(this);
    }

    /**
     * One dialog per date field; the sure callback that writes the field is attached on each click
     * in onClick.
     */
    DatePickDialog startTimeDialog;
    DatePickDialog endTimeDialog;

    private void initDateDialog() {

        //设置上下年分限制
        startTimeDialog = new DatePickDialog(this);
        startTimeDialog.setYearLimt(20);
        //设置标题
        startTimeDialog.setTitle("请选择时间");
        //设置类型
        startTimeDialog.setType(DateType.TYPE_YMD);
        //设置消息体的显示格式，日期格式
        startTimeDialog.setMessageFormat("yyyy-MM-dd");
        //设置选择回调
        startTimeDialog.setOnChangeLisener(null);

        //设置上下年分限制
        endTimeDialog = new DatePickDialog(this);
        endTimeDialog.setYearLimt(20);
        //设置标题
        endTimeDialog.setTitle("请选择时间");
        //设置类型
        endTimeDialog.setType(DateType.TYPE_YMD);
        //设置消息体的显示格式，日期格式
        endTimeDialog.setMessageFormat("yyyy-MM-dd");
        //设置选择回调
        endTimeDialog.setOnChangeLisener(null);
    }


    @Override
    public void onClick(View v) {
        Tools.getCurrentTime();
        switch (v.getId()) {
            case R.id.tv_end_time:
                // Replaces the callback on each tap so the confirmed date is formatted like the
                // initial value and written to the end field.
                endTimeDialog.setOnSureLisener(new OnSureLisener() {
                    @Override
                    public void onSure(Date date) {
                        tvEndTime.setText(DateUtils.dateformat(date));
                    }
                });
                endTimeDialog.show();
                break;
            case R.id.tv_start_time:
                startTimeDialog.setOnSureLisener(new OnSureLisener() {
                    @Override
                    public void onSure(Date date) {
                        tvStartTime.setText(DateUtils.dateformat(date));
                    }
                });
                startTimeDialog.show();
                break;
            case R.id.tv_search:
                // A distance greater than 7 is refused with a toast and nothing reloads; a
                // distance of exactly 7 passes because the test is strict.
                if ((DateUtils.getTimeDistance(DateUtils.stringToDate(getStartTime()), DateUtils.stringToDate(getEndTime())) > 7)) {
                    ToastUtil.showShort(this, "最多查询7天数据");
                    return;
                }
                // Both fragments reload with argument 1 and have their page counter reset to 1, so
                // later paging starts again from the first page.
                scanListFragment.initDate(1);
                scanListFragment.page = 1;
                couponListFragment.initDate(1);
                couponListFragment.page = 1;
                break;
            case R.id.title_image_left:
                // The left title icon acts as back and closes the screen.
                finish();
                break;
        }
    }
}
