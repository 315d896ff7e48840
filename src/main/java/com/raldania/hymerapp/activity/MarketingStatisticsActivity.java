/*
 * Shows the marketing statistics screen. After the layout is bound, it sets up the title bar,
 * sends one POST request whose JSON reply fills the total and today's amount, count and people
 * labels, and builds a single-tab pager holding one MarketingStatisticsFragment. The request runs
 * asynchronously, so the labels are filled in whenever the reply arrives, which may be after the
 * pager is already shown. A failed request only shows a short toast with the error message, and
 * the labels keep their layout text.
 */
package com.raldania.hymerapp.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.SelectItemAdapter;
import com.raldania.hymerapp.bean.MarketingStatisticsBean;
import com.raldania.hymerapp.fragment.MarketingStatisticsFragment;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.ToastUtil;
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

import okhttp3.RequestBody;

/**
 * 营销统计
 */
public class MarketingStatisticsActivity extends BaseActivity implements View.OnClickListener {
    
    /**
     * Filled by MarketingStatisticsActivity$$ViewInjector, which is why they are package-visible;
     * they stay null until ButterKnife.inject runs.
     */
    ImageView titleImageLeft;
    ImageView titleImageCancel;
    TextView titleImageContent;
    TextView titleTextRight;
    MagicIndicator magicIndicator;
    ViewPager pager;
    TextView tvTotalAmt;
    TextView tvTodayTotalAmt;
    TextView tvTotalNum;
    TextView tvTodayTotalNum;
    TextView tvTotalPeople;
    TextView tvTodayTotalPeople;
    TextView tvJoinedActivityNum;

    /**
     * Tab titles; the single entry matches the single fragment added in initFragment.
     */
    private String[] CHANNELS = new String[]{"已参与"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marketing_statisticsl);
        // Must follow setContentView, because the views are looked up in the inflated layout, and
        // must precede initView, which dereferences the bound fields.
        ButterKnife.inject(this);

        initView();
        initData();
    }


    private void initView() {
        titleImageLeft.setOnClickListener(this);
        titleImageContent.setText("营销统计平台");
    }

    private void initData() {
        getMarketingStatisticsDetails();
        initFragment();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_image_left) {
            onBackPressed();
        }
    }

    /**
     * 初始化FRAGMENT
     */
    private void initFragment() {
        final List<String> mDataList = Arrays.asList(CHANNELS);
        //滚动指示器
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode off, titles keep their natural width instead of being stretched to fill
        // the indicator.
        commonNavigator.setAdjustMode(false);//自适应模式
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                colorTransitionPagerTitleView.setTextSize(13);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.black));
                // Normal and selected colors are the same, so the title does not change color when
                // selected.
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.black));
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
                // A height of 0 dp makes the underline invisible, so the single tab shows no
                // selection line.
                indicator.setLineHeight(Tools.dip2px(context, 0));
                indicator.setColors(getResources().getColor(R.color.orange));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1f;
            }
        });

        List<MarketingStatisticsFragment> fragments = new ArrayList<>();
        MarketingStatisticsFragment fragment = new MarketingStatisticsFragment();
        fragments.add(fragment);
        SelectItemAdapter adapter = new SelectItemAdapter(getSupportFragmentManager(), fragments);
        pager.setAdapter(adapter);

        // With one fragment the limit is 1, which keeps every page alive.
        pager.setOffscreenPageLimit(fragments.size());

        magicIndicator.setNavigator(commonNavigator);
        // Links indicator and pager so the indicator follows page scrolls and selections.
        ViewPagerHelper.bind(magicIndicator, pager);
        pager.setCurrentItem(0);  // 设置当前第一个页面
    }

    private void getMarketingStatisticsDetails() {
        // The body comes from RequestUtil.RequestProtocol, with no screen-specific parameters
        // added here.
        RequestBody body = RequestUtil.RequestProtocol();
        RetrofitCreateHelper.getInstance().postJson("/app/qyOrder/list", body, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String bean) {
                // Gson returns null for an empty or JSON null reply, which the check below skips,
                // leaving the labels unchanged.
                MarketingStatisticsBean marketingStatisticsBean = new Gson().fromJson(bean, MarketingStatisticsBean.class);
                if (marketingStatisticsBean != null) {
                    // Amounts are divided by 100 as floating point before display; for example
                    // 12345 shows as 123.45 and 10000 as 100.0, since String.valueOf keeps one
                    // decimal place for whole values.
                    tvTotalAmt.setText(String.valueOf(marketingStatisticsBean.getTotalAmt() / 100f));
                    tvTotalNum.setText(String.valueOf(marketingStatisticsBean.getTotalNum()));
                    tvTotalPeople.setText(String.valueOf(marketingStatisticsBean.getTotalPeople()));

                    // A positive count is formatted into str_joined_activity_num, while zero or a
                    // negative value shows the str_joined_activity_tip text instead.
                    if (marketingStatisticsBean.getJoinedActivityNum() > 0) {
                        tvJoinedActivityNum.setText(String.format(
                                getResources().getString(R.string.str_joined_activity_num), marketingStatisticsBean.getJoinedActivityNum()));
                    } else {
                        tvJoinedActivityNum.setText(getResources().getString(R.string.str_joined_activity_tip));
                    }
                    // Today's figures go through format strings. Today's amount is scaled by 100
                    // the same way as the total, so its format must accept a floating-point
                    // argument.
                    tvTodayTotalAmt.setText(String.format(getResources().getString(R.string.str_today_total_amt),
                            marketingStatisticsBean.getTodaytotalAmt() / 100f));
                    tvTodayTotalNum.setText(String.format(getResources().getString(R.string.str_today_total_num),
                            marketingStatisticsBean.getTodaytotalNum()));
                    tvTodayTotalPeople.setText(String.format(getResources().getString(R.string.str_today_total_people),
                            marketingStatisticsBean.getTodaytotalPeople()));
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Uses the activity context inherited as mContext; errorMsg is shown as given.
                ToastUtil.showShort(MarketingStatisticsActivity.this.mContext, errorMsg);
            }
        });
    }
}
