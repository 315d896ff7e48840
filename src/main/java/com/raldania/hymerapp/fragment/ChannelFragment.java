/*
 * A channel dashboard: a collapsible header of six totals above a tab strip whose pager holds one
 * ChannelListFragment. initView sets up the app bar listener, the icon click and the pager.
 * Whenever the fragment becomes visible (onResume while not hidden, or onHiddenChanged to shown)
 * it posts "/xhqudao/index". It then fills the counters and passes the parsed bean to the first
 * page. isHideHeaderLayout is shared by the offset listener, which sets it once the header has
 * scrolled out, and showHeader, which clears it and restores scrolling.
 */
package com.raldania.hymerapp.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.activity.MainActivity;
import com.raldania.hymerapp.adapter.SelectItemAdapter;
import com.raldania.hymerapp.bean.ChannelIndexBean;
import com.raldania.hymerapp.bean.UserInfoBean;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.HyHelper;
import com.raldania.hymerapp.utils.SizeUtil;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.utils.Tools;
import com.raldania.hymerapp.view.LoadingDialog;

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

/**
 * 渠道分支
 */

public class ChannelFragment extends BaseFragment implements View.OnClickListener {
    /**
     * The cast requires the host activity to be a MainActivity.
     */
    private MainActivity activity;

    TextView tvMerchantsNum;

    TextView tvTotalAmount;

    TextView tvChannelNum;

    TextView tvOrderNum;

    TextView tvUserNum;

    TextView tvBrowseNum;
    MagicIndicator magicIndicator;
    ViewPager pager;
    AppBarLayout mAppBarLayout;
    LinearLayout llHeaderLayout;
    ImageView ivShowHead;

    /**
     * True once the header has been scrolled fully out and pinned hidden; false again after
     * showHeader.
     */
    private boolean isHideHeaderLayout = false;

    /**
     * Tab titles: the navigator's tab count is this array's length, so one entry gives one tab.
     */
    private String[] CHANNELS = new String[]{"企业合作"};
    /**
     * Held in a field and filled only when empty, so the same page instance is reused when the
     * view is recreated.
     */
    private List<ChannelListFragment> fragments = new ArrayList<>();


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_channel;
    }

    @Override
    protected void initView(View view) {
        activity = (MainActivity) getActivity();
        initAppBarLayout();
        ivShowHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showHeader();
            }
        });
        initFragment();
    }

    private void showHeader() {
        // Does nothing unless the offset listener has collapsed the header first.
        if (isHideHeaderLayout) {
            isHideHeaderLayout = false;
            ivShowHead.setVisibility(View.GONE);
            llHeaderLayout.setVisibility(View.VISIBLE);
            AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) llHeaderLayout.getLayoutParams();
            // Restores the scroll and exit-until-collapsed flags that the offset listener cleared,
            // so the header can scroll away again.
            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                    | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            llHeaderLayout.setLayoutParams(layoutParams);
        }
    }

    private void initAppBarLayout() {
        if (mAppBarLayout == null) {
            return;
        }
        // Measured once at setup, so the listener compares against this fixed height.
        final int headerHeight = SizeUtil.getMeasuredHeight(llHeaderLayout);
        mAppBarLayout.setPadding(0, -1, 0, 0);
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is zero or negative as the bar scrolls up. For example, with
                // headerHeight 300, an offset of -300 gives abs 300 >= 300, so the header's scroll
                // flags are cleared, it is hidden and the show icon appears.
                if (Math.abs(i) >= headerHeight) {
                    isHideHeaderLayout = true;
                    AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) llHeaderLayout.getLayoutParams();
                    layoutParams.setScrollFlags(0);
                    llHeaderLayout.setLayoutParams(layoutParams);
                    llHeaderLayout.setVisibility(View.GONE);
                    ivShowHead.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void getChannelIndex() {
        LoadingDialog.getLoadingDialog().showDialog(getContext(), "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/xhqudao/index", RequestUtil.RequestProtocol(),
                new BaseObserver(mCompositeDisposable) {
                    @Override
                    public void onSuccess(String result) {
                        ChannelIndexBean channelIndexBean = new Gson().fromJson(result, ChannelIndexBean.class);
                        fillDataWithChannelBean(channelIndexBean);
                        // This relies on initFragment having added the page, which happens in
                        // initView before any resume.
                        if (fragments.get(0) != null) {
                            fragments.get(0).setData(channelIndexBean);
                        }
                    }

                    @Override
                    public void onError(int resultCode, String errMsg) {
                        ToastUtil.showShort(getContext(), errMsg);
                    }
                });
    }

    private void fillDataWithChannelBean(ChannelIndexBean channelIndexBean) {
        if (channelIndexBean != null) {
            // Concatenating with "" turns each value into a String, so setText shows it as text.
            tvTotalAmount.setText("" + channelIndexBean.getAllAmt());
            tvMerchantsNum.setText("" + channelIndexBean.getAllMerchantsNum());
            tvChannelNum.setText("" + channelIndexBean.getAllActivitysNum());
            tvOrderNum.setText("" + channelIndexBean.getAllOrdersNum());
            tvUserNum.setText("" + channelIndexBean.getAllCustomersNum());
            tvBrowseNum.setText("" + channelIndexBean.getAllVisitNum());
        }
    }

    private void initFragment() {
        // Fixed-size list view of CHANNELS that backs getCount and the titles.
        final List<String> mDataList = Arrays.asList(CHANNELS);
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                // The title index i is captured, so a click selects the matching pager page.
                simplePagerTitleView.setText(mDataList.get(i));
                simplePagerTitleView.setTextSize(13);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.black));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.black));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pager.setCurrentItem(i);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // A height of 0 dip draws no indicator line.
                indicator.setLineHeight(Tools.dip2px(context, 0));
                indicator.setColors(getResources().getColor(R.color.orange));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1;
            }
        });
        // Creates the page only the first time, so repeated view creation does not add duplicate
        // tabs.
        if (fragments.isEmpty()) {
            ChannelListFragment channelListFragment = new ChannelListFragment();
            fragments.add(channelListFragment);
        }
        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        SelectItemAdapter adapter = new SelectItemAdapter(getChildFragmentManager(), fragments);
        pager.setAdapter(adapter);
        // The limit equals the page count, so every page stays alive off screen.
        pager.setOffscreenPageLimit(fragments.size());
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator's selection and scroll in step with the pager.
        ViewPagerHelper.bind(magicIndicator, pager);
        pager.setCurrentItem(0);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Under show/hide transactions onResume does not run again, so data is refreshed here when
        // the fragment is shown.
        if (!hidden) {
            getChannelIndex();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hidden instances skip the fetch; onHiddenChanged covers them when they are shown.
        if (!isHidden()) {
            getChannelIndex();
        }
    }

    @Override
    public void onClick(View view) {
        UserInfoBean userInfo = HyHelper.getUserInfo();
        // Only accounts whose admin role is "3" get the no-permission toast; other roles see
        // nothing.
        if (userInfo != null && "3".equals(userInfo.getAdminRole())) {
            ToastUtil.showShort(activity, "该账号无权限");
        }
    }
}
